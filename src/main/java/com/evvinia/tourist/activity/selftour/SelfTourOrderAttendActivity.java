/*
 * Shows one self-tour order from the point of view of a member who joined it. The order number
 * arrives as an intent extra, and the presenter loads the order. loadOrderDataSuccess then passes
 * the data to showOrderInfo, which fills in the route card and the group list, picks out the
 * current user's own entry and decides whether the confirm-complete button is shown. That entry
 * and the loaded order are stored in fields. The more dialog and its quit flow read those fields,
 * and a successful quit or confirmation reloads the order from the presenter.
 */
package com.evvinia.tourist.activity.selftour;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.IMChatActivity;
import com.evvinia.tourist.adapter.selftour.SelfTourGroupManAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.selftour.SelfTourOrderAttendBean;
import com.evvinia.tourist.bean.selftour.TouristGuideMediaListBean;
import com.evvinia.tourist.bean.selftour.TouristOrderListBean;
import com.evvinia.tourist.common.Constant;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.SelfTourMoreDialog;
import com.evvinia.tourist.presenter.selftour.SelfTourOrderAttendPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.selftour.ISelfTourOrderAttendView;

import java.util.ArrayList;
import java.util.List;

public class SelfTourOrderAttendActivity
    extends BaseActivity<ISelfTourOrderAttendView, SelfTourOrderAttendPresenter>
    implements ISelfTourOrderAttendView {

  @BindView(R.id.selftourOrderAttend_toolBar)
  CustomToolbar mToolBar;
  @BindView(R.id.selfTourOrderAttend_tv_orderNo)
  TextView mTvOrderNo;
  @BindView(R.id.selfTourOrderAttend_tv_stopTime)
  TextView mTvStopTime;
  @BindView(R.id.selftourOrderAttend_fl_more)
  FrameLayout mFlMore;
  @BindView(R.id.layoutInclude_selftourOrderInfoCard_card_sfInfo)
  ConstraintLayout mCardSfInfo;
  @BindView(R.id.selfTourOrderAttend_tv_groupSize)
  TextView mTvGroupSize;
  @BindView(R.id.selfTourOrderAttend_progressbar_groupSize)
  SeekBar mProgressbarGroupSize;
  @BindView(R.id.selfTourOrderAttend_rv_groupMan)
  RecyclerView mRvGroupMan;
  @BindView(R.id.selfTourOrderAttend_tv_name)
  TextView mTvName;
  @BindView(R.id.selfTourOrderAttend_tv_age)
  TextView mTvAge;
  @BindView(R.id.selfTourOrderAttend_tv_phone)
  TextView mTvPhone;
  @BindView(R.id.selfTourOrderAttend_tv_status)
  TextView mTvStatus;
  @BindView(R.id.selfTourOrderAttend_tv_payStatus)
  TextView mTvPayStatus;
  @BindView(R.id.selfTourOrderAttend_btn_confirmComplete)
  TextView mBtnConfirmComplete;
  @BindView(R.id.layoutInclude_selftourOrderInfoCard_iv_cover)
  ImageView mIvCover;
  @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_sfTitle)
  TextView mTvSfTitle;
  @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_sfAddressPoint)
  TextView mTvSfAddressPoint;
  @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_fee)
  TextView mTvFee;

  /**
   * Horizontal list of group members; tapping someone other than the current user opens a chat
   * with them.
   */
  private SelfTourGroupManAdapter mGroupManAdapter;

  /**
   * Read from the "keyOrderNo" extra; it is used to find the current user's own entry among the
   * order's members.
   */
  private String mOrderNo;
  /**
   * The current user's own member entry, found by matching both user id and order number; it stays
   * null until a load finds a match.
   */
  private TouristOrderListBean myOrderBean;

  private SelfTourOrderAttendPresenter mPresenter;
  /**
   * The last loaded order; it stays null until the first successful load, and the click handlers
   * check it before use.
   */
  private SelfTourOrderAttendBean mOrderBean;

  @Override protected SelfTourOrderAttendPresenter createPresenter() {
    // The typed presenter is also kept in mPresenter so the activity can call loadOrderData and
    // confirmComplete on it.
    return mPresenter = new SelfTourOrderAttendPresenter(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_selftour_order_attend);
    // Binding has to run before initToolBar and initView, because both use the bound views.
    ButterKnife.bind(this);
    initToolBar();
    initView();
    // initView runs first so that mOrderNo is set before loading starts; showOrderInfo calls
    // equals on it for each member.
    initData();
  }

  private void initToolBar() {
    ImmersionBar.setTitleBar(this, mToolBar);
    setSupportActionBar(mToolBar);
    // The action bar's own title is hidden because the title is drawn centred by the custom
    // toolbar instead.
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    mToolBar.setCenterTitle(getTitle());
    mToolBar.setCenterSize(17);
    mToolBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
    mToolBar.setNavigationIcon(R.drawable.icon_back_black);
    mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  private void initView() {
    if (getIntent() != null && getIntent().getExtras() != null) {
      // If the intent has extras but no "keyOrderNo", the order number becomes the empty string.
      mOrderNo = getIntent().getExtras().getString("keyOrderNo", "");
    }
    initAdapter();
    // The SeekBar only displays progress; consuming every touch event stops the user from dragging
    // it.
    mProgressbarGroupSize.setOnTouchListener(new View.OnTouchListener() {
      @SuppressLint("ClickableViewAccessibility")
      @Override public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
  }

  private void initAdapter() {
    mGroupManAdapter = new SelfTourGroupManAdapter();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    mRvGroupMan.setLayoutManager(linearLayoutManager);
    mGroupManAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the current user's own entry shows a message and opens no chat.
        if (mGroupManAdapter.getItem(position).getUserId().equals(UserUtil.getUserIdStr(MyApplication.instance))){
          ToastUtils.show(getString(R.string.socket_im_no_call_mine));
          return;
        }
        // The chat screen is given the member's user id, display name and avatar as extras.
        Intent intent = new Intent(SelfTourOrderAttendActivity.this, IMChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imChatToUserId",mGroupManAdapter.getItem(position).getUserId());
        bundle.putString("imChatToUserName",mGroupManAdapter.getItem(position).getAppUserName());
        bundle.putString("imChatToUserHead",mGroupManAdapter.getItem(position).getIco());
        intent.putExtras(bundle);
        startActivity(intent);
      }
    });
    mRvGroupMan.setAdapter(mGroupManAdapter);
  }

  private void initData() {
    mPresenter.loadOrderData();
  }

  @Override public String getOrderNo() {
    return mOrderNo;
  }

  @OnClick({ R.id.layoutInclude_selftourOrderInfoCard_card_sfInfo,
      R.id.selfTourOrderAttend_btn_confirmComplete, R.id.selftourOrderAttend_fl_more })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layoutInclude_selftourOrderInfoCard_card_sfInfo:
        Intent intent = new Intent(SelfTourOrderAttendActivity.this, SelfTourDetailActivity.class);
        Bundle bundle = new Bundle();
        // mOrderBean is null until the first load succeeds, so the tap is ignored until the data
        // has arrived.
        if (mOrderBean == null) {
          break;
        }
        // The detail screen is opened with the order's line id, passed under the "keyOrderId" key.
        bundle.putString("keyOrderId", mOrderBean.getLineId());
        intent.putExtras(bundle);
        startActivity(intent);
        break;
      case R.id.selfTourOrderAttend_btn_confirmComplete:
        // The result comes back through confirmCompleteSuccess or confirmCompleteError.
        mPresenter.confirmComplete();
        break;
      case R.id.selftourOrderAttend_fl_more:
        shareDialog();
        break;
    }
  }

  private void shareDialog() {
    // Without a loaded order and its guide there is nothing to put on the card, so the dialog is
    // not shown.
    if (mOrderBean == null || mOrderBean.getTouristGuide() == null) {
      return;
    }
    // The first media item's link becomes the cover; with no media the cover is the empty string.
    final String cover = mOrderBean.getTouristGuide().getTouristGuideMediaList() != null
            && mOrderBean.getTouristGuide().getTouristGuideMediaList().size() > 0
            ? mOrderBean.getTouristGuide().getTouristGuideMediaList().get(0).getHref() : "";
    // Quitting is offered only when the user's own entry has status 1, 4 or 6.
    boolean canQuit = myOrderBean != null && (myOrderBean.getStatus() == 1 ||
            myOrderBean.getStatus() == 4 ||
            myOrderBean.getStatus() == 6);
    // The quit option and the second empty slot are shown in opposite cases, so exactly one of
    // them appears.
    new SelfTourMoreDialog.Builder(SelfTourOrderAttendActivity.this)
            .setTitle("更多")
            .setServiceShow(true)
            .setQuitShow(canQuit)
            .setEmptyAShow(true)
            .setEmptyBShow(!canQuit)
            .setCardTitle(mOrderBean.getTouristGuide().getCopywriting())
            .setCardContent(mOrderBean.getTouristGuide().getStartPlace() + " → " + mOrderBean.getTouristGuide().getPlacePoint())
            .setCardCoverUrl(cover)
            .setCardShareUrl(HttpConstant.SELETOUR_SHARE_URL + mOrderBean.getLineId())
            .setListener(new SelfTourMoreDialog.OnListener() {
              @Override
              public void onServiceClick(BaseDialog dialog) {
              }

              @Override
              public void onEditClick(BaseDialog dialog) {
                startActivity(SelfTourReleaseActivity.class);
              }

              @Override
              public void onQuitClick(BaseDialog dialog) {
                if (mOrderBean == null) return;

                Intent intent = new Intent(SelfTourOrderAttendActivity.this, SelfTourUndoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyOrderNo", getOrderNo());
                bundle.putInt("keyUndoType", 2);
                bundle.putString("keySfCover", cover);
                bundle.putString("keySfTitle", mOrderBean.getTouristGuide().getCopywriting());
                bundle.putString("keySfStartAddress", mOrderBean.getTouristGuide().getStartPlace());
                bundle.putString("keySfEndPoint", mOrderBean.getTouristGuide().getPlacePoint());
                bundle.putString("keySfEndMoney", mOrderBean.getTouristGuide().getPrice().toString());

                // The deposit shown on the undo screen is the total price of the user's own order,
                // not the guide price.
                bundle.putString("keyUndoDeposit", myOrderBean.getTotalPrice().toString());

                double ratio = 0.0;

                // deduction ratio depends on the days left before the tour starts
                if (mOrderBean.getLineStatus() == 4) {
                  // Whole days until the start, cut toward zero, choose the deduction. For
                  // example, 10 days gives 0.2, 5 days gives 0.35, and 2.9 days cuts to 2 and
                  // gives 0.5. A start time already passed also gives 0.5.
                  int daysLeft = (int) ((mOrderBean.getTouristGuide().getStartTime() - TimeUntils.getNowMills()) / TimeUntils.TimeConstants.DAY);
                  ratio = daysLeft >= 7 ? 0.2 : (daysLeft >= 3 ? 0.35 : 0.5);
                } else if (mOrderBean.getLineStatus() >= 5) {
                  // Line status 5 or higher deducts everything; any status below 4 leaves the
                  // ratio at 0.0.
                  ratio = 1.0;
                }

                bundle.putDouble("keyUndoDeductionRatio", ratio);
                // The pay type is taken from the first entry of the order list, not from the
                // user's own entry.
                bundle.putInt("keyUndoPayType", mOrderBean.getTouristOrderList().get(0).getPayType());
                intent.putExtras(bundle);
                startActivityForResult(intent, new OnActivityCallback() {
                  @Override
                  public void onActivityResult(int resultCode, Intent data) {
                    // Reloading after a successful quit refreshes the status, the member list and
                    // the user's entry.
                    if (resultCode == RESULT_OK) {
                      //解约完成
                      mPresenter.loadOrderData();
                    }
                  }
                });
              }
            })
            .show();
  }

  /**
   * A null bean changes nothing, and mOrderBean keeps its earlier value.
   */
  @SuppressLint("SetTextI18n") private void showOrderInfo(SelfTourOrderAttendBean bean) {
    if (bean == null) {
      return;
    }
    mOrderBean = bean;

    // The cover is loaded only when a guide with media is present; the null check below protects
    // the later lines.
    if (bean.getTouristGuide() != null && bean.getTouristGuide().getTouristGuideMediaList() != null
        && bean.getTouristGuide().getTouristGuideMediaList().size() > 0) {
      Glide.with(this).load(bean.getTouristGuide().getTouristGuideMediaList().get(0).getHref()).into(mIvCover);
    }
    mTvSfTitle.setText(bean.getLineName());
    // Without a guide only the cover check and the title have run; the route, fee, dates, group
    // and own details stay as they were.
    if (bean.getTouristGuide() == null) {
      return;
    }
    mTvSfAddressPoint.setText(bean.getTouristGuide().getStartPlace() + " → " + bean.getTouristGuide().getPlacePoint());
    mTvFee.setText(C_BigDecimalUtils.moneyFormat(bean.getTouristGuide().getPrice()));
    mTvOrderNo.setText(bean.getOrderNo());
    mTvStopTime.setText(TimeUntils.stampToDateNoTime(bean.getTouristGuide().getClosingTime(), "yyyy.MM.dd"));

    // groupList
    String myUserIdStr = UserUtil.getUserIdStr(MyApplication.instance);
    // The first order entry always goes into the list, but it is not counted in groupSize.
    List<TouristOrderListBean> list = new ArrayList<>();
    list.add(bean.getTouristOrderList().get(0));
    int groupSize = 0;
    for (int i = 0; i < bean.getTouristOrderList().size(); i++) {
      TouristOrderListBean member = bean.getTouristOrderList().get(i);
      // Other entries are both listed and counted when their status is 1, 2, 4, 6 or 7, or when
      // getIsstc is non-zero. For example, take entries [A, B(status 1), C(status 3, isstc 0)]:
      // the list is [A, B] and groupSize is 1.
      if (i != 0 && (member.getStatus() == 1 ||
          member.getStatus() == 2 ||
          member.getStatus() == 4 ||
          member.getStatus() == 6 ||
          member.getStatus() == 7 ||
          member.getIsstc() != 0 )) {
        groupSize++;
        list.add(member);
      }

      // Every entry is checked, the first one included; if several entries match, the last match
      // wins.
      if (myUserIdStr.equals(member.getUserId()) && mOrderNo.equals(member.getOrderNo())) {
        myOrderBean = member;
      }

    }
    // Counted members over the guide's group size, for example "1/8".
    mTvGroupSize.setText(groupSize + "/" + bean.getTouristGuide().getGroupSize());
    mProgressbarGroupSize.setMax(bean.getTouristGuide().getGroupSize());
    mProgressbarGroupSize.setProgress(groupSize > 0 ? groupSize : 0);
    // The secondary progress marks the guide's minimum size on the same scale as the count.
    mProgressbarGroupSize.setSecondaryProgress(bean.getTouristGuide().getMinSize());
    if (groupSize == 0) {
      // With nobody counted the thumb is removed, so the bar shows no marker at zero.
      mProgressbarGroupSize.setThumb(null);
    } else {
      mProgressbarGroupSize.setThumb(ContextCompat.getDrawable(this, R.drawable.icon_round_blue_man_size));
    }
    mGroupManAdapter.setNewData(list);

    // self
    // 出游状态
    mTvStatus.setText(Constant.selfTourStatusCode2Str(bean.getLineStatus()));

    // Without the user's own entry, the personal details and the button visibility are left
    // unchanged.
    if (myOrderBean == null) {
      return;
    }
    mTvName.setText(myOrderBean.getContactsName());
    mTvAge.setText("" + myOrderBean.getAge());
    mTvPhone.setText(myOrderBean.getContactsPhone());
    mTvPayStatus.setText(Constant.selfTourMemberStatusCode2Str(myOrderBean.getStatus()));

    // 确认出游
    if (TimeUntils.getNowMills() - mOrderBean.getTouristGuide().getEndTime() < 0
        || mOrderBean.getLineStatus() != 6
        || (myOrderBean.getStatus() != 1)) {
      // The button is shown only once the tour's end time has passed, the line status is 6 and the
      // user's own status is 1.
      mBtnConfirmComplete.setVisibility(View.GONE);
    } else {
      mBtnConfirmComplete.setVisibility(View.VISIBLE);
    }
  }

  @Override public void loadOrderDataSuccess(SelfTourOrderAttendBean bean) {
    // Every load, including the reloads after quitting or confirming, goes through showOrderInfo.
    showOrderInfo(bean);
  }

  @Override public void loadOrderDataError(String msg) {
    CustomToast.makeText(this, msg, 1500).show();
  }

  @Override public void confirmCompleteSuccess(String msg) {
    CustomToast.makeText(this, msg, 1500).show();
    // INVISIBLE keeps the button's space so the layout does not shift before the reload; the
    // status text set here is then replaced by whatever showOrderInfo sets after the reload.
    mBtnConfirmComplete.setVisibility(View.INVISIBLE);
    mTvStatus.setText("已完成");
    mPresenter.loadOrderData();
  }

  @Override public void confirmCompleteError(String msg) {
    CustomToast.makeText(this, msg, 1500).show();
  }

  @Override public void showProgress(String msg) {
    // The progress callbacks use the base activity's waiting dialog.
    showWaitingDialog(msg);
  }

  @Override public void hideProgress() {
    hideWaitingDialog();
  }

  @Override public String getLoadingDialog() {
    // The tag for that dialog comes from a string resource.
    return getString(R.string.dialog_tag);
  }

}
