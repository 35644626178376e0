/*
 * Shows the comments of one video as a paged list under a header with the scenic spot's avatar,
 * name, address and text. Users can like or collect the video, post a top-level comment from the
 * bottom bar, or reply inside a row through a second input bar. Data requests go through
 * CommentPresenter, and its results come back through the ICommentView callbacks, which edit
 * circleAdapter's list in place and notify it. Opening the reply bar measures the chosen row, and
 * a global layout listener then reads the keyboard height and scrolls that row to sit just above
 * the bar. A running count of added and removed comments is handed back to the calling screen when
 * the activity finishes.
 */
package com.evvinia.tourist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.CommentAllAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.CommentAllBean;
import com.evvinia.tourist.bean.CommentConfigBean;
import com.evvinia.tourist.bean.CommentItemBean;
import com.evvinia.tourist.bean.FavortItemBean;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.customview.BaseEditText;
import com.evvinia.tourist.customview.CommentListView;
import com.evvinia.tourist.customview.ExpandTextView;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.MessageDialog;
import com.evvinia.tourist.presenter.CommentPresenter;
import com.evvinia.tourist.untils.CommonUtil;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.SimulationDataUtil;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.ICommentView;

import java.util.ArrayList;
import java.util.List;

/**
 * The ICommentView methods below receive the presenter's results and apply them to the list, the
 * two input bars or the like and collect icons; onLoadMore is the list's paging hook.
 */
public class VideoCommentActivity extends BaseActivity<ICommentView, CommentPresenter> implements ICommentView , OnLoadMoreListener {
    @BindView(R.id.circleEt)
    BaseEditText circleEt;
    //点赞图片
    @BindView(R.id.likeIv)
    ImageView likeIv;
    @BindView(R.id.collectIv)
    ImageView collectIv;
    /**
     * Input of the bottom bar used for new top-level comments; both sendcommentIv and the
     * keyboard's send action post its text.
     */
    @BindView(R.id.circlecommentEt)
    BaseEditText circlecommentEt;
    @BindView(R.id.sendcommentIv)
    TextView sendcommentIv;
    @BindView(R.id.ll_background_ll)
    LinearLayout ll_background_ll;
    /**
     * Row and reply target of the open reply bar, or null once the bar was closed with no target.
     * Only updateEditTextBodyVisible sets it; the send button and the keyboard listener read it.
     */
    private CommentConfigBean commentConfig;
    private CommentAllAdapter circleAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private CommentPresenter presenter;
    private LinearLayoutManager layoutManager;
    private LRecyclerView recyclerView;
    /**
     * Keyboard height from the last layout pass; the listener acts only when a new value differs
     * from this one. This field and the three after it feed getListviewOffset.
     */
    private int currentKeyboardH;
    private int screenHeight;
    private int editTextBodyHeight;
    /**
     * Height of the row being replied to, and the distance from the reply target's bottom to that
     * row's bottom less 20; both are set by measureCircleItemHighAndCommentItemOffset.
     */
    private int selectCircleItemH;
    private int selectCommentItemOffset;
    private boolean isApplauded;
    private boolean isCollected;
    private RelativeLayout bodyLayout;
    private BaseEditText editText;
    private TextView sendIv;
    private LinearLayout ll_public;//点赞、收藏
    private LinearLayout ll_private;//发布评论
    /**
     * onLoadMore asks for another page only while loadDataTotal is below serviceDataTotal;
     * loadDataTotal counts rows from the first load and later pages, not the message-linked rows.
     */
    private int serviceDataTotal = 0;//服务器当前类型总数据
    private int loadDataTotal = 0;//当前页面总数据
    /**
     * Net number of comments added minus removed in this session, returned to the caller in finish
     * under keyCommentChangeNum.
     */
    private int commentSizeChange = 0;//评论数目的变化
    private String targetId = "";//视频id
    private FrameLayout mFvClose;
    private ImageView mIvClose, mIvHeader;
    private TextView mTvSName, mTvAddress, mTvTags;
    private ExpandTextView mTvContent;
    private String mSId, mTitleImageUrl, mSContent, mTitleName, mSAddress, mSTags;
    private View videoHeader;//头布局
    Toolbar toolbar;
    private static final int REQUESTCODE = 1;
    private static final int TYPE_PULLREFRESH = 1;//下拉刷新
    private static final int TYPE_UPLOADREFRESH = 2;//上拉加载
    /**
     * Non-empty when the screen opens for one particular comment: that comment is fetched
     * separately and the first page is then appended instead of replacing the list.
     */
    private String mCommentId = "";


