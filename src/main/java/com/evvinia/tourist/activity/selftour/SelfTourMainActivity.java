/*
 * Shows a searchable, filterable, paged list of self-guided tours and sends the user on to tour
 * details, guide profiles, filter pickers or creating a tour. The activity is the view for
 * SelfTourMainPresenter. User actions store the committed search text, the start and end addresses
 * and the date range in fields, then call loadData or loadMoreData. The presenter reads those
 * fields back through the getters and reports results through the success and error callbacks.
 * Paging compares the number of rows loaded with the server total. The add button checks login
 * first, then guide status, then any existing order, and only then opens the release screen.
 */
package com.evvinia.tourist.activity.selftour;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.LookUserHomeActivity;
import com.evvinia.tourist.activity.UserVerifiedActivity;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.selftour.SelfTourListBean;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.customview.ListLoadMoreView;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.SearchEditText;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.CalendarDialog;
import com.evvinia.tourist.dialog.newdialog.ImgMessageDialog;
import com.evvinia.tourist.presenter.selftour.SelfTourMainPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.PackageVersionUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.selftour.ISelfTourMainView;

/**
 * Registers itself for several roles: adapter item clicks and child clicks, swipe-to-refresh, and
 * View.OnClickListener, which is used as the loading layout's retry listener.
 */
