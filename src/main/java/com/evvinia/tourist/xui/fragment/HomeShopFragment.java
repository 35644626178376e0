/*
 * Builds the shop home page and drives its loading through HomeShopPresenter. lazyLoad asks for
 * the home data; loadHomeDataSuccess fills the banner, the recommend list and the type grid, then
 * asks for the goods of the first type, and picking a type asks again. serviceDataTotal and
 * loadDataTotal track paging of the goods grid: each first page resets them and each later page
 * adds to them. mTypeId is exposed to the presenter through getTypeId, and mLoading switches
 * between loading, content and error, with its retry click coming back to onClick.
 */
package com.evvinia.tourist.xui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.shop.ShopGoodsHomeActivity;
import com.evvinia.tourist.activity.shop.ShopSearchActivity;
import com.evvinia.tourist.activity.shop.ShoppingCartActivity;
import com.evvinia.tourist.adapter.shop.ShopGoodsTypesAdapter;
import com.evvinia.tourist.adapter.shop.ShopMainGoodsAdapter;
import com.evvinia.tourist.adapter.shop.ShopMainRecommendAdapter;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.shop.ShopGoodsBean;
import com.evvinia.tourist.bean.shop.ShopGoodsListBean;
import com.evvinia.tourist.bean.shop.ShopMainBean;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.loader.BannerGlideImageLoader;
import com.evvinia.tourist.presenter.shop.HomeShopPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.shop.IHomeShopView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页：搜索、购物车入口，推荐商品（轮播图和"为你推荐"列表），商品分类和按分类分页加载的商品列表。
 * 点商品打开商品详情。
 */
