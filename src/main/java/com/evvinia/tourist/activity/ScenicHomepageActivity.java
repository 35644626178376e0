/*
 * Shows a scenic spot's profile page: a collapsing header with its images, name, address,
 * introduction, counts and follow buttons, above a two-column staggered grid of video items with
 * pull-to-refresh and paged load-more. onCreate binds the views and runs the init steps, and
 * initData reads the spot id and asks the presenter for the detail. getScenicUserDetailSuccess
 * fills the header and calls onRefresh, which requests the first grid page. The presenter answers
 * through the IScenicHomePageView callbacks and reads the id through getScenicId. Paging shares
 * the counters serviceDataTotal and loadDataTotal, and follow state lives in mAttentionType and
 * mDetailBean.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.CollectsAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.CollectBean;
import com.evvinia.tourist.bean.CollectListBean;
import com.evvinia.tourist.bean.ScenicUserDetailBean;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.StaggeredGridDecoration;
import com.evvinia.tourist.customview.XCollapsingToolbarLayout;
import com.evvinia.tourist.presenter.ScenicHomePagePresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.FormatUtils;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IScenicHomePageView;

/**
 * Acts both as the view the presenter calls back and as the swipe layout's refresh listener, so a
 * pull gesture and the code paths that reload the grid all end in onRefresh.
 */