public class SelfTourMainActivity extends BaseActivity<ISelfTourMainView, SelfTourMainPresenter> implements ISelfTourMainView,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search_et)
    SearchEditText searchEt;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    @BindView(R.id.selfTourMain_rv_tourlist)
    RecyclerView mRvTourlist;
    @BindView(R.id.selfTourMain_loading)
    LoadingLayout mLoading;
    @BindView(R.id.selfTourMain_fab_addin)
    FloatingActionButton mFabAddin;
    @BindView(R.id.selfTourMain_swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.selfTourMain_tv_startAddress)
    TextView mTvStartAddress;
    @BindView(R.id.selfTourMain_iv_startAddress)
    ImageView mIvStartAddress;
    @BindView(R.id.selfTourMain_ll_startAddress)
    LinearLayout selfTourMainLlStartAddress;
    @BindView(R.id.selfTourMain_iv_endAddress)
    ImageView mIvEndAddress;
    @BindView(R.id.selfTourMain_tv_endAddress)
    TextView mTvEndAddress;
    @BindView(R.id.selfTourMain_ll_endAddress)
    LinearLayout selfTourMainLlEndAddress;
    @BindView(R.id.selfTourMain_iv_date)
    ImageView mIvDate;
    @BindView(R.id.selfTourMain_tv_date)
    TextView mTvDate;
    @BindView(R.id.selfTourMain_ll_date)
    LinearLayout selfTourMainLlDate;

    /**
     * Result code the detail screen returns when the opened tour was deleted; onItemClick removes
     * that row when it sees this value (0x0010, that is 16).
     */
    public static final int RESULT_CODE_DELETE_ORDER = 0x0010;

    /**
     * Same instance that createPresenter returns, kept so that listeners and callbacks can call it
     * directly.
     */
    private SelfTourMainPresenter mPresenter;
    private BaseQuickAdapter mAdapter;
    /**
     * Last committed search text, set by the keyboard search action, the search button or clearing
     * the box. The presenter reads this through getSearch, so text that is typed but not committed
     * does not change the query.
     */
    private String mOldSearchTxt = "";
    /**
     * An empty or null address means no start filter; reStartAddress then shows the placeholder
     * label.
     */
    private String mStartAddress = "";
    private String mEndAddress = "";
    /**
     * Date range filter, where 0 means unset; reDate treats the filter as inactive if either end
     * is 0.
     */
    private long mStartDate;
    private long mEndDate;

    /**
     * Row total the server reports for the current query. Example: with a total of 25, pages of
     * 10, 10 and 5 bring loadDataTotal to 25, after which load-more calls loadMoreEnd.
     */
    private int serviceDataTotal = 0;
    private int loadDataTotal = 0;

    @Override
    protected SelfTourMainPresenter createPresenter() {
        // Creates the presenter bound to this view and keeps it in mPresenter.
        mPresenter = new SelfTourMainPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selftour_main);
        // Binding must happen before initToolBar and initView, which use the annotated fields;
        // initData runs last so the adapter and listeners exist before the first result arrives.
        ButterKnife.bind(this);
        initToolBar();
        initView();
        initData();
    }

    private void initToolBar() {
        // ImmersionBar.setTitleBar offsets the toolbar so it sits below the status bar in
        // immersive layouts.
        ImmersionBar.setTitleBar(this, toolbar);
    }

    private void initView() {
        // The loading state stays until loadDataSuccess or loadDataError replaces it. Because this
        // activity is the retry listener, a retry tap goes through onClick to onRefresh.
        mLoading.showLoading();
        mLoading.setRetryListener(this);

        searchEt.setHint("九寨沟");
        searchTv.setTextColor(ContextCompat.getColor(this, R.color.tv_font_black));

        mSwipe.setOnRefreshListener(this);
        initRecycler();

        //搜索框的键盘搜索键点击回调
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action commits the text and reloads. Returning true consumes
                // it, and other actions return false so they keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mOldSearchTxt = searchEt.getText().toString();
                    mPresenter.loadData();
                    return true;
                }
                return false;
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the box becomes empty, the empty text is committed and the list reloads at
                // once, so clearing drops the text filter without pressing search. Address and
                // date filters stay as they are, and non-empty edits trigger nothing.
                if (searchEt.getText().length() == 0) {
                    mOldSearchTxt = searchEt.getText().toString();
                    mPresenter.loadData();
                }
            }
        });

    }

    /**
     * Builds the adapter that binds each RowsBean to the item layout, then wires clicks, paged
     * loading and the scroll behaviour of the add button.
     */
    private void initRecycler() {

        (mAdapter = new BaseQuickAdapter<SelfTourListBean.RowsBean, BaseViewHolder>(R.layout.item_selftour_list) {
            @Override
            protected void convert(BaseViewHolder helper, SelfTourListBean.RowsBean item) {
                ImageView ivCover = helper.getView(R.id.item_selfTourList_iv_cover);
                // The cover image loads without a placeholder, while the avatar below falls back
                // to a default head image and is cropped to a circle.
                Glide.with(mContext).load(item.getHref()).into(ivCover);

                RequestOptions options = new RequestOptions().error(R.drawable.icon_user_head_detail).placeholder(R.drawable.icon_user_head_detail);
                ImageView ivHead = helper.getView(R.id.item_selfTourList_iv_head);
                Glide.with(mContext).load(item.getIco()).apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);

                helper.setText(R.id.item_selfTourList_tv_userName, item.getNickName());
                //留下Click事件可回调
                helper.addOnClickListener(R.id.item_selfTourList_iv_head);
                helper.addOnClickListener(R.id.item_selfTourList_tv_userName);
                // Start and end timestamps are each formatted with the pattern MM.dd and joined by
                // a dash, for example "05.01-05.03".
                helper.setText(R.id.item_selfTourList_tv_playTime, TimeUntils.stampToDateNoTime(item.getStartTime(), "MM.dd") + "-" + TimeUntils.stampToDateNoTime(item.getEndTime(), "MM.dd"));
                helper.setText(R.id.item_selfTourList_tv_title, item.getCopywriting());
                helper.setText(R.id.item_selfTourList_tv_startAddress, item.getStartPlace());
                helper.setText(R.id.item_selfTourList_tv_linePoint, item.getPlacePoint());
            }
        }).setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setLoadMoreView(new ListLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 500 ms before deciding. If fewer rows are loaded than the server total,
                // the next page is requested; otherwise the footer is switched to its end state
                // and stops asking.
                mRvTourlist.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadDataTotal < serviceDataTotal) {
                            mPresenter.loadMoreData();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                }, 500);
            }
        }, mRvTourlist);

        mRvTourlist.setLayoutManager(new LinearLayoutManager(this));
        mRvTourlist.setAdapter(mAdapter);

        // Hides the add button while scrolling down and shows it again while scrolling up
        mRvTourlist.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean visible = true;
            int distance = 0;


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // distance only grows in the direction that would change state: down while the
                // button is shown, up while it is hidden. The check runs before the current dy is
                // added, so the animation fires on the event after the slop is passed. With a slop
                // of 8, two downward scrolls of 5 give 10, and the third event hides the button
                // and resets distance.
                if (distance < -ViewConfiguration.getTouchSlop() && !visible) {
                    ViewCompat.animate(mFabAddin).translationY(0).setInterpolator(new DecelerateInterpolator(3f));
                    distance = 0;
                    visible = true;
                } else if (distance > ViewConfiguration.getTouchSlop() && visible) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFabAddin.getLayoutParams();
                    // The hide offset is the button height plus its top and bottom margins, which
                    // moves it fully below its resting place. The cast requires the button's
                    // parent to give FrameLayout params.
                    ViewCompat.animate(mFabAddin).translationY(mFabAddin.getHeight() + layoutParams.bottomMargin + layoutParams.topMargin).setInterpolator(new AccelerateInterpolator(3f));
                    distance = 0;
                    visible = false;
                }
                // Scrolling against the pending change adds nothing to distance, so short
                // reversals do not cancel the accumulated amount.
                if ((dy > 0 && visible) || (dy < 0 && !visible)) {
                    distance += dy;
                }
            }
        });
    }

    private void initData() {
        // First page load; mLoading is already showing the loading state.
        mPresenter.loadData();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen with the row id under "keyOrderId". If the result is
        // RESULT_CODE_DELETE_ORDER, the row at the clicked position is removed locally without
        // reloading.
        Intent intent = new Intent(this, SelfTourDetailActivity.class);
        Bundle bundle = new Bundle();
        // The cast relies on the adapter holding only RowsBean items.
        bundle.putString("keyOrderId", ((SelfTourListBean.RowsBean) mAdapter.getItem(position)).getId());
        intent.putExtras(bundle);
        startActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_CODE_DELETE_ORDER) {
                    mAdapter.remove(position);
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The avatar and the name are both child click targets set in convert, and both open the
        // guide's home page using getGuideId under "keyUserId".
        if (view.getId() == R.id.item_selfTourList_iv_head || view.getId() == R.id.item_selfTourList_tv_userName) {
            Intent intent = new Intent(this, LookUserHomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("keyUserId", ((SelfTourListBean.RowsBean) mAdapter.getItem(position)).getGuideId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick({R.id.iv_back, R.id.selfTourMain_ll_startAddress, R.id.selfTourMain_ll_endAddress, R.id.search_tv, R.id.selfTourMain_ll_date, R.id.selfTourMain_fab_addin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            //search
            case R.id.search_tv:
                // The search button clears the address and date filters and resets their
                // indicators before committing the text, so a button search always queries by text
                // alone.
                mStartAddress = "";
                mEndAddress = "";
                mStartDate = 0;
                mEndDate = 0;
                reStartAddress();
                reEndAddress();
                reDate();
                mOldSearchTxt = searchEt.getText().toString();
                mPresenter.loadData();
                break;
            case R.id.selfTourMain_ll_date:
                // The calendar opens preset to the current range. A selection stores both ends,
                // updates the indicator and reloads with the spinner showing.
                new CalendarDialog.Builder(this)
                        .setStartData(mStartDate)
                        .setEndData(mEndDate)
                        .setListener(new CalendarDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, long startDate, long endDate) {
                                mStartDate = startDate;
                                mEndDate = endDate;
                                reDate();
                                onRefresh();
                            }
                        }).show();
                break;
            case R.id.selfTourMain_ll_startAddress:
                // The start picker receives the current name and keySelectCity set to true. On
                // RESULT_OK it reads keySelectPoiName, defaulting to empty; any other result
                // leaves the filter unchanged.
                Intent intent = new Intent(this, SelfTourAddressSelectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("keySelectPoiName", mStartAddress);
                bundle.putBoolean("keySelectCity", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            mStartAddress = data.getExtras().getString("keySelectPoiName", "");
                            reStartAddress();
                            onRefresh();
                        }
                    }
                });
                break;
            case R.id.selfTourMain_ll_endAddress:
                // Same flow as the start picker, but without the keySelectCity flag.
                Intent intent2 = new Intent(this, SelfTourAddressSelectActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("keySelectPoiName", mEndAddress);
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            mEndAddress = data.getExtras().getString("keySelectPoiName", "");
                            reEndAddress();
                            onRefresh();
                        }
                    }
                });
                break;
            case R.id.selfTourMain_fab_addin:
                // A user who is not logged in gets a toast and the login screen, and the method
                // returns before the waiting dialog is shown. Every later branch hides that dialog
                // in its callback.
                if (!UserUtil.getIsLogin(MyApplication.instance)) {
                    ToastUtils.show("您尚未登录，请登录后操作");
                    startActivity(C_LoginActivity.class);
                    return;
                }
                showWaitingDialog(getDialogTip());
                //判断登录状态，请求是否是导游
                if (UserUtil.getUserIsGuide(MyApplication.instance)) {
                    mPresenter.getUserSelfTourSize();
                } else {
                    mPresenter.getUserIsGuide();
                }
                break;
        }
    }

    @Override
    public void reStartAddress() {
        // A null or empty address shows the placeholder text with a black arrow; a chosen address
        // shows its name highlighted with an orange arrow. This is called after every change to
        // the address.
        if (mStartAddress == null || mStartAddress.isEmpty()) {
            mTvStartAddress.setText(getString(R.string.selfTour_startAddress));
            mTvStartAddress.setTextColor(ContextCompat.getColor(this, R.color.tv_font_black));
            mIvStartAddress.setImageResource(R.drawable.icon_drop_down_black);
        } else {
            mTvStartAddress.setText(mStartAddress);
            mTvStartAddress.setTextColor(ContextCompat.getColor(this, R.color.color_FFD800));
            mIvStartAddress.setImageResource(R.drawable.icon_drop_down_orange);
        }
    }

    @Override
    public void reEndAddress() {
        // Mirrors reStartAddress for the end address filter.
        if (mEndAddress == null || mEndAddress.isEmpty()) {
            mTvEndAddress.setText(getString(R.string.selfTour_endAddress));
            mTvEndAddress.setTextColor(ContextCompat.getColor(this, R.color.tv_font_black));
            mIvEndAddress.setImageResource(R.drawable.icon_drop_down_black);
        } else {
            mTvEndAddress.setText(mEndAddress);
            mTvEndAddress.setTextColor(ContextCompat.getColor(this, R.color.color_FFD800));
            mIvEndAddress.setImageResource(R.drawable.icon_drop_down_orange);
        }
    }


    @Override
    public void reDate() {
        // The date label text is never changed here, only its colour and the arrow icon.
        if (mStartDate == 0 || mEndDate == 0) {
            mTvDate.setTextColor(ContextCompat.getColor(this, R.color.tv_font_black));
            mIvDate.setImageResource(R.drawable.icon_drop_down_black);
        } else {
            mTvDate.setTextColor(ContextCompat.getColor(this, R.color.color_FFD800));
            mIvDate.setImageResource(R.drawable.icon_drop_down_orange);
        }
    }

    @Override
    public void loadDataSuccess(SelfTourListBean selfTourListBean) {
        // Replaces the whole list after a fresh query and stops the refresh spinner in both
        // branches. Non-empty rows set the server total, reset the loaded count to this page's
        // size and swap in the new data. Empty or null rows show the empty state and leave the
        // adapter data and both counters as they were.
        mSwipe.setRefreshing(false);
        if (selfTourListBean.getRows() != null && selfTourListBean.getRows().size() > 0) {
            mLoading.showContent();
            serviceDataTotal = selfTourListBean.getTotal();
            // Ends any load-more still in progress before the data is replaced.
            mAdapter.loadMoreComplete();
            loadDataTotal = 0;
            loadDataTotal = selfTourListBean.getRows().size();
            mAdapter.setNewData(selfTourListBean.getRows());
        } else {
            mLoading.setEmptyText("没有找到相关内容，搜搜其他的吧");
            mLoading.showEmpty();
        }
    }

    @Override
    public void loadDataError(String message) {
        // Shows the error state, whose retry returns through onClick to onRefresh.
        mLoading.showError();
        mSwipe.setRefreshing(false);
        CustomToast.makeText(this, message, 1000).show();
    }

    @Override
    public void loadDataMoreSuccess(SelfTourListBean selfTourListBean) {
        // Appends the page and adds its size to loadDataTotal, so the next load-more check
        // compares the right count.
        mAdapter.loadMoreComplete();
        loadDataTotal = loadDataTotal + selfTourListBean.getRows().size();
        mAdapter.addData(selfTourListBean.getRows());
    }

    @Override
    public void loadDataMoreError(String message) {
        // Lets the footer accept another load-more; loadDataTotal is unchanged because no rows
        // were added.
        mAdapter.loadMoreComplete();
        CustomToast.makeText(this, message, 1000).show();
    }

    @Override
    public void getUserSelfTourSizeSuccess(String orderNo) {
        hideWaitingDialog();
        // A null or empty order number, or a debug build, goes straight to the release screen.
        // Otherwise a dialog offers to open the existing order, passing it as "keyOrderNo".
        if (orderNo == null || orderNo.isEmpty() || PackageVersionUtils.isApkInDebug(this)) {
            startActivity(SelfTourReleaseActivity.class);
        } else {
            new ImgMessageDialog.Builder(this)
                    .setListener(new ImgMessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            Intent intent = new Intent(SelfTourMainActivity.this, SelfTourOrderMineActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("keyOrderNo", orderNo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }).show();
        }
    }

    @Override
    public void getUserSelfTourSizeError(String message) {
        // Hides the waiting dialog shown by the add button and reports the message.
        hideWaitingDialog();
        CustomToast.makeText(this, message, 1000).show();
    }

    @Override
    public void onGetUserIsGuideOver(boolean isGuide) {
        // The waiting dialog is hidden before getUserSelfTourSize is called, so that follow-up
        // request runs without it; a user who is not a guide is sent to the verification screen.
        hideWaitingDialog();
        if (isGuide) {
            mPresenter.getUserSelfTourSize();
        } else {
            startActivity(UserVerifiedActivity.class);
        }
    }

    @Override
    public String getSearch() {
        // Returns the committed text, not the current contents of the search box.
        return mOldSearchTxt;
    }

    @Override
    public String getStartAddress() {
        // Read by the presenter when building the query; empty means no start filter.
        return mStartAddress;
    }

    @Override
    public String getEndAddress() {
        return mEndAddress;
    }

    @Override
    public long getStartDate() {
        // Read by the presenter when building the query; 0 means no date filter.
        return mStartDate;
    }

    @Override
    public long getEndDate() {
        return mEndDate;
    }

    @Override
    public void onRefresh() {
        // Shared by swipe, filter changes and retry. The spinner is set explicitly because
        // programmatic calls do not show it on their own.
        mSwipe.setRefreshing(true);
        mPresenter.loadData();
    }

    @Override
    public void onClick(View v) {
        // In the shown code this listener is only registered as the loading layout's retry
        // handler, so it reloads the list.
        onRefresh();
    }
}