public class HomeShopFragment extends BaseFragment<IHomeShopView, HomeShopPresenter>
        implements IHomeShopView, View.OnClickListener {

    private View mToolbar;
    private LoadingLayout mLoading;
    private Banner mBanner;
    private TextView mTvRecommend;
    private RecyclerView mRvRecommend;
    private RecyclerView mRvTypes;
    private RecyclerView mRvGoods;

    /**
     * This is the same object createPresenter returns, kept under its concrete type for the calls
     * in this class.
     */
    private HomeShopPresenter mPresenter;
    private ShopMainRecommendAdapter mRecommendAdapter;
    private ShopGoodsTypesAdapter mTypesAdapter;
    private ShopMainGoodsAdapter mGoodsAdapter;

    /** 推荐商品，轮播图和推荐列表共用 */
    private final List<ShopGoodsBean> mRecommendList = new ArrayList<>();
    /** 当前选中的分类，没有分类时为空 */
    private String mTypeId = "";
    /**
     * Example: a total of 25 with a first page of 10 gives 10 < 25, so load-more asks for another
     * page. Once further pages bring loadDataTotal to 25, the next request ends loading instead.
     */
    private int serviceDataTotal = 0, loadDataTotal = 0;//服务器返回总数据量,已加载数量

    public static HomeShopFragment newInstance() {
        return new HomeShopFragment();
    }

    @Override
    protected HomeShopPresenter createPresenter() {
        mPresenter = new HomeShopPresenter(this);
        return mPresenter;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_shop;
    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.f_homeShop_toolbar);
        mLoading = findViewById(R.id.f_homeShop_loading);
        mBanner = findViewById(R.id.f_homeShop_banner);
        mTvRecommend = findViewById(R.id.f_homeShop_tv_recommend);
        mRvRecommend = findViewById(R.id.f_homeShop_rv_recommend);
        mRvTypes = findViewById(R.id.f_homeShop_rv_types);
        mRvGoods = findViewById(R.id.f_homeShop_rv_goods);

        // Fits the toolbar to the status bar area so its content is not covered by the bar.
        ImmersionBar.setTitleBar(this, mToolbar);
        findViewById(R.id.f_homeShop_tv_search).setOnClickListener(this);
        findViewById(R.id.f_homeShop_tv_cart).setOnClickListener(this);
        // The page stays in the loading state until loadHomeDataSuccess or loadHomeDataError
        // changes it; the retry click lands in onClick's default branch.
        mLoading.showLoading();
        mLoading.setRetryListener(this);

        initBanner();
        initRecommend();
        initTypes();
        initGoods();
    }

    @Override
    protected void lazyLoad() {
        mPresenter.loadHomeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still gets onResume, so only a visible one sets dark status bar text;
        // onHiddenChanged does the same when the page is shown again.
        if (!isHidden()) {
            getStatusBarConfig().statusBarDarkFont(true, 0.2f).init();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getStatusBarConfig().statusBarDarkFont(true, 0.2f).init();
        }
    }

    @SuppressWarnings("unchecked")
    private void initBanner() {
        // The banner starts with an empty image list; loadHomeDataSuccess sets the covers, and the
        // lifecycle observer ties the banner to this fragment's lifecycle.
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerGlideImageLoader<String>(new ArrayList<String>()))
                .setIndicator(new CircleIndicator(getContext()))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The covers are built from mRecommendList in the same order, so a banner
                        // position is also an index into that list; the check drops any position
                        // outside it.
                        if (position >= 0 && position < mRecommendList.size()) {
                            openGoods(mRecommendList.get(position));
                        }
                    }
                });
    }

    private void initRecommend() {
        mRecommendAdapter = new ShopMainRecommendAdapter();
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // openGoods returns early on a null item.
                openGoods(mRecommendAdapter.getItem(position));
            }
        });
        mRvRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvRecommend.setNestedScrollingEnabled(false);
        mRvRecommend.setAdapter(mRecommendAdapter);
    }

    private void initTypes() {
        mTypesAdapter = new ShopGoodsTypesAdapter();
        mTypesAdapter.setSelectListener(new ShopGoodsTypesAdapter.OnGoodsTypeSelectListener() {
            @Override
            public void onGoodsTypeSelect(String goodsType) {
                // The chosen type replaces mTypeId before the request, so getTypeId gives the new
                // one. loadShopGoodsSuccess then replaces the goods list rather than appending to
                // it.
                mTypeId = goodsType;
                mPresenter.loadShopGoods();
            }
        });
        mRvTypes.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRvTypes.setNestedScrollingEnabled(false);
        mRvTypes.setAdapter(mTypesAdapter);
    }

    private void initGoods() {
        mGoodsAdapter = new ShopMainGoodsAdapter();
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openGoods(mGoodsAdapter.getItem(position));
            }
        });
        //加载更多
        mGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check runs 500 ms later on the list's thread. While loadDataTotal <
                // serviceDataTotal another page is requested; otherwise the footer shows the end.
                mRvGoods.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadDataTotal < serviceDataTotal) {
                            mPresenter.loadShopMoreGoods();
                        } else {//数据已经全部加载完
                            mGoodsAdapter.loadMoreEnd();
                        }
                    }
                }, 500);
            }
        }, mRvGoods);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRvGoods.setLayoutManager(gridLayoutManager);
        mRvGoods.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                // 两列商品：外侧15dp、内侧5dp；占满一行的（加载更多）不留边
                if (layoutParams.getSpanSize() != gridLayoutManager.getSpanCount()) {
                    boolean left = layoutParams.getSpanIndex() == 0;
                    // Example at density 3: 15dp is 45px and 5dp is 15px. The left column gets
                    // 45px outside and 15px inside, the right column the mirror, leaving 30px
                    // (10dp) between the columns.
                    outRect.left = SizeUtils.dp2px(getContext(), left ? 15f : 5f);
                    outRect.right = SizeUtils.dp2px(getContext(), left ? 5f : 15f);
                    // Each single-column item also gets 10dp below it as the gap between rows.
                    outRect.bottom = SizeUtils.dp2px(getContext(), 10f);
                }
            }
        });
        mRvGoods.setAdapter(mGoodsAdapter);
    }

    /**
     * 打开商品详情
     */
    private void openGoods(ShopGoodsBean bean) {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(getContext(), ShopGoodsHomeActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen receives only the goods id, under its JUMP_DATA_GOODS_ID key.
        bundle.putString(ShopGoodsHomeActivity.JUMP_DATA_GOODS_ID, bean.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_homeShop_tv_search:
                startActivity(ShopSearchActivity.class);
                break;
            case R.id.f_homeShop_tv_cart:
                // The cart needs a login: without one, a toast shows and the login screen opens
                // instead of the cart.
                if (!UserUtil.getIsLogin(MyApplication.instance)) {
                    CustomToast.makeText(getActivity(), "您尚未登录，请登录后操作", 1000).show();
                    startActivity(C_LoginActivity.class);
                    return;
                }
                startActivity(ShoppingCartActivity.class);
                break;
            // Any click that is not search or cart lands here, which in this class can only be the
            // retry set on mLoading. It reloads the whole home data, not just the goods.
            default:
                // LoadingLayout的重试
                mLoading.showLoading();
                mPresenter.loadHomeData();
                break;
        }
    }

    @Override
    public void loadHomeDataSuccess(ShopMainBean mainBean) {
        mLoading.showContent();
        // Each row can carry types and recommendations; all of them are merged in row order into
        // one type list and one recommend list.
        List<ShopMainBean.RowsBean.TypeListBean> types = new ArrayList<>();
        // The list is cleared first so a retry does not add the same recommendations twice.
        mRecommendList.clear();
        if (mainBean != null && mainBean.getRows() != null) {
            for (ShopMainBean.RowsBean row : mainBean.getRows()) {
                if (row.getTypeList() != null) {
                    types.addAll(row.getTypeList());
                }
                if (row.getRecommendList() != null) {
                    mRecommendList.addAll(row.getRecommendList());
                }
            }
        }
        List<String> covers = new ArrayList<>();
        for (ShopGoodsBean bean : mRecommendList) {
            covers.add(bean.getImg());
        }
        // With nothing to recommend, the banner and its heading are hidden but still receive the
        // empty data.
        int recommendVisibility = mRecommendList.isEmpty() ? View.GONE : View.VISIBLE;
        mBanner.setVisibility(recommendVisibility);
        mTvRecommend.setVisibility(recommendVisibility);
        mBanner.setDatas(covers);
        // The recommend adapter gets its own copy, so changes to its data leave mRecommendList,
        // which banner clicks index, unchanged.
        mRecommendAdapter.setNewData(new ArrayList<>(mRecommendList));
        mTypesAdapter.setNewData(types);

        // 默认选中第一个分类（ShopGoodsTypesAdapter初始选中下标0）
        mTypeId = types.isEmpty() ? "" : types.get(0).getId();
        // With no types, mTypeId is empty and the goods are still requested.
        mPresenter.loadShopGoods();
    }

    @Override
    public void loadHomeDataError(String message) {
        mLoading.showError();
        CustomToast.makeText(getActivity(), message, 1000).show();
    }

    @Override
    public void loadShopGoodsSuccess(ShopGoodsListBean goodsListBean) {
        // A null page counts as empty, so both counters are reset even when no rows came back.
        List<ShopGoodsBean> rows = goodsListBean.getRows() == null ? new ArrayList<ShopGoodsBean>() : goodsListBean.getRows();
        serviceDataTotal = goodsListBean.getTotal();
        loadDataTotal = rows.size();
        // loadMoreComplete ends a pending load-more before setNewData replaces the whole list with
        // this first page.
        mGoodsAdapter.loadMoreComplete();
        mGoodsAdapter.setNewData(rows);
    }

    @Override
    public void loadShopGoodsError(String message) {
        // On failure the old list and the counters stay as they were; only a toast shows.
        CustomToast.makeText(getActivity(), message, 1000).show();
    }

    @Override
    public String getTypeId() {
        return mTypeId;
    }

    @Override
    public void loadShopMoreGoodsSuccess(ShopGoodsListBean goodsListBean) {
        mGoodsAdapter.loadMoreComplete();
        // A null page adds nothing and leaves loadDataTotal unchanged. Because loadMoreComplete
        // already ran, the next load-more asks again while the count is under the total.
        if (goodsListBean.getRows() != null) {
            loadDataTotal += goodsListBean.getRows().size();
            mGoodsAdapter.addData(goodsListBean.getRows());
        }
    }

    @Override
    public void loadShopMoreGoodsError(String message) {
        // The counters stay unchanged, and the footer is marked as failed.
        mGoodsAdapter.loadMoreFail();
        CustomToast.makeText(getActivity(), message, 1000).show();
    }

    @Override
    public void showProgress(String content) {
        showWaitingDialog(content);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }
}
