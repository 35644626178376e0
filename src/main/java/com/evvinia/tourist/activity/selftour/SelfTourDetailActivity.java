/*
 * Shows one self-tour listing, picked by the "keyOrderId" intent extra, with its banner, route,
 * join button, fee details, day-by-day timeline and comments. onCreate binds the views, sets up a
 * toolbar that switches its look as the collapsing header scrims in and out, builds the three
 * lists and asks the presenter for the detail. loadDetailDataSuccess renders the bean through
 * showSfDetail and then requests comments; the comment callbacks set mCommentTotal, and
 * commentTips trims the inline list to match it. mDetailBean stays null until the first detail
 * load, and the actions that need it return early until then. Comments and replies sent from here
 * are inserted locally on success, while deletions reload the comments from the presenter.
 */
package com.evvinia.tourist.activity.selftour;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.IMChatActivity;
import com.evvinia.tourist.activity.MyWebviewActivity;
import com.evvinia.tourist.adapter.selftour.SelfTourCommentLevel0Adapter;
import com.evvinia.tourist.adapter.selftour.SelfTourGroupManAdapter;
import com.evvinia.tourist.adapter.selftour.SelfTourTimeLineAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.CommentBean;
import com.evvinia.tourist.bean.selftour.SelfTourDetailBean;
import com.evvinia.tourist.bean.selftour.SelfTourLinePointPhotoBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLineDayBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLinePointBean;
import com.evvinia.tourist.bean.selftour.TouristGuideDayListBean;
import com.evvinia.tourist.bean.selftour.TouristGuideMediaListBean;
import com.evvinia.tourist.bean.selftour.TouristOrderListBean;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.XCollapsingToolbarLayout;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.SelfTourCommentDialog;
import com.evvinia.tourist.dialog.newdialog.SelfTourCommentInputDialog;
import com.evvinia.tourist.dialog.newdialog.SelfTourMoreDialog;
import com.evvinia.tourist.listener.selftour.ISelfTourDetailListener;
import com.evvinia.tourist.loader.BannerGlideImageLoader;
import com.evvinia.tourist.presenter.selftour.SelfTourDetailPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CommonUtil;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.selftour.ISelfTourDetailView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class SelfTourDetailActivity extends BaseActivity<ISelfTourDetailView, SelfTourDetailPresenter> implements ISelfTourDetailView {

    @BindView(R.id.selftourDetail_toolBar)
    CustomToolbar mToolBar;
    @BindView(R.id.selftourDetail_appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.selftourDetail_banner)
    Banner mBanner;
    @BindView(R.id.selftourDetail_stytemtoolBar)
    Toolbar mStytemtoolBar;
    @BindView(R.id.selftourDetail_tv_pageNumber)
    TextView mTvPageNumber;
    @BindView(R.id.selftourDetail_CTBLayout)
    XCollapsingToolbarLayout mCTBLayout;
    @BindView(R.id.selftourDetail_iv_more)
    ImageView mIvMore;
    @BindView(R.id.selftourDetail_fl_more)
    FrameLayout mFlMore;
    @BindView(R.id.layoutInclude_selftourInfo_tv_title)
    TextView mInfoTvTitle;
    @BindView(R.id.layoutInclude_selftourInfo_tv_startAddress)
    TextView mInfoTvStartAddress;
    @BindView(R.id.layoutInclude_selftourInfo_iv_iineraryRoute)
    ImageView mInfoIvIineraryRoute;
    @BindView(R.id.layoutInclude_selftourInfo_tv_endAddress)
    TextView mInfoTvEndAddress;
    @BindView(R.id.layoutInclude_selftourInfo_tv_stopTime)
    TextView mInfoTvStopTime;
    @BindView(R.id.layoutInclude_selftourInfo_tv_groupInfoTitle)
    TextView mInfoTvGroupInfoTitle;
    @BindView(R.id.layoutInclude_selftourInfo_tv_groupList)
    RecyclerView mInfoTvGroupList;
    @BindView(R.id.layoutInclude_selftourInfo_btn_addGroup)
    Button mInfoBtnAddGroup;
    @BindView(R.id.layoutInclude_selftourIntroduction_tv_goDate)
    TextView mIntroductionTvGoDate;
    @BindView(R.id.layoutInclude_selftourIntroduction_tv_goAddress)
    TextView mIntroductionTvGoAddress;
    @BindView(R.id.layoutInclude_selftourIntroduction_tv_endAddress)
    TextView mIntroductionTvEndAddress;
    @BindView(R.id.layoutInclude_selftourIntroduction_tv_groupSize)
    TextView mIntroductionTvGroupSize;
    @BindView(R.id.layoutInclude_selftourIntroduction_tv_oneManFee)
    TextView mIntroductionTvOneManFee;
    @BindView(R.id.layoutInclude_selftourIntroduction_tv_feeDetail)
    TextView mIntroductionTvFeeDetail;
    @BindView(R.id.layoutInclude_selftourIntroduction_tv_pactA)
    TextView layoutIncludeSelftourIntroductionTvPactA;
    @BindView(R.id.layoutInclude_selftourIntroduction_tv_pactB)
    TextView layoutIncludeSelftourIntroductionTvPactB;
    @BindView(R.id.layoutInclude_selftourIntroduction_tv_pactC)
    TextView layoutIncludeSelftourIntroductionTvPactC;
    @BindView(R.id.layoutInclude_selftourTimeLine_rv_line)
    RecyclerView mTimeLineRvLine;
    @BindView(R.id.selftourComment_rv_Comment)
    RecyclerView mRvComment;
    @BindView(R.id.selftourComment_tv_showMoreComment)
    TextView mTvShowMoreComment;
    @BindView(R.id.selftourComment_layout_sfComment)
    CardView mSfComment;
    @BindView(R.id.selftourComment_et_subComment)
    EditText mEtSubComment;
    @BindView(R.id.selftourComment_tv_empty)
    TextView mCommentTvEmpty;

    /**
     * Kept in a typed field as well as returned to the base class, so callbacks can call presenter
     * methods such as subComment and loadCommentData directly.
     */
    private SelfTourDetailPresenter mPresenter;
    /**
     * Latest detail from the presenter, or null before the first successful load; showSfDetail
     * replaces it on every reload, for example after a successful join.
     */
    private SelfTourDetailBean mDetailBean;
    private SelfTourGroupManAdapter mGroupManAdapter;
    private SelfTourTimeLineAdapter mTimeLineAdapter;
    private SelfTourCommentLevel0Adapter mCommentAdapter;
    /**
     * Tour id from the intent extras; stays null when the intent carries no extras, and is handed
     * to the comment adapter and to every presenter call through getSfId.
     */
    private String mSfId;
    /**
     * Comment count that decides what commentTips shows: set from the server total on load, raised
     * by one for each comment or reply sent here, lowered by one for each top-level delete, and
     * reset to 0 on an empty result or a load error.
     */
    private int mCommentTotal = 0;

    @Override
    protected SelfTourDetailPresenter createPresenter() {
        // The presenter is stored before it is returned, so mPresenter is already set when
        // initData calls loadDetailData.
        mPresenter = new SelfTourDetailPresenter(this);
        return mPresenter;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Starts with light status bar icons, which suit the transparent toolbar drawn over the
        // banner; the scrims listener switches to dark icons once the header collapses.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the init calls run. initView also reads mSfId and builds the
        // adapters before initData starts the load, so getSfId and the adapters are ready when the
        // load callbacks arrive.
        setContentView(R.layout.activity_selftour_detail);
        ButterKnife.bind(this);
        initToolBar();
        initView();
        initData();
    }

    /**
     * 初始化导航栏
     */
    private void initToolBar() {
        // keyboardEnable lets ImmersionBar take the soft keyboard into account, which matters for
        // the comment input at the bottom of the page.
        ImmersionBar.with(this).keyboardEnable(true).init();
        // Both toolbars are pushed below the status bar so they are not drawn under it.
        ImmersionBar.setTitleBar(this, mToolBar);
        ImmersionBar.setTitleBar(this, mStytemtoolBar);
        getStatusBarConfig()
                .statusBarDarkFont(false, 0.2f)
                .init();
        // A single space keeps the title visually empty while the header is expanded; the real
        // activity title is set only when the scrims show.
        mToolBar.setCenterTitle(" ");
        mToolBar.setCenterSize(17);
        mToolBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mToolBar.setNavigationIcon(R.drawable.icon_exit_transparent);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The two branches are mirror images: shown (collapsed) brings a visible title, dark back
        // and more icons and dark status text; hidden brings back the transparent icons and light
        // status text. A change to one branch needs the matching change in the other.
        mCTBLayout.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
                if (shown) {
                    mToolBar.setCenterTitle(getTitle());
                    mToolBar.setNavigationIcon(R.drawable.icon_back_black);
                    mIvMore.setImageResource(R.drawable.icon_more_horizontal);
                    getStatusBarConfig()
                            .statusBarDarkFont(true, 0.2f)
                            .init();
                } else {
                    mToolBar.setCenterTitle(" ");
                    mToolBar.setNavigationIcon(R.drawable.icon_exit_transparent);
                    mIvMore.setImageResource(R.drawable.icon_more_transparent);
                    getStatusBarConfig()
                            .statusBarDarkFont(false, 0.2f)
                            .init();
                }
            }
        });
    }

    /**
     * 初始化自游约详情界面
     */
    private void initView() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // With no extras mSfId stays null. The default "" applies only when extras exist but
            // lack the key.
            mSfId = getIntent().getExtras().getString("keyOrderId", "");
        }
        // All three adapters are created here, before initData, so data delivered by the presenter
        // always has an adapter to go to.
        initGroupAdapter();
        initTimeLineAdapter();
        initCommentAdapter();

        // The input wraps over up to three lines instead of scrolling sideways on one line, while
        // the keyboard's send action still goes through the listener below.
        mEtSubComment.setMaxLines(3);
        mEtSubComment.setHorizontallyScrolling(false);
        mEtSubComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action with non-blank text is handled here; any other action
                // returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        && !mEtSubComment.getText().toString().trim().isEmpty()) {
                    // A user who is not logged in gets a toast and the login screen, and the event
                    // is consumed so nothing is sent.
                    if (!UserUtil.getIsLogin(MyApplication.instance)) {
                        ToastUtils.show("您尚未登录，请登录后操作");
                        startActivity(C_LoginActivity.class);
                        return true;
                    }
                    // Nothing is sent until mDetailBean is loaded. Commenting is refused while
                    // nobody is in the tour's order list.
                    if (mDetailBean == null) {
                        return true;
                    }
                    if (mDetailBean.getTouristOrderList().size() <= 0) {
                        ToastUtils.show("当前伴游尚未成团，无法评论");
                        return true;
                    }
                    // A top-level comment is addressed to the tour's guide and sent with an empty
                    // parent id; commentReply passes a real top-level id in that slot for replies.
                    mPresenter.subComment(getSfId(), mEtSubComment.getText().toString(), mDetailBean.getGuideId(), "", new ISelfTourDetailListener.OnSendCommentListener() {
                        @Override
                        public void onSendCommentListenerSuccess(String commentId) {
                            // Builds the new row locally from the stored user profile and the
                            // server's commentId, so it appears without a reload. The empty slave
                            // list gives later replies somewhere to go, and audit 1 is set in the
                            // same way for replies.
                            CommentBean.RowsBean bean = new CommentBean.RowsBean();
                            bean.setId(commentId);
                            bean.setSendName(UserUtil.getNickName(MyApplication.instance));
                            bean.setIco(UserUtil.getUserIcon(MyApplication.instance));
                            bean.setCreateTime(TimeUntils.getNowMills());
                            bean.setSlaveComments(new ArrayList<CommentBean.RowsBean.slaveComment>());
                            bean.setUserId(UserUtil.getUserIdStr(MyApplication.instance));
                            bean.setRemoveUserId(UserUtil.getUserIdStr(MyApplication.instance));
                            bean.setContent(mEtSubComment.getText().toString());
                            bean.setAudit(1);

                            // When the list was empty it is switched from the empty text to the
                            // list view before the first row goes in.
                            if (mCommentAdapter.getItemCount() == 0) {
                                commentEmpty(true);
                            }
                            // Inserted at the top, after which commentTips trims the list.
                            // Example: two rows shown with a total of 5; after sending, the total
                            // is 6, the list briefly holds 3 rows, and the oldest of those three
                            // is removed, leaving 2.
                            mCommentAdapter.addData(0, bean);
                            mEtSubComment.setText("");
                            mCommentTotal += 1;
                            commentTips();
                        }

                        @Override
                        public void onSendCommentListenerError(String message) {
                            CustomToast.makeText(SelfTourDetailActivity.this, message, 1000).show();
                        }
                    });
                    // Returning true consumes the send action in every branch that was handled, so
                    // the keyboard does not act on it further.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 初始化顶部用户头像列表
     */
    private void initGroupAdapter() {
        // Horizontal row of member avatars; tapping one opens a chat with that member, except for
        // the logged-in user's own avatar.
        mGroupManAdapter = new SelfTourGroupManAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mInfoTvGroupList.setLayoutManager(layoutManager);
        mGroupManAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped member's user id is compared with the logged-in user's id, so a user
                // cannot start a chat with themselves.
                if (mGroupManAdapter.getItem(position).getUserId().equals(UserUtil.getUserIdStr(MyApplication.instance))) {
                    ToastUtils.show(getString(R.string.socket_im_no_call_mine));
                    return;
                }
                Intent intent = new Intent(SelfTourDetailActivity.this, IMChatActivity.class);
                Bundle bundle = new Bundle();
                // The chat screen receives the target's id, name and avatar under these extra
                // keys.
                bundle.putString("imChatToUserId", mGroupManAdapter.getItem(position).getUserId());
                bundle.putString("imChatToUserName", mGroupManAdapter.getItem(position).getAppUserName());
                bundle.putString("imChatToUserHead", mGroupManAdapter.getItem(position).getIco());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mInfoTvGroupList.setAdapter(mGroupManAdapter);
    }

    /**
     * 初始化行程时间线Adapter
     */
    private void initTimeLineAdapter() {
        // Vertical list with one entry per tour day; showSfDetail fills it from the day beans it
        // builds.
        mTimeLineAdapter = new SelfTourTimeLineAdapter();
        mTimeLineRvLine.setLayoutManager(new LinearLayoutManager(this));
        mTimeLineRvLine.setAdapter(mTimeLineAdapter);
    }

    /**
     * 初始化评论Adapter
     */
    private void initCommentAdapter() {

        // The adapter gets the tour id once, at construction; mSfId has already been read from the
        // intent at this point.
        mCommentAdapter = new SelfTourCommentLevel0Adapter(getSfId());
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter.setListener(new SelfTourCommentLevel0Adapter.OnListener() {
            @Override
            public void onCommentReply(int level0Position, int level1Position, String level0Id, String receiveId, String toUserName) {
                // Replying to any comment in a thread puts the reply into the top-level row at
                // level0Position; level1Position is not used.
                commentReply(level0Position, level0Id, receiveId, toUserName);
            }

            @Override
            public void onLevel1Click(int position, int subPosition) {
                // Tapping a reply answers in the same thread, addressed to that reply's author by
                // id and name.
                commentReply(position, mCommentAdapter.getItem(position).getId(),
                        mCommentAdapter.getItem(position).getSlaveComments().get(subPosition).getUserId(),
                        mCommentAdapter.getItem(position).getSlaveComments().get(subPosition).getSendName());
            }

            @Override
            public void onLevel0Click(int position) {
                // Tapping a top-level comment replies to it with an empty receiver id; only the
                // author's name goes to the input dialog.
                commentReply(position, mCommentAdapter.getItem(position).getId(),
                        "", mCommentAdapter.getItem(position).getSendName());
            }

            @Override
            public void onDeleteComment(String commentId, String replyUserId) {
                // Only deletions without a reply user id, that is top-level comments, lower the
                // count and reload the comments. Deleting a reply changes nothing here.
                if (replyUserId == null || replyUserId.isEmpty()) {
                    mCommentTotal -= 1;
                    commentTips();
                    mPresenter.loadCommentData();
                }
            }
        });
        mRvComment.setAdapter(mCommentAdapter);
    }

    private void initData() {
        // Only the detail is requested here; comments are requested once the detail arrives, in
        // loadDetailDataSuccess.
        mPresenter.loadDetailData();
    }

    @OnClick({R.id.layoutInclude_selftourInfo_btn_addGroup,
            R.id.selftourDetail_fl_more,
            R.id.layoutInclude_selftourIntroduction_tv_pactA,
            R.id.layoutInclude_selftourIntroduction_tv_pactB,
            R.id.layoutInclude_selftourIntroduction_tv_pactC,
            R.id.selftourComment_tv_showMoreComment})
    public void onViewClicked(View view) {
        // ButterKnife sends clicks on the ids listed in the annotation here; any other id falls
        // through without doing anything.
        switch (view.getId()) {
            case R.id.layoutInclude_selftourInfo_btn_addGroup:
                addGroupBtnClick();
                break;
            case R.id.selftourDetail_fl_more:
                shareDialog();
                break;
            case R.id.layoutInclude_selftourIntroduction_tv_pactA:
                // The three agreement links open the same web view screen, each with its own
                // HttpConstant URL.
                enterPact(HttpConstant.USER_AGERRMENT);
                break;
            case R.id.layoutInclude_selftourIntroduction_tv_pactB:
                enterPact(HttpConstant.SELFTOUR_SERVICE);
                break;
            case R.id.layoutInclude_selftourIntroduction_tv_pactC:
                enterPact(HttpConstant.SELFTOUR_RULE);
                break;
            case R.id.selftourComment_tv_showMoreComment:
                commentDialog();
                break;
        }
    }

    /**
     * 展示详情界面
     *
     * @param bean
     */
    private void showSfDetail(SelfTourDetailBean bean) {
        // Runs on every successful detail load and overwrites every section, including the member
        // and timeline adapters' data, so reloading after a join refreshes the whole page.
        mDetailBean = bean;
        //Banner图
        showBanner(mDetailBean);
        //伴游标题
        mInfoTvTitle.setText(mDetailBean.getCopywriting());
        //伴游行程（起始点）
        mInfoTvStartAddress.setText(mDetailBean.getStartPlace());
        //伴游行程（目标点）
        mInfoTvEndAddress.setText(mDetailBean.getPlacePoint());
        //关闭日期
        mInfoTvStopTime.setText(TimeUntils.stampToDateNoTime(mDetailBean.getClosingTime(), "yyyy.MM.dd"));
        //伴游队列
        List<TouristOrderListBean> temp = new ArrayList<>();
        for (int i = 0; i < mDetailBean.getTouristOrderList().size(); i++) {
            TouristOrderListBean tempBean = mDetailBean.getTouristOrderList().get(i);
            // Only orders whose status is 1, 2, 4, 6 or 7, or whose isstc is non-zero, are shown
            // as members; all other orders are left out of the avatar row.
            if (tempBean.getStatus() == 1 || tempBean.getStatus() == 2 ||
                    tempBean.getStatus() == 4 || tempBean.getStatus() == 6 ||
                    tempBean.getStatus() == 7 || tempBean.getIsstc() != 0) {
                temp.add(tempBean);
            }
        }
        mGroupManAdapter.setNewData(temp);
        //加入按钮（0-未加入，1-已加入 如自己是团长则隐藏）
        if (mDetailBean.getGuideId().equals(UserUtil.getUserIdStr(MyApplication.instance))) {
            mInfoBtnAddGroup.setVisibility(View.INVISIBLE);
        } else {
            // Joined users see a disabled "joined" label whatever the tour's status.
            if (mDetailBean.getIsGroup() == 1) {
                mInfoBtnAddGroup.setEnabled(false);
                mInfoBtnAddGroup.setText("已加入");
            } else {
                // Statuses up to 4 count as still open for joining; anything higher shows a
                // disabled "group formed" label.
                if (mDetailBean.getStatus() <= 4) {
                    // Full when the filtered member count minus one equals groupSize. Example:
                    // groupSize 4 with 5 shown members is full; with 4 shown members the button
                    // stays enabled.
                    if (temp.size() - 1 == mDetailBean.getGroupSize()) {
                        mInfoBtnAddGroup.setEnabled(false);
                        mInfoBtnAddGroup.setText("已满员");
                    } else {
                        mInfoBtnAddGroup.setEnabled(true);
                        mInfoBtnAddGroup.setText("立即加入");
                    }
                } else {
                    mInfoBtnAddGroup.setEnabled(false);
                    mInfoBtnAddGroup.setText("已成团");
                }
            }
        }
        //出游时间
        if ((mDetailBean.getEndTime() - mDetailBean.getStartTime()) < 1000 * 60 * 60 * 24) {
            mIntroductionTvGoDate.setText(TimeUntils.stampToDateNoTime(mDetailBean.getStartTime(), "yyyy.MM.dd"));
        } else {
            mIntroductionTvGoDate.setText(TimeUntils.stampToDateNoTime(mDetailBean.getStartTime(), "yyyy.MM.dd") +
                    "-" + TimeUntils.stampToDateNoTime(mDetailBean.getEndTime(), "yyyy.MM.dd"));
        }
        //出发地点
        mIntroductionTvGoAddress.setText(mDetailBean.getStartPlace());
        //目的地点
        mIntroductionTvEndAddress.setText(mDetailBean.getPlacePoint());
        //出游人数 （XX人或X-X人）
        if (mDetailBean.getMinSize() == mDetailBean.getGroupSize()) {
            mIntroductionTvGroupSize.setText(mDetailBean.getMinSize() + " 人");
        } else {
            mIntroductionTvGroupSize.setText(mDetailBean.getMinSize() + " 人 - " + mDetailBean.getGroupSize() + " 人");
        }
        //每人费用
        mIntroductionTvOneManFee.setText(C_BigDecimalUtils.moneyFormat(mDetailBean.getPrice(), true));
        //费用说明（逗号分隔）
        if (mDetailBean.getFeeDetails() == null || mDetailBean.getFeeDetails().isEmpty()) {
            mIntroductionTvFeeDetail.setText("无");
        } else {
            // Comma-separated items become numbered lines with no trailing newline. Example:
            // "meals,tickets" gives "1.meals" and "2.tickets" on two lines. String.split drops
            // trailing empty items, so "a,b," yields two lines.
            String[] feeDetails = mDetailBean.getFeeDetails().split(",");
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < feeDetails.length; i++) {
                if (feeDetails.length <= 0) {
                    break;
                }
                buffer.append((i + 1) + ".");
                buffer.append(feeDetails[i]);
                if (i < feeDetails.length - 1) {
                    buffer.append("\n");
                }
            }
            mIntroductionTvFeeDetail.setText(buffer.toString());
        }
        //行程时间线数据组装
        List<SelfTourReleaseTimeLineDayBean> tempDayList = new ArrayList<>();
        // A null day list produces no days, and the timeline is then set to an empty list.
        int dayNum = mDetailBean.getTouristGuideDayList() != null ? mDetailBean.getTouristGuideDayList().size() : 0;
        for (int i = 0; i < dayNum; i++) {
            TouristGuideDayListBean dayBean = mDetailBean.getTouristGuideDayList().get(i);
            //获取 第X天
            int day = dayBean.getDay();
            //准备保存日行程点数据bean
            SelfTourReleaseTimeLinePointBean pointBean = new SelfTourReleaseTimeLinePointBean();
            pointBean.setAddressName(dayBean.getPointName());
            pointBean.setTimeLength(dayBean.getDuration());
            pointBean.setTimeLengthType(dayBean.getType());
            pointBean.setIntroduce(dayBean.getIntroduce());
            List<SelfTourLinePointPhotoBean> pointMedia = new ArrayList<>();
            for (int j = 0; j < dayBean.getTouristGuideMediaList().size(); j++) {
                TouristGuideMediaListBean mediaListBean = dayBean.getTouristGuideMediaList().get(j);
                //点媒体数据保存
                SelfTourLinePointPhotoBean photoBean = new SelfTourLinePointPhotoBean();
                //判断媒体类型
                if (mediaListBean.getType() == 2) {
                    //类型为 视频
                    photoBean.setType(2);
                    photoBean.setUrl(mediaListBean.getCover());
                    photoBean.setvId(mediaListBean.getVedioId());
                    photoBean.setvTime(mediaListBean.getVedioTime());
                    photoBean.setvName(mediaListBean.getVedioName());
                } else {
                    //类型为 图片
                    photoBean.setType(1);
                    photoBean.setUrl(mediaListBean.getHref());
                }
                pointMedia.add(photoBean);
            }
            pointBean.setPhotoList(pointMedia);
            //新增加天
            if (tempDayList.size() < day) {
                int dayCount = day - tempDayList.size();
                for (int k = 0; k < dayCount; k++) {
                    tempDayList.add(new SelfTourReleaseTimeLineDayBean());
                }
            }
            //新增加 点位
            if (tempDayList.get(day - 1).getPointList().size() < dayBean.getPointOn()) {
                int pointCount = dayBean.getPointOn() - tempDayList.get(day - 1).getPointList().size();
                for (int k = 0; k < pointCount; k++) {
                    tempDayList.get(day - 1).getPointList().add(new SelfTourReleaseTimeLinePointBean());
                }
            }
            tempDayList.get(day - 1).getPointList().set(dayBean.getPointOn() - 1, pointBean);
        }
        // Replaces the timeline's data completely, so a reload never duplicates days.
        mTimeLineAdapter.setNewData(tempDayList);
    }

    /**
     * 展示Banner图
     * @param bean 详情数据
     */
    private void showBanner(SelfTourDetailBean bean) {
        // Without media the method returns before touching the banner or the page counter, so both
        // keep whatever they showed before.
        if(bean == null || bean.getTouristGuideMediaList() == null || bean.getTouristGuideMediaList().size() == 0){
            return;
        }
        List<String> images = new ArrayList<>();
        int size = bean.getTouristGuideMediaList().size();
        for (int i = 0; i < size; i++) {
            // Only type 1 media (pictures) go into the banner; videos are left out of it.
            if (bean.getTouristGuideMediaList().get(i).getType() == 1) {
                //获取图片
                images.add(bean.getTouristGuideMediaList().get(i).getHref());
            }
        }
        // The activity is registered as the banner's lifecycle owner, and the picture hrefs are
        // handed to the Glide-based banner adapter.
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerGlideImageLoader(images));
        mTvPageNumber.setText("1/" + images.size());
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions start at 0, so 1 is added for the "current/total" counter.
                mTvPageNumber.setText(position + 1 + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        }).start();
    }

    /**
     * 跳转协议
     *
     * @param url 跳转地址
     */
    private void enterPact(String url) {
        Intent intent = new Intent(this, MyWebviewActivity.class);
        // MyWebviewActivity reads the page address from the "user_url" extra.
        intent.putExtra("user_url", url);
        startActivity(intent);
    }

    /**
     * 加入伴游按钮点击操作
     */
    public void addGroupBtnClick() {
        // Joining needs both a logged-in user and a loaded detail; otherwise the click only shows
        // the login prompt or does nothing.
        if (!UserUtil.getIsLogin(MyApplication.instance)) {
            ToastUtils.show("您尚未登录，请登录后操作");
            startActivity(C_LoginActivity.class);
            return;
        }
        if (mDetailBean == null) {
            return;
        }
        Intent addIntent = new Intent(this, SelfTourAddInActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("keyOrderId", getSfId());
        if (mDetailBean.getTouristGuideMediaList() != null && mDetailBean.getTouristGuideMediaList().size() > 0) {
            // The cover is the first media item's href and is only added when media exists, so the
            // join screen may receive no "keySfCover" at all.
            bundle.putString("keySfCover", mDetailBean.getTouristGuideMediaList().get(0).getHref());
        }
        bundle.putString("keySfTitle", mDetailBean.getCopywriting());
        bundle.putString("keySfStartAddress", mDetailBean.getStartPlace());
        bundle.putString("keySfEndPoint", mDetailBean.getPlacePoint());
        // The BigDecimal price is passed as a double under "keySfEndMoney".
        bundle.putDouble("keySfEndMoney", mDetailBean.getPrice().doubleValue());
        addIntent.putExtras(bundle);
        startActivityForResult(addIntent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // Only RESULT_OK triggers a reload, which re-renders the page and, through
                // loadDetailDataSuccess, reloads the comments.
                if (resultCode == RESULT_OK) {
                    mPresenter.loadDetailData();
                }
            }
        });
    }

    /**
     * 导航栏 更多操作弹窗
     */
    private void shareDialog() {
        if (mDetailBean == null) {
            return;
        }
        // The more dialog shows only the report entry and the two empty slots, with edit and
        // delete hidden. Its share card uses the title, a "start → end" route, the first media
        // href and HttpConstant.SELETOUR_SHARE_URL followed by the tour id.
        new SelfTourMoreDialog.Builder(this)
                .setEditShow(false)
                .setDeleteShow(false)
                .setInformShow(true)
                .setEmptyAShow(true)
                .setEmptyBShow(true)
                .setCardTitle(mDetailBean.getCopywriting())
                .setCardContent(mDetailBean.getStartPlace() + " → " + mDetailBean.getPlacePoint())
                .setCardCoverUrl(getFirstMediaHref())
                .setCardShareUrl(HttpConstant.SELETOUR_SHARE_URL + mDetailBean.getId())
                .setListener(new SelfTourMoreDialog.OnListener() {
                    @Override
                    public void onEditClick(BaseDialog dialog) {
                        startActivity(SelfTourReleaseActivity.class);
                    }

                    @Override
                    public void onDeleteClick(BaseDialog dialog) {
                        deleteDialog();
                    }

                    @Override
                    public void onInformClick(BaseDialog dialog) {
                        // Reporting needs a login; it then opens the report screen with the same
                        // tour summary the join screen gets.
                        if (!UserUtil.getIsLogin(MyApplication.instance)) {
                            ToastUtils.show("您尚未登录，请登录后操作");
                            startActivity(C_LoginActivity.class);
                            return;
                        }
                        Intent informIntent = new Intent(SelfTourDetailActivity.this, SelfTourInformActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("keyOrderId", getSfId());
                        bundle.putString("keySfCover", getFirstMediaHref());
                        bundle.putString("keySfTitle", mDetailBean.getCopywriting());
                        bundle.putString("keySfStartAddress", mDetailBean.getStartPlace());
                        bundle.putString("keySfEndPoint", mDetailBean.getPlacePoint());
                        bundle.putDouble("keySfEndMoney", mDetailBean.getPrice().doubleValue());
                        informIntent.putExtras(bundle);
                        startActivity(informIntent);
                    }
                })
                .show();
    }

    private String getFirstMediaHref() {
        // Callers must have checked mDetailBean for null first. Returns the first media item's
        // href whatever its type, or null when there is no media.
        List<TouristGuideMediaListBean> media = mDetailBean.getTouristGuideMediaList();
        return media != null && media.size() > 0 ? media.get(0).getHref() : null;
    }

    /**
     * 删除提示对话框
     */
    private void deleteDialog() {
    }

    /**
     * 评论dialog
     */
    private void commentDialog() {
        if (mDetailBean == null) {
            return;
        }
        // Opens the full comment dialog for this tour, with the guide as the receiver of new
        // comments. A deletion made inside the dialog reloads the inline comment list.
        new SelfTourCommentDialog.Builder(this)
                .setTargetId(mSfId)
                .setReceiveId(mDetailBean.getGuideId())
                .setListener(new SelfTourCommentDialog.OnListener() {
                    @Override
                    public void onDeleteComment(String commentId, String replyUserId) {
                        mPresenter.loadCommentData();
                    }
                })
                .show();
    }

    /**
     * 评论回复dialog
     */
    private void commentReply(int position, String level0Id, String receiveId, String toUserName) {
        // Replying needs a login; without one, the input dialog never opens.
        if (!UserUtil.getIsLogin(MyApplication.instance)) {
            ToastUtils.show("您尚未登录，请登录后操作");
            startActivity(C_LoginActivity.class);
            return;
        }
        // The input dialog is 335dp wide, converted to pixels for the current screen density.
        int width = SizeUtils.dp2px(this, 335f);
        new SelfTourCommentInputDialog.Builder(this)
                .setWidth(width)
                .setToUserName(toUserName)
                .setListener(new SelfTourCommentInputDialog.OnListener() {
                    @Override
                    public void onSendComment(BaseDialog dialog, String content) {
                        // The reply is sent under the thread's top-level id level0Id, addressed to
                        // receiveId, which is empty when the reply answers the top-level comment
                        // itself.
                        mPresenter.subComment(getSfId(), content,
                                receiveId, level0Id, new ISelfTourDetailListener.OnSendCommentListener() {
                                    @Override
                                    public void onSendCommentListenerSuccess(String commentId) {
                                        CommentBean.RowsBean.slaveComment comment = new CommentBean.RowsBean.slaveComment();
                                        comment.setId(commentId);
                                        comment.setSendName(UserUtil.getNickName(MyApplication.instance));
                                        comment.setIco(UserUtil.getUserIcon(MyApplication.instance));
                                        comment.setCreateTime(TimeUntils.getNowMills());
                                        comment.setUserId(UserUtil.getUserIdStr(MyApplication.instance));
                                        comment.setRemoveUserId(UserUtil.getUserIdStr(MyApplication.instance));
                                        comment.setContent(content);
                                        comment.setAudit(1);
                                        // The reply goes to the front of that thread's reply list
                                        // and only that row is rebound. This depends on position
                                        // still pointing at the same top-level row when the send
                                        // succeeds.
                                        mCommentAdapter.getItem(position).getSlaveComments().add(0, comment);
                                        mCommentAdapter.notifyItemChanged(position);
                                        // Replies count toward the total just as top-level
                                        // comments do, so one reply can make the "more" bar
                                        // appear.
                                        mCommentTotal += 1;
                                        commentTips();
                                    }

                                    @Override
                                    public void onSendCommentListenerError(String message) {
                                        CustomToast.makeText(SelfTourDetailActivity.this, message, 1000).show();
                                    }
                                });
                    }

                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        // Waits 50 ms after the input dialog is dismissed, then hides the soft
                        // keyboard on the UI thread, using mEtSubComment as the view.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SelfTourDetailActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtil.hideSoftInput(mEtSubComment.getContext(), mEtSubComment);
                                    }
                                });
                            }
                        }, 50);


                    }
                })
                .show();
    }

    @Override
    public void loadDetailDataSuccess(SelfTourDetailBean detailBean) {
        // Every successful detail load also reloads the comments, including the reload after a
        // successful join.
        showSfDetail(detailBean);
        //首次加载详情成功 加载评论接口
        mPresenter.loadCommentData();
    }

    @Override
    public void loadDetailDataError(String errMsg) {
        // A failed load only shows a toast; whatever was on screen stays.
        CustomToast.makeText(this, errMsg, 1000).show();
    }

    @Override
    public void loadCommentDataSuccess(CommentBean beans) {
        // A non-empty result replaces the rows and takes the server total. The bar is set here by
        // total > 2, but commentTips then decides its final state: with a total of exactly 2 it is
        // hidden here and shown again by commentTips.
        if (beans.getRows().size() > 0) {
            mCommentAdapter.setNewData(beans.getRows());
            mCommentTotal = beans.getTotal();
            if (mCommentTotal > 2) {
                mTvShowMoreComment.setVisibility(View.VISIBLE);
            } else {
                mTvShowMoreComment.setVisibility(View.GONE);
            }
            commentEmpty(true);
        } else {
            // An empty result sets the count to 0 and shows the empty text; the adapter keeps its
            // old rows but the list view is hidden.
            mCommentTotal = 0;
            commentEmpty(false);
        }
        commentTips();
    }

    @Override
    public void loadCommentDataError(String errMsg) {
        // On error the list is cleared and the count set to 0, so commentTips shows the empty
        // text.
        mCommentTotal = 0;
        mCommentAdapter.setNewData(null);
        commentTips();
    }

    @Override
    public String getSfId() {
        // The id read from the intent in initView, or null when the intent had no extras.
        return mSfId;
    }

    @Override
    public void showProgress(String msg) {
        // Progress requests from the presenter map onto the base activity's waiting dialog.
        showWaitingDialog(msg);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();

    }

    @Override
    public String getLoadingDialog() {
        // Tag taken from the string resource R.string.dialog_tag.
        return getString(R.string.dialog_tag);
    }

    /**
     * 修改评论提示栏
     */
    private void commentTips() {
        // Returns early when the comment adapter is null, that is before initCommentAdapter has
        // run.
        if (mCommentAdapter == null) {
            return;
        }
        // A total of 0 shows the empty text, 1 shows the list without the bar, and 2 or more cuts
        // the list to its first two rows and shows the bar. Rows are removed from the end
        // backwards so the indexes still to be visited do not shift.
        if (mCommentTotal == 0) {
            mTvShowMoreComment.setVisibility(View.GONE);
            commentEmpty(false);
        } else if (mCommentTotal < 2) {
            mTvShowMoreComment.setVisibility(View.GONE);
            commentEmpty(true);
        } else {
            for (int i = mCommentAdapter.getData().size() - 1; i >= 2; i--) {
                mCommentAdapter.remove(i);
            }
            mTvShowMoreComment.setVisibility(View.VISIBLE);
            commentEmpty(true);
        }
    }

    /**
     * true shows the list and hides the empty text; false does the opposite and also hides the
     * "show more" bar, so the bar never appears next to the empty text.
     */
    private void commentEmpty(boolean is) {
        if (is) {
            mCommentTvEmpty.setVisibility(View.GONE);
            mRvComment.setVisibility(View.VISIBLE);
        } else {
            mCommentTvEmpty.setVisibility(View.VISIBLE);
            mRvComment.setVisibility(View.GONE);
            mTvShowMoreComment.setVisibility(View.GONE);
        }
    }
}