public class ScenicHomepageActivity extends BaseActivity<IScenicHomePageView, ScenicHomePagePresenter> implements IScenicHomePageView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back_topic)
    ImageView ivBackTopic;
    @BindView(R.id.toolbar_topic)
    CustomToolbar toolbarTopic;
    @BindView(R.id.scenicHomePage_iv_background)
    ImageView scenicHomePageIvBackground;
    @BindView(R.id.toolbar_layout_topic)
    XCollapsingToolbarLayout toolbarLayoutTopic;
    @BindView(R.id.app_bar_topic)
    AppBarLayout appBarTopic;
    @BindView(R.id.scenicHomePage_iv_head)
    ImageView scenicHomePageIvHead;
    @BindView(R.id.scenicHomePage_tv_name)
    TextView scenicHomePageTvName;
    @BindView(R.id.scenicHomePage_tv_address)
    TextView scenicHomePageTvAddress;
    @BindView(R.id.scenicHomePage_tv_content)
    TextView scenicHomePageTvContent;
    @BindView(R.id.scenicHomePage_tv_showAll)
    TextView scenicHomePageTvShowAll;
    @BindView(R.id.scenicHomePage_tv_sizeSubscribe)
    TextView scenicHomePageTvSizeSubscribe;
    @BindView(R.id.scenicHomePage_tv_sizeLike)
    TextView scenicHomePageTvSizeLike;
    @BindView(R.id.scenicHomePage_tv_sizeCollect)
    TextView scenicHomePageTvSizeCollect;
    @BindView(R.id.ll_view_header)
    LinearLayout llViewHeader;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scenicHomePage_cb_subscribe)
    ImageView scenicHomePageCbSubscribe;
    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;
    @BindView(R.id.scenicHomePage_tv_empty)
    TextView scenicHomePageTvEmpty;
    @BindView(R.id.scenicHomePage_toolBar_iv_subscribe)
    ImageView scenicHomePageToolBarIvSubscribe;
    @BindView(R.id.scenicHomePage_toolBar_iv_head)
    ImageView scenicHomePageToolBarIvHead;
    @BindView(R.id.scenicHomePage_toolBar_tv_name)
    TextView scenicHomePageToolBarTvName;
    @BindView(R.id.scenicHomePage_toolBar_v_line)
    View scenicHomePageToolBarVLine;
    @BindView(R.id.scenicHomePage_toolBar_ll_info)
    LinearLayout scenicHomePageToolBarLlInfo;

    /**
     * Assigned only in createPresenter; initView hands this field to the adapter and every request
     * goes through it, so it must already be set when onCreate's init steps run.
     */
    private ScenicHomePagePresenter scenicHomePagePresenter;
    private CollectsAdapter mainAdapter;
    /**
     * Taken only from the first page's total and compared with loadDataTotal by load-more. For
     * example, with a total of 25 and pages of 10, the first page leaves 10 of 25, two more loads
     * reach 25, and the next request ends loading.
     */
    private int serviceDataTotal = 0;//数据总量
    private int loadDataTotal = 0;//已经加载的数量
    /**
     * Holds the hot_people_id extra read in initData; getScenicId hands it out.
     */
    private String mScenicId;
    //关注状态: true，已关注   false 未关注
    private boolean mAttentionType = false;
    //请求码
    private static final int REQUEST_VIDEO_DETAIL = 0x10;
    /**
     * Kept from the last successful detail load so attentionSuccess can adjust its follower count;
     * it stays null if the detail never arrived.
     */
    private ScenicUserDetailBean mDetailBean;

    @Override
    protected ScenicHomePagePresenter createPresenter() {
        scenicHomePagePresenter = new ScenicHomePagePresenter(this);
        return scenicHomePagePresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_homepage);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusTextColor(true, this);

        // Views are bound before these steps touch them, and initData runs last because it may
        // finish the activity and it starts the first request.
        initView();
        initToolbar();
        initappBar();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the video page opened by an item click reloads the grid;
        // other returns keep the current list.
        if (requestCode == REQUEST_VIDEO_DETAIL && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    private void initToolbar() {
        //沉浸式
        ImmersionBar.setTitleBar(this, toolbarTopic);
        setSupportActionBar(toolbarTopic);
        //去掉默认的标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The centre title is set but coloured fully transparent just below, so the name seen in
        // the bar comes from the toolbar info row.
        toolbarTopic.setCenterTitle("景区名称");
        toolbarTopic.setCenterSize(17);
        //设置标题透明度
        toolbarTopic.setCenterTitleColor(Color.argb(0, 0, 0, 0));
    }

    /**
     * Starts in the expanded look: white back arrow, toolbar info row and divider hidden, and
     * light status bar text; the scrim listener swaps these whenever the collapsing layout shows
     * or hides its scrim.
     */
    private void initappBar() {
        ivBackTopic.setImageResource(R.drawable.icon_back_white);
        scenicHomePageToolBarLlInfo.setVisibility(View.GONE);
        scenicHomePageToolBarVLine.setVisibility(View.GONE);
        getStatusBarConfig().statusBarDarkFont(false, 0.2f).init();
        toolbarLayoutTopic.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean isScrimShown) {
                // With the scrim shown, the bar gets a dark back arrow, the compact avatar and
                // name row, the divider and dark status bar text; the other branch restores the
                // expanded look.
                if (isScrimShown) {
                    ivBackTopic.setImageResource(R.drawable.icon_back_black);
                    scenicHomePageToolBarLlInfo.setVisibility(View.VISIBLE);
                    scenicHomePageToolBarVLine.setVisibility(View.VISIBLE);
                    //设置黑色
                    getStatusBarConfig().statusBarDarkFont(true, 0.2f).init();
                } else {
                    ivBackTopic.setImageResource(R.drawable.icon_back_white);
                    scenicHomePageToolBarLlInfo.setVisibility(View.GONE);
                    scenicHomePageToolBarVLine.setVisibility(View.GONE);
                    getStatusBarConfig().statusBarDarkFont(false, 0.2f).init();
                }
            }
        });
    }

    private void initView() {
        // 这里2，说明View水平显示数量为2
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //item固定不乱序
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        // 添加分割线
        recyclerView.addItemDecoration(new StaggeredGridDecoration(SizeUtils.dp2px(this,8)));
        // The adapter is built with the presenter, so this line relies on createPresenter having
        // run already.
        mainAdapter = new CollectsAdapter(R.layout.item_collect, scenicHomePagePresenter);
        recyclerView.setAdapter(mainAdapter);
        swipe.setOnRefreshListener(this);
        mainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check waits 500 ms and reads the counters when it runs. Once loadDataTotal
                // reaches serviceDataTotal, loadMoreEnd stops the footer from asking again.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadDataTotal < serviceDataTotal) {
                            //数据未加载完，继续加载
                            scenicHomePagePresenter.getDataGridMoreData();
                        } else {
                            //数据已经全部加载，结束加载
                            mainAdapter.loadMoreEnd();
                        }
                    }
                }, 500);
            }
        });

        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //详情页面，返回时是否刷新-。
                Intent intent = new Intent(ScenicHomepageActivity.this, VideoPlayerDetailActivity.class);
                Bundle bundle = new Bundle();
                // The id comes from the adapter item at the clicked position, and the request code
                // lets onActivityResult recognise this return.
                bundle.putString("keyVideoId", ((CollectBean) mainAdapter.getItem(position)).getId());
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        mScenicId = intent.getStringExtra("hot_people_id");
        // Both a missing and an empty id close the page with a toast and return, so no presenter
        // call is made.
        if (mScenicId==null||mScenicId.isEmpty()){
            CustomToast.makeText(ScenicHomepageActivity.this, "无法查看该景区", 1000).show();
            finish();
            return;
        }
        // The grid is not requested here; it loads only after the detail succeeds, from
        // getScenicUserDetailSuccess.
        scenicHomePagePresenter.getScenicUserDetail();
    }

    @OnClick({R.id.iv_back_topic, R.id.scenicHomePage_cb_subscribe,R.id.scenicHomePage_toolBar_iv_subscribe,R.id.scenicHomePage_tv_showAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_topic:
                finish();
                break;
            case R.id.scenicHomePage_tv_showAll:
                // Lifting the line cap shows the whole introduction; the link hides and nothing
                // here restores the limit.
                scenicHomePageTvContent.setMaxLines(Integer.MAX_VALUE);
                scenicHomePageTvShowAll.setVisibility(View.GONE);
                break;
            // Both follow buttons share one path: mAttentionType picks cancel or follow, and the
            // icons and count change only when attentionSuccess reports back.
            case R.id.scenicHomePage_toolBar_iv_subscribe:
            case R.id.scenicHomePage_cb_subscribe:
                //关注、取消关注
                if(UserUtil.getIsLogin(MyApplication.instance)){
                    if(mAttentionType){
                        scenicHomePagePresenter.cancelAttention();
                    }else{
                        scenicHomePagePresenter.userAttention();
                    }
                }else{
                    // Logged-out users get a toast and the login screen; nothing retries the
                    // follow when they come back.
                    CustomToast.makeText(ScenicHomepageActivity.this, "您尚未登录，请登录后操作", 1000).show();
                    startActivity(new Intent(ScenicHomepageActivity.this, C_LoginActivity.class));
                }
                break;
        }
    }
    @Override
    public void getScenicUserDetailSuccess(ScenicUserDetailBean scenicUserDetailBean) {
        // A null detail counts as failure: the header stays unfilled and the grid is never loaded.
        if(scenicUserDetailBean==null){
            CustomToast.makeText(ScenicHomepageActivity.this, "无法获取该景区信息", 1000).show();
        }else{
            this.mDetailBean = scenicUserDetailBean;
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_headicon_placeholder) //图片加载出来前，显示的图片
                    .error(R.drawable.icon_headicon_placeholder); //图片加载失败后，显示的图片
            // The same avatar URL loads twice with a circle crop, once for the header and once for
            // the toolbar copy; the placeholder also stands in on failure.
            Glide.with(this).load(scenicUserDetailBean.getImage()).apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(scenicHomePageIvHead);
            Glide.with(this).load(scenicUserDetailBean.getImage()).apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(scenicHomePageToolBarIvHead);

            // The background cross-fades over 300 ms from the fail image, which also serves as its
            // placeholder.
            Glide.with(this)
                    .load(scenicUserDetailBean.getBackground())
                    .apply(new RequestOptions()
                            .error(R.drawable.img_load_fail)
                            .placeholder(R.drawable.img_load_fail))
                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                    .into(scenicHomePageIvBackground);

            scenicHomePageToolBarTvName.setText(scenicUserDetailBean.getName());
            scenicHomePageTvName.setText(scenicUserDetailBean.getName());
            scenicHomePageTvAddress.setText(scenicUserDetailBean.getAddress());
            scenicHomePageTvContent.setText(scenicUserDetailBean.getIntroduction());
            // Checked after the next layout pass, as the text has no layout right after setText.
            // The check looks only at line index 1, so the link shows when the second line is cut short.
            scenicHomePageTvContent.post(() -> scenicHomePageTvShowAll.setVisibility(scenicHomePageTvContent.getLayout() != null && scenicHomePageTvContent.getLayout().getEllipsisCount(1)>0?View.VISIBLE:View.GONE));
            // The three counts go through FormatUtils.formatNum before display.
            scenicHomePageTvSizeSubscribe.setText(FormatUtils.formatNum(scenicUserDetailBean.getFollowNum()));
            scenicHomePageTvSizeLike.setText(FormatUtils.formatNum(scenicUserDetailBean.getThumbsNum()));
            scenicHomePageTvSizeCollect.setText(FormatUtils.formatNum(scenicUserDetailBean.getCollectNum()));
            // Both follow icons come from the server flag so the header and toolbar copies agree;
            // the two conditions are written in opposite order but pick the same image.
            mAttentionType = scenicUserDetailBean.isAttentionType();
            scenicHomePageCbSubscribe.setImageResource(mAttentionType?R.drawable.icon_follow_yes:R.drawable.icon_follow_no);
            scenicHomePageToolBarIvSubscribe.setImageResource(!mAttentionType?R.drawable.icon_follow_no:R.drawable.icon_follow_yes);
            //加载
            this.onRefresh();
        }
    }

    @Override
    public void getScenicUserDetailError(String errMsg) {
        CustomToast.makeText(ScenicHomepageActivity.this, errMsg, 1000).show();
    }

    @Override
    public void getDataGridDataSuccess(CollectListBean collectListBean) {
        // The spinner stops before the branch so it clears whether or not rows arrived.
        swipe.setRefreshing(false);
        // A null or empty row list only shows the empty text; earlier adapter data and both
        // counters are left as they were.
        if (collectListBean.getRows() != null && collectListBean.getRows().size() > 0) {
            serviceDataTotal = collectListBean.getTotal();
            mainAdapter.loadMoreComplete();
            scenicHomePageTvEmpty.setVisibility(View.GONE);
            // The counter restarts from this page's size because setNewData replaces the list; 10
            // rows with a total of 25 leaves 10 of 25 loaded.
            loadDataTotal = 0;
            loadDataTotal += collectListBean.getRows().size();
            mainAdapter.setNewData(collectListBean.getRows());
        } else {
            scenicHomePageTvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDataGridDataError(String errMsg) {
        // On error the refresh spinner stops and the empty text is shown; earlier items stay as
        // they were.
        swipe.setRefreshing(false);
        scenicHomePageTvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDataGridDataMoreSuccess(CollectListBean collectListBean) {
        // Appends the next page and grows the counter; 10 more rows take 10 to 20 of 25, so the
        // next load-more still fires.
        mainAdapter.loadMoreComplete();
        loadDataTotal += collectListBean.getRows().size();
        mainAdapter.addData(collectListBean.getRows());
    }

    @Override
    public void getDataGridDataMoreError(String errMsg) {
        // The footer is marked failed and the counters stay put, so a later load-more asks for the
        // same page again.
        mainAdapter.loadMoreFail();
        CustomToast.makeText(ScenicHomepageActivity.this, errMsg, 1000).show();
    }

    @Override
    public void attentionSuccess(boolean isCancel, String errMsg) {
        // Without a loaded detail there is no count to adjust, so only a toast is shown.
        if (mDetailBean == null) {
            CustomToast.makeText(ScenicHomepageActivity.this, "状态异常", 1000).show();
        } else {
            // The count is changed locally by one instead of reloaded: 12 followers becomes 11 on
            // cancel and 13 on follow, and mAttentionType flips so the next tap does the opposite.
            if(isCancel){//取消关注，关注数-1
                mDetailBean.setFollowNum(mDetailBean.getFollowNum()-1);
                scenicHomePageTvSizeSubscribe.setText(FormatUtils.formatNum(mDetailBean.getFollowNum()));
                scenicHomePageCbSubscribe.setImageResource(R.drawable.icon_follow_no);
                scenicHomePageToolBarIvSubscribe.setImageResource(R.drawable.icon_follow_no);
                mAttentionType = false;
            }else{
                mDetailBean.setFollowNum(mDetailBean.getFollowNum()+1);
                scenicHomePageTvSizeSubscribe.setText(FormatUtils.formatNum(mDetailBean.getFollowNum()));
                scenicHomePageCbSubscribe.setImageResource(R.drawable.icon_follow_yes);
                scenicHomePageToolBarIvSubscribe.setImageResource(R.drawable.icon_follow_yes);
                mAttentionType = true;
            }
        }
    }

    @Override
    public void attentionError(boolean isCancel, String errMsg) {
        // A failed follow or cancel leaves the icons, count and mAttentionType unchanged.
        CustomToast.makeText(ScenicHomepageActivity.this, errMsg, 1000).show();
    }

    @Override
    public String getScenicId() {
        // Returns the id read in initData.
        return mScenicId;
    }

    @Override
    public void onRefresh() {
        // Shows the spinner for both pull-to-refresh and programmatic refreshes.
        // getDataGridDataSuccess and getDataGridDataError both clear it.
        swipe.setRefreshing(true);
        // Each refresh asks for the first page again; its success resets loadDataTotal to that
        // page's size.
        scenicHomePagePresenter.getDataGridData();
    }

}