    @Override
    protected CommentPresenter createPresenter() {
        // Kept in a field as well, because initView and the click handlers call it directly.
        presenter = new CommentPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_comment);
        ButterKnife.bind(this);
        // Each key defaults to an empty string. Without extras the scenic fields stay null, while
        // targetId and mCommentId keep their empty initial values, so the isEmpty checks on them
        // still work.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // 视频id
            targetId = bundle.getString("keyVideoId", "");
            mSId = bundle.getString("keyScenicId", "");
            mTitleImageUrl = bundle.getString("keyScenicHeaderUrl", "");
            mSContent = bundle.getString("keyScenicContent", "");
            mTitleName = bundle.getString("keyScenicName", "");
            mSAddress = bundle.getString("keyScenicAddress", "");
            mSTags = bundle.getString("keyScenicTags", "");
            mCommentId = bundle.getString("keyCommentId", "");
        }
        initView();
    }


    @Override
    public View onCreateView(View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }


    /**
     * Any touch that no child view consumes closes the screen.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down.
        if (presenter != null)
            presenter.recycle();
        super.onDestroy();
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_new);
        toolbar.setTitle("视频评论");
        setSupportActionBar(toolbar);
        // 设置可以点击
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 导航图标点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Starts the requests first (click record, optional message-linked comment, first page), then
     * builds the header, list and input bars; results are applied later by the callbacks.
     */
    private void initView() {
        //添加点击用户
        presenter.addClicks(targetId);
        if (!mCommentId.isEmpty()) {
            presenter.getMessageComment(targetId, mCommentId);
        }
        presenter.getCommentData(targetId);
        videoHeader = LayoutInflater.from(this)
                .inflate(R.layout.layout_video_comment_header, (ViewGroup) this.findViewById(android.R.id.content), false);
        videoHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The close controls are looked up in the activity layout, not in videoHeader like the
        // views that follow.
        mFvClose = (FrameLayout) findViewById(R.id.view_commentHeader_ll_close);
        mIvClose = (ImageView) findViewById(R.id.view_commentHeader_iv_close);
        mIvHeader = (ImageView) videoHeader.findViewById(R.id.view_commentHeader_iv_headIcon);
        mTvSName = (TextView) videoHeader.findViewById(R.id.view_commentHeader_tv_sName);
        mTvAddress = (TextView) videoHeader.findViewById(R.id.view_commentHeader_tv_address);
        mTvTags = (TextView) videoHeader.findViewById(R.id.view_commentHeader_tv_tags);
        mTvContent = (ExpandTextView) videoHeader.findViewById(R.id.view_commentHeader_tv_content);

        Glide.with(this).load(mTitleImageUrl)
                .apply(new RequestOptions()
                        .error(R.drawable.img_load_fail)
                        .placeholder(R.drawable.img_load_fail))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIvHeader);
        mTvSName.setText(mTitleName);
        mTvAddress.setText("" + mSAddress);
        mTvContent.setText(mSContent);
        mFvClose.setOnClickListener(headClick);
        mIvClose.setOnClickListener(headClick);
        mIvHeader.setOnClickListener(headClick);
        mTvSName.setOnClickListener(headClick);
        // Long-pressing the address asks for confirmation and then places mSAddress on the
        // clipboard.
        mTvAddress.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new MessageDialog.Builder(VideoCommentActivity.this)
                        // 标题可以不用填写
                        .setTitle(R.string.title_dialog)
                        // 内容必须要填写
                        .setContext("是否要复制地址信息")
                        .setListener(new MessageDialog.Builder.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(VideoCommentActivity.CLIPBOARD_SERVICE);
                                cmb.setText(mSAddress);
                                CustomToast.makeText(VideoCommentActivity.this, "地址信息已复制到粘贴版", 1000).show();
                            }

                        }).show();
                return true;
            }
        });
        initToolbar();
        //RecyclerView相关逻辑
        recyclerView = (LRecyclerView) findViewById(R.id.list_comment);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnLoadMoreListener(this);

        // While the reply bar is open, the first touch on the list only closes it and is consumed,
        // so it neither scrolls nor reaches a row.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ll_private.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }
                return false;
            }
        });

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide loads pause during drag and fling and resume once the list stops; resuming
                // is skipped when the activity is finishing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (!VideoCommentActivity.this.isFinishing()) {
                            Glide.with(VideoCommentActivity.this).resumeRequests();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Glide.with(VideoCommentActivity.this).pauseRequests();
                        break;
                }
            }
        });

        //RecyclerViewAdapter相关逻辑
        circleAdapter = new CommentAllAdapter(this, targetId);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(circleAdapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        // Rows are added only by paging at the bottom through onLoadMore and by the presenter
        // callbacks, not by a pull gesture.
        recyclerView.setPullRefreshEnabled(false);//不允许下拉刷新
        recyclerView.setLoadMoreEnabled(true);//允许加载更多数据

        recyclerView.setFooterViewHint("加载中...", "没有更多数据了", "请检查网络");
        circleAdapter.setCirclePresenter(presenter);
        recyclerView.setNestedScrollingEnabled(false);

        // The keyboard listener and measureCircleItemHighAndCommentItemOffset both turn
        // circlePosition into a list position by adding 2, so they must stay in step with the rows
        // the wrapping adapter puts before the data.
        mLRecyclerViewAdapter.addHeaderView(videoHeader);
        //与评论相关的初始化
        ll_public = (LinearLayout) findViewById(R.id.editTextBodyLl2);
        ll_private = (LinearLayout) findViewById(R.id.editTextBodyLl);
        // Same view as the bound circleEt field; it is the reply bar's input.
        editText = (BaseEditText) findViewById(R.id.circleEt);
        sendIv = (TextView) findViewById(R.id.sendIv);
        // The keyboard's send action triggers the matching send button's click handler, so the
        // checks live in one place.
        circlecommentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendcommentIv.performClick();
                    return true;
                }
                return false;
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendIv.performClick();
                    return true;
                }
                return false;
            }
        });
        // isLogin only prompts and opens the login screen; it does not stop the send below. The
        // reply goes out with commentConfig before the bar is closed, since closing sets
        // commentConfig to null.
        sendIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isLogin();
                if (presenter != null) {
                    String content = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(content.trim())) {
                        Toast.makeText(VideoCommentActivity.this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                        // Returning here leaves the bar and keyboard open so the user can keep
                        // typing.
                        return;
                    }
                    presenter.addComment(content, commentConfig, targetId);
                }
                updateEditTextBodyVisible(View.GONE, null);
            }
        });
        setViewTreeObserver();
    }


    /**
     * Watches every layout pass of bodyLayout to detect the soft keyboard opening, closing or
     * resizing.
     */
    private void setViewTreeObserver() {
        bodyLayout = (RelativeLayout) findViewById(R.id.bodyLayout);
        final ViewTreeObserver swipeRefreshLayoutVTO = bodyLayout.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);

                int statusBarH = ImmersionBar.getStatusBarHeight(VideoCommentActivity.this);//状态栏高度
                int screenH = bodyLayout.getRootView().getHeight();
                if (r.top != statusBarH) {
                    //统一以状态栏高度作为可见区域顶部
                    r.top = statusBarH;
                }

                // Keyboard height is the root height minus the visible frame height. For example,
                // a 2000 px root, a 60 px status bar and a visible bottom of 1200 give 2000 - 1140
                // = 860; with no keyboard and a bottom of 2000 it is 60.
                int keyboardH = screenH - (r.bottom - r.top);
                if (keyboardH == currentKeyboardH) {//有变化时才处理
                    return;
                }
                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = ll_private.getHeight();

                // Values under 150 count as no keyboard, which covers the leftover 60 from the
                // example above; the bar is hidden but commentConfig is kept.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, commentConfig);
                    return;
                }
                //偏移listview
                if (layoutManager != null && commentConfig != null) {
                    // The offset is the row top's distance from the list top, placing the row just
                    // above the reply bar.
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition + 2, getListviewOffset(commentConfig));
                }
            }
        });
    }

    /**
     * 获取ListView偏移量
     */
    private int getListviewOffset(CommentConfigBean commentConfig) {
        // With no selected row, there is nothing to shift.
        if (commentConfig == null) {
            return 0;
        }
        // Subtracts the row and all space taken by the keyboard, the bar, the toolbar and the two
        // top views. Example: 2000 screen, 400 row, 860 keyboard, 120 bar, 150 toolbar, 0
        // background and 50 close give 420; adding a target offset of 100 gives 520, so the
        // target's bottom rather than the row's meets the bar.
        int listviewOffset = screenHeight
                - selectCircleItemH
                - currentKeyboardH
                - editTextBodyHeight
                - toolbar.getHeight()
                - ll_background_ll.getHeight()
                - mFvClose.getHeight();
        listviewOffset = listviewOffset + selectCommentItemOffset;
        return listviewOffset;
    }

    //返回的回调
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open reply bar instead of leaving; the repeat-count check reacts only to
        // the first key-down of a press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (ll_private != null && ll_private.getVisibility() == View.VISIBLE) {
                updateEditTextBodyVisible(View.GONE, null);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * 测量将要评论的Item(圈子和回复)的高度和偏移量
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfigBean commentConfig) {
        if (commentConfig == null)
            return;

        // The row's index among attached children is its list position minus the first visible
        // position; an off-screen row yields null here.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition + 2 - firstPosition);

        // If the row is off screen, the previous height and offset are kept.
        if (selectCircleItem == null) {
            return;
        }
        selectCircleItemH = selectCircleItem.getHeight();
        // For a reply, the offset is summed one parent at a time as parent height minus child
        // bottom, up to the row, then reduced by 20. Example: a comment ending at 80 in a 200 high
        // list, and that list ending at 350 in a 400 high row, gives 120 + 50 - 20 = 150. For any
        // other type the offset is left untouched.
        if (commentConfig.commentType == CommentConfigBean.Type.REPLY) {
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            // If the row has no comment list or the comment view is not attached, the previous
            // offset stays.
            if (commentLv == null) {
                return;
            }
            //找到要回复的评论view,计算出该view距离所属动态底部的距离
            View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
            if (selectCommentItem != null) {
                //选择的commentItem距选择的CircleItem底部的距离
                selectCommentItemOffset = 0;
                View parentView = selectCommentItem;
                do {
                    int subItemBottom = parentView.getBottom();
                    parentView = (View) parentView.getParent();
                    if (parentView != null) {
                        selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                    }
                } while (parentView != null && parentView != selectCircleItem);
                selectCommentItemOffset -= 20;
            }
        } else if (commentConfig.commentType == CommentConfigBean.Type.PUBLIC) {
            // A public reply runs the same walk from the row's text view; the cast throws if that
            // id is bound to another view class.
            View parentView = (ExpandTextView) selectCircleItem.findViewById(R.id.mutualCommentItems_tv_content);
            if (parentView == null) {
                return;
            }
            selectCommentItemOffset = 0;
            do {
                int subItemBottom = parentView.getBottom();
                parentView = (View) parentView.getParent();
                if (parentView != null) {
                    selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                }
            } while (parentView != null && parentView != selectCircleItem);
            selectCommentItemOffset -= 20;
        }
    }


    @Override
    public void deleteComment(String commentId) {
        // Counted down before the search; the first row with the id is removed. If the adapter
        // then reports no items, the first page is requested again.
        commentSizeChange--;
        List<CommentAllBean> data = circleAdapter.getDatas();
        for (int i = 0; i < data.size(); i++) {
            if (commentId.equals(data.get(i).getId())) {
                data.remove(i);
                circleAdapter.notifyDataSetChanged();
                break;
            }
        }
        if (circleAdapter.getItemCount() == 0) {
            presenter.getCommentData(targetId);
        }
    }

    @Override
    public void addFavorite(int circlePosition, FavortItemBean addItem) {
        // circlePosition indexes the adapter's data list directly, without the 2-row shift used
        // for list positions; a null item changes nothing.
        if (addItem != null) {
            circleAdapter.getDatas().get(circlePosition).getFavorters().add(addItem);
            circleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteFavort(int circlePosition, String favortId) {
        // Removes the first like with this id from the row at circlePosition.
        List<FavortItemBean> favortItems = circleAdapter.getDatas().get(circlePosition).getFavorters();
        for (int i = 0; i < favortItems.size(); i++) {
            if (favortId.equals(favortItems.get(i).getId())) {
                favortItems.remove(i);
                circleAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void addComment(int circlePosition, CommentItemBean addItem) {
        // The reply input is cleared and the counter raised even when addItem is null.
        if (addItem != null) {
            circleAdapter.getDatas().get(circlePosition).getComments().add(addItem);
            circleAdapter.notifyDataSetChanged();
        }
        //清空评论文本
        editText.setText("");
        commentSizeChange++;
    }

    @Override
    public void deleteToComment(int circlePosition, String commentId) {
        commentSizeChange--;
        // Removes the first reply with this id from the row at circlePosition; the counter drops
        // whether or not one matched.
        List<CommentItemBean> items = circleAdapter.getDatas().get(circlePosition).getComments();
        for (int i = 0; i < items.size(); i++) {
            if (commentId.equals(items.get(i).getId())) {
                items.remove(i);
                circleAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 显示或隐藏评论的输入框
     *
     * @param visibility      GONE VISIBLE
     * @param commentConfig   评论配置对象
     */
    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfigBean commentConfig) {
        // Overwrites commentConfig on every call, so closing with null drops the current target.
        this.commentConfig = commentConfig;
        ll_private.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            ll_public.setVisibility(View.GONE);
            // Measuring runs while opening, before the keyboard shows, so the layout listener
            // finds the heights ready when the keyboard height changes.
            measureCircleItemHighAndCommentItemOffset(commentConfig);
        } else {
            ll_public.setVisibility(View.VISIBLE);
        }
        if (commentConfig != null && CommentConfigBean.Type.REPLY.equals(commentConfig.commentType)) {
            // A missing reply name is replaced with an empty string on the config object itself,
            // so this hint shows no null.
            if (commentConfig.replyUser.getName() == null) {
                commentConfig.replyUser.setName("");
            }
            editText.setHint("回复 " + commentConfig.replyUser.getName() + ":");
        } else if (commentConfig != null && CommentConfigBean.Type.PUBLIC.equals(commentConfig.commentType)) {
            // A public reply addresses the author of the row at circlePosition.
            editText.setHint("回复 " + circleAdapter.getDatas().get(commentConfig.circlePosition).getUser().getName() + ":");
        } else {
            editText.setHint("说点什么吧");
        }
        // Showing requests focus before opening the keyboard, and hiding closes it; other
        // visibility values leave the keyboard alone.
        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            //弹出键盘
            CommonUtil.showSoftInput(editText.getContext(), editText);

        } else if (View.GONE == visibility) {
            //隐藏键盘
            CommonUtil.hideSoftInput(editText.getContext(), editText);
        }

    }


    //拦截提问返回数据并展示
    @Override
    public void getMessageCommentDataSuucess(List<CommentAllBean> messageComment) {
        // The message-linked comment goes on top of the list, whichever of the two first loads
        // answers first. It is marked grey at its last index so it stands out from the others.
        circleAdapter.getDatas().addAll(0, messageComment);
        // With an empty result this passes -1.
        circleAdapter.setGreyIndex(messageComment.size() - 1);
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCommentDataSuccess(List<CommentAllBean> datas, boolean isCollected, boolean isApplauded, int serviceDataTotal) {
        // Resets the page count, so it covers only what this load and later pages add.
        this.loadDataTotal = 0;
        this.isCollected = isCollected;
        this.isApplauded = isApplauded;
        refreshStatus();//刷新点赞收藏状态
        recyclerView.setLoadMoreEnabled(true);
        // Ends the list's loading state, using the same 10 as the paging callbacks and the
        // threshold in pullBlackSuccess.
        recyclerView.refreshComplete(10);
        this.serviceDataTotal = serviceDataTotal;
        if (null != datas && datas.size() > 0) {
            // When opened for one comment, the message-linked rows are kept and the page is
            // appended; otherwise the list is replaced. A null or empty page leaves the list as it
            // is.
            if (mCommentId.isEmpty()) {
                circleAdapter.getDatas().clear();
            }
            circleAdapter.addDatas(datas);
            loadDataTotal += datas.size();
            circleAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getCommentDataFail(String msg) {
        CustomToast.makeText(this, msg, 1000).show();
    }


    @Override
    public void loadData(int pullRefreshOrUploadRefresh, List<CommentAllBean> datas) {

    }


    @Override
    public void getMoreDataSuccess(List<CommentAllBean> datas) {
        // Ends loading first, so the footer recovers on an empty page too.
        recyclerView.refreshComplete(10);
        if (null != datas && datas.size() > 0) {
            circleAdapter.addDatas(datas);
            // Notifies only the appended range: 10 rows plus 10 new ones notifies positions 10 to
            // 19 of the data list.
            circleAdapter.notifyItemRangeInserted(circleAdapter.getDatas().size() - datas.size(), datas.size());
            loadDataTotal += datas.size();
        }
    }

    @Override
    public void getMoreDataFail(String msg) {
        recyclerView.refreshComplete(10);
        CustomToast.makeText(this, msg, 1000).show();
    }

    //评论发布成功
    @Override
    public void releaseCommentSuccess(String ret, String userid, String content) {
        circlecommentEt.setText("");
        // The new comment is built locally from the user id and text and put first, without a
        // reload.
        CommentAllBean circleItem = SimulationDataUtil.createCommentDatas(userid, content);

        circleAdapter.getDatas().add(0, circleItem);
        circleAdapter.notifyDataSetChanged();
        commentSizeChange++;
    }

    @Override
    public void releaseCommentError(String ret) {
        CustomToast.makeText(this, ret, 1000).show();
    }

    @Override
    public void refreshLikeNoteSuccess(String ret) {
        // The flag flips only after the server confirms, and the icons follow it.
        if (isApplauded) {
            isApplauded = false;
        } else {
            isApplauded = true;
        }
        refreshStatus();
        CustomToast.makeText(this, ret, 1000).show();
    }

    @Override
    public void refreshLikeNoteError(String msg) {
        CustomToast.makeText(this, msg, 1000).show();
    }

    @Override
    public void refreshCollectSuccess(String ret) {
        if (isCollected) {
            isCollected = false;
        } else {
            isCollected = true;
        }
        refreshStatus();
        CustomToast.makeText(this, ret, 1000).show();
    }

    @Override
    public void refreshCollectError(String msg) {
        CustomToast.makeText(this, msg, 1000).show();
    }

    @Override
    public void pullBlackSuccess(String msg, String userId) {
        // Works on a copy, walking backward so removals do not shift rows still to visit. Rows by
        // the user are dropped; in other rows, replies by the user are removed in place on the
        // shared row objects.
        List<CommentAllBean> beanList = new ArrayList<>(circleAdapter.getDatas());
        int originSize = beanList.size();
        for (int i = originSize - 1; i >= 0; i--) {
            CommentAllBean CommentAllBean = beanList.get(i);
            if (CommentAllBean.getUser().getId().equals(userId)) {
                beanList.remove(CommentAllBean);
            } else {
                if (CommentAllBean.getComments() == null || CommentAllBean.getComments().size() <= 0)
                    continue;
                for (int j = CommentAllBean.getComments().size() - 1; j >= 0; j--) {
                    CommentItemBean bean = CommentAllBean.getComments().get(j);
                    if (bean.getUser().getId().equals(userId))
                        CommentAllBean.getComments().remove(bean);
                }
            }
        }
        circleAdapter.getDatas().clear();
        circleAdapter.setDatas(beanList);
        circleAdapter.notifyDataSetChanged();
        // If whole rows went and fewer than 10 remain, the next page is fetched: 12 rows with 3 by
        // the user leave 9. Removing only replies does not trigger this.
        if (beanList.size() < 10 && beanList.size() != originSize) {
            onLoadMore();
        }

    }

    @Override
    public void pullBlackError(String msg) {
        CustomToast.makeText(this, msg, 1000).show();
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    @Override
    public String getContent() {
        // Returns the bottom bar's text untrimmed; the send check trims it, but the posted text is
        // this raw value.
        return circlecommentEt.getText().toString();
    }

    @Override
    public String getUserId_2() {
        return UserUtil.getUserIdStr(MyApplication.instance);
    }

    /**
     * 收藏、点赞、发布评论的点击处理
     */
    @OnClick({R.id.collectIv, R.id.likeIv, R.id.sendcommentIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each action passes the state before the click as 1 or 0; the flag itself changes
            // only in the success callback.
            case R.id.collectIv://收藏
                isLogin();
                presenter.saveAndUpdateNoteCollect(getTargetId(), 0, isCollected ? 1 : 0);
                break;
            case R.id.likeIv://点赞
                isLogin();
                presenter.saveAndUpdateNoteApplaud(getTargetId(), 0, isApplauded ? 1 : 0);
                break;
            case R.id.sendcommentIv://点击评论
                isLogin();
                // An empty bottom-bar comment shows a toast and leaves the bars as they are.
                if (!getContent().trim().isEmpty()) {
                    presenter.releaseComment(getUserId_2(), getTargetId(), 0, getContent());
                    updateEditTextBodyVisible(View.GONE, null);
                } else {
                    CustomToast.makeText(this, "评论不能为空", 1000).show();
                }
                break;
        }
    }

    /**
     * Registered on the close frame, close icon, avatar and name: the avatar and name open the
     * scenic homepage, the close icon finishes, and other ids do nothing.
     */
    View.OnClickListener headClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_commentHeader_tv_sName:
                case R.id.view_commentHeader_iv_headIcon:
                    enterScenicHomepage();
                    break;
                case R.id.view_commentHeader_iv_close:
                    finish();
                    break;
            }
        }
    };

    private void enterScenicHomepage() {
        Intent intent = new Intent(this, ScenicHomepageActivity.class);
        // The id received as keyScenicId is passed on under hot_people_id.
        intent.putExtra("hot_people_id", mSId);
        startActivity(intent);
    }

    private void isLogin() {
        // Shows a toast and opens the login screen when not logged in; it returns nothing, so
        // callers carry on either way.
        if (!UserUtil.getIsLogin(MyApplication.instance)) {
            CustomToast.makeText(this, "您尚未登录，请登录后操作", 1000).show();
            startActivity(new Intent(this, C_LoginActivity.class));
        }

    }

    private void refreshStatus() {
        // Each icon shows the pressed or normal drawable from its flag.
        if (isApplauded) {
            likeIv.setImageResource(R.drawable.icon_dz_p);
        } else {
            likeIv.setImageResource(R.drawable.icon_dz_n);
        }
        if (isCollected) {
            collectIv.setImageResource(R.drawable.icon_sc_p);
        } else {
            collectIv.setImageResource(R.drawable.icon_sc_n);
        }
    }

    //返回并刷新上页界面
    @Override
    public void finish() {
        // The toolbar, close icon, outside touch and back key all end here, so the change count
        // reaches the caller, under RESULT_CANCELED; the slide animation is set after
        // super.finish.
        Intent intent = new Intent();
        intent.putExtra("keyCommentChangeNum", commentSizeChange);
        setResult(Activity.RESULT_CANCELED, intent);
        super.finish();
        overridePendingTransition(R.anim.window_bottom_in, R.anim.window_bottom_out);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page while fewer rows are loaded than the server reports; otherwise
        // the footer switches to its no-more-data state. pullBlackSuccess also calls this.
        if (loadDataTotal < serviceDataTotal) {
            presenter.getMoreData(targetId);
        } else {
            recyclerView.setNoMore(true);
        }
    }
}
