/*
 * Shows the home feed: a collapsing app bar holding an auto-playing banner, above a two-column
 * list with pull-to-refresh, a loading/empty/error layout and paged load-more. lazyLoad shows the
 * loader, builds the adapter and calls onRefresh, which asks HomePageMainPresenter for the first
 * page. The results arrive through the IHomePageMainView callbacks below. A successful refresh
 * rebuilds the whole list and resets the two counters that load-more compares, and each later page
 * adds to one of them. A scrim listener supplied from outside is forwarded from the collapsing
 * toolbar.
 */
package com.evvinia.tourist.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.HomePageMainAdapter;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.HomePageMainAdapterBean;
import com.evvinia.tourist.bean.HomePageMainBean;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.XCollapsingToolbarLayout;
import com.evvinia.tourist.loader.banner.BannerAdapter;
import com.evvinia.tourist.loader.banner.NetViewHolder;
import com.evvinia.tourist.presenter.HomePageMainPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.view.IHomePageMainView;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

public class HomePageMainFragment extends BaseFragment<IHomePageMainView, HomePageMainPresenter> implements IHomePageMainView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.fragment_homeMain_ctbLayout)
    XCollapsingToolbarLayout mCtbLayout;
    @BindView(R.id.fragment_homeMain_appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.fragment_homeMain_rv_list)
    RecyclerView mRvList;
    @BindView(R.id.fragment_homeMain_loading)
    LoadingLayout mLoading;
    @BindView(R.id.fragment_homeMain_swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.fragment_homeMain_bannerX)
    BannerViewPager mBannerX;

    private HomePageMainPresenter mPresenter;
    /**
     * Total item count from the last refresh's getTotal(); load-more keeps asking for pages only
     * while loadDataTotal stays below it.
     */
    private int serviceDataTotal = 0;
    /**
     * Number of list16 items shown so far: it is set on refresh and grows with each appended page.
     */
    private int loadDataTotal = 0;
    private HomePageMainAdapter mAdapter;
    /**
     * Optional outside listener that may stay null; initView's scrim callback forwards to it only
     * when it is set.
     */
    private XCollapsingToolbarLayout.OnScrimsListener mScrimsListener;
    private BannerViewPager<HomePageMainBean.RowsBean.HomePageMainItemBean, NetViewHolder> mViewPager;

    public static HomePageMainFragment getInstance() {
        return new HomePageMainFragment();
    }

    @Override
    protected HomePageMainPresenter createPresenter() {
        // The same instance is kept so that load-more, retry and refresh can call it directly.
        mPresenter = new HomePageMainPresenter(this);
        return mPresenter;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_pager_main;
    }

    @Override
    protected void initView() {
        // Pads the banner for the status bar so that it sits below the system bar in the immersive
        // layout.
        ImmersionBar.setTitleBar(this, mBannerX);
        mSwipe.setOnRefreshListener(this);
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. Once it starts collapsing,
                // the offset goes negative, so pull-to-refresh is allowed only at the top and any
                // running spinner is stopped.
                if (verticalOffset >= 0) {
                    mSwipe.setEnabled(true);
                } else {
                    mSwipe.setRefreshing(false);
                    mSwipe.setEnabled(false);
                }
            }
        });
        // Banner pages turn every 2000 ms with a 200 ms slide and no indicator. The next page
        // peeks in by mg_10 with an mg_8 gap, and the banner is given the fragment lifecycle so it
        // can follow it.
        mBannerX.setAutoPlay(true).setInterval(2000).setScrollDuration(200).setIndicatorVisibility(View.GONE)
                .setPageStyle(8)
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.mg_8))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.mg_10)).setLifecycleRegistry(getLifecycle()).
                disallowInterceptTouchEvent(false).setAdapter(new BannerAdapter(getContext())).
                create();

        // Forwards to mScrimsListener at event time, so setScrimsListener works whether it is
        // called before or after initView.
        mCtbLayout.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
                if (mScrimsListener != null)
                    mScrimsListener.onScrimsStateChange(layout, shown);
            }
        });
    }


    @Override
    protected void lazyLoad() {
        // initAdapter must run before onRefresh, because the success callbacks write into
        // mAdapter. The retry listener routes the error view's click to onClick, which reloads.
        mLoading.showLoading();
        mLoading.setRetryListener(this);
        initAdapter();
        onRefresh();
    }

    private void initBanner(List<HomePageMainBean.RowsBean.HomePageMainItemBean> data) {
        // Replaces the banner pages with list5. After a 70 ms delay the banner jumps to page 0
        // without animation, so each refresh starts from the first page.
        mBannerX.refreshData(data);
        mBannerX.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBannerX.setCurrentItem(0,false);
            }
        },70);
    }

    private void initAdapter() {
        mAdapter = new HomePageMainAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int itemData = mAdapter.getItem(position).getItemType();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after a refresh with total 50 and 10 list16 items, 10 < 50 asks the
                // presenter for more. Once the count reaches 50, loadMoreEnd stops further
                // requests.
                if (loadDataTotal < serviceDataTotal) {
                    mPresenter.loadMoreData();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }, mRvList);
        // Two spans: half-width cards take one each, while titles, dividers and null positions
        // take both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRvList.setLayoutManager(gridLayoutManager);
        mRvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Half-width cards get 15 dp on the outer side and 5 dp on the inner side, which
                // gives a 10 dp gap between columns, plus 10 dp below. Full-row items get no
                // offsets.
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanSize = lp.getSpanSize();
                int spanIndex = lp.getSpanIndex();
                if (spanSize != gridLayoutManager.getSpanCount()) {
                    switch (spanIndex) {
                        case 0:
                            outRect.left = SizeUtils.dp2px(HomePageMainFragment.this.getContext(), 15);
                            outRect.right = SizeUtils.dp2px(HomePageMainFragment.this.getContext(), 5);
                            break;
                        case 1:
                            outRect.left = SizeUtils.dp2px(HomePageMainFragment.this.getContext(), 5);
                            outRect.right = SizeUtils.dp2px(HomePageMainFragment.this.getContext(), 15);
                            break;
                    }
                    outRect.bottom = SizeUtils.dp2px(HomePageMainFragment.this.getContext(), 10);
                }
            }
        });
        mRvList.setAdapter(mAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A position for which the adapter returns no item, such as one past the data,
                // spans the whole row.
                if (mAdapter.getItem(position) == null) {
                    return 2;
                }
                int itemType = mAdapter.getItem(position).getItemType();
                // titles (1) and dividers (2) take the full row
                switch (itemType) {
                    case 1:
                    case 2:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
    }


    @Override
    public void onLoadHomeDataSuccess(HomePageMainBean homePageMainBean) {
        // Expects getRows() to hold at least one element. Only the first row is read.
        HomePageMainBean.RowsBean rowsBean = homePageMainBean.getRows().get(0);
        mLoading.showContent();
        mSwipe.setRefreshing(false);
        // When list5, list4 and list16 are all empty, the empty view is shown and the method
        // returns before the adapter is touched, so the previous items and counters stay as they
        // were.
        if (rowsBean.getList5().size() == 0 && rowsBean.getList4().size() == 0 && rowsBean.getList16().size() == 0) {
            mLoading.setEmptyText("没有找到相关内容，搜搜其他的吧");
            mLoading.showEmpty();
            return;
        }
        // Clears the old items so a refresh replaces the list instead of appending to it. The
        // order below is title, list4 cards, divider, second title, then list16 cards.
        mAdapter.setNewData(null);
        initBanner(rowsBean.getList5());
        HomePageMainAdapterBean mainTitleBean = new HomePageMainAdapterBean(1);
        mainTitleBean.setTitle("最新");
        mAdapter.addData(mainTitleBean);
        for (int i = 0; i < rowsBean.getList4().size(); i++) {
            HomePageMainAdapterBean items = new HomePageMainAdapterBean(0);
            items.setHomePageMainItemBean(rowsBean.getList4().get(i));
            mAdapter.addData(items);
        }

        HomePageMainAdapterBean divider = new HomePageMainAdapterBean(2);
        mAdapter.addData(divider);
        HomePageMainAdapterBean mainHotBean = new HomePageMainAdapterBean(1);
        mainHotBean.setTitle("最热");
        mAdapter.addData(mainHotBean);
        //总数据.
        serviceDataTotal = homePageMainBean.getTotal();
        // Only list16 counts toward paging: list4 and list5 are not added to loadDataTotal.
        loadDataTotal = rowsBean.getList16().size();
        for (int i = 0; i < rowsBean.getList16().size(); i++) {
            HomePageMainAdapterBean Hotitems = new HomePageMainAdapterBean(0);
            Hotitems.setHomePageMainItemBean(rowsBean.getList16().get(i));
            mAdapter.addData(Hotitems);
        }
    }


    @Override
    public void onLoadHomeDataError(String msg) {
        // Shows the error view, whose retry click reaches onClick, and stops the pull-to-refresh
        // spinner.
        mLoading.showError();
        mSwipe.setRefreshing(false);
        CustomToast.makeText(getActivity(), msg, 1000).show();
    }

    @Override
    public void onLoadHomeMoreDataSuccess(HomePageMainBean homePageMainBean) {
        // Appends each list16 item as a type-0 card after the existing ones, then ends the
        // load-more state.
        HomePageMainBean.RowsBean rowsBean = homePageMainBean.getRows().get(0);
        for (int i = 0; i < rowsBean.getList16().size(); i++) {
            HomePageMainAdapterBean items = new HomePageMainAdapterBean(0);
            items.setHomePageMainItemBean(rowsBean.getList16().get(i));
            mAdapter.addData(items);
        }
        mAdapter.loadMoreComplete();
        // Adds this page's size to the running count, for example 10 shown plus a page of 10 gives
        // 20, which the next load-more request compares with serviceDataTotal.
        loadDataTotal = loadDataTotal += rowsBean.getList16().size();
    }

    @Override
    public void onLoadHomeMoreDataError(String msg) {
        // On failure the load-more state is marked failed and no count is added.
        mAdapter.loadMoreFail();
        CustomToast.makeText(getActivity(), msg, 1500).show();
    }

    @Override
    public void onClick(View view) {
        //错误重置
        mPresenter.loadData();
    }

    @Override
    public void onRefresh() {
        // Called both by the swipe gesture and by lazyLoad, so the first load and every pull go
        // through the same presenter call.
        mPresenter.loadData();
    }


    /**
     * Stores the listener that the toolbar's scrim changes are passed to; null turns forwarding
     * off.
     */
    public void setScrimsListener(XCollapsingToolbarLayout.OnScrimsListener scrimsListener) {
        mScrimsListener = scrimsListener;
    }
}
