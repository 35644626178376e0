/*
 * Lists the reviews of one goods item, fetched page by page through the presenter. A horizontal
 * tag list offers three filters with ids 1 to 3, and picking one shows the loading state and
 * reloads the first page. The goods id and the selected filter are exposed through getGoodsId and
 * getTypeId. Paging is tracked by two counters: serviceDataTotal, the total reported with the
 * first page, and loadDataTotal, the number of rows shown so far. Load-more asks for another page
 * only while the second is below the first.
 */
package com.evvinia.tourist.activity.shop;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.shop.ShopGoodsAssessAdapter;
import com.evvinia.tourist.adapter.shop.ShopGoodsTypesAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.shop.ShopGoodsAssessBean;
import com.evvinia.tourist.bean.shop.ShopMainBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.shop.ShopGoodsAssessPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.shop.IShopGoodsAssessView;

/**
 * 商城 - 商品详情 - 全部评价
 */

public class ShopGoodsAssessActivity extends BaseActivity<IShopGoodsAssessView, ShopGoodsAssessPresenter> implements IShopGoodsAssessView {

    @BindView(R.id.shopGoodsAssess_toolBar)
    CustomToolbar mToolBar;
    @BindView(R.id.shopGoodsAssess_rv_tags)
    RecyclerView mRvTags;
    @BindView(R.id.shopGoodsAssess_rv_data)
    RecyclerView mRvData;
    @BindView(R.id.shopGoodsAssess_loading)
    LoadingLayout mLoading;

    private ShopGoodsAssessPresenter mPresenter;
    private ShopGoodsTypesAdapter mTypesAdapter;
    private ShopGoodsAssessAdapter mAdapter;
    private String mGoodsId;
    private int serviceDataTotal = 0;
    private int loadDataTotal = 0;

    @Override
    protected ShopGoodsAssessPresenter createPresenter() {
        mPresenter = new ShopGoodsAssessPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods_assess);

        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        initToolBar();
        initAdapter();

        // Starts in the loading state so nothing empty shows before the first response.
        mLoading.showLoading();
    }

    private void initToolBar() {
        ImmersionBar.setTitleBar(this, mToolBar);
        mToolBar.setCenterTitle(getTitle());
        mToolBar.setCenterSize(17);
        mToolBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mToolBar.setNavigationIcon(R.drawable.icon_back_black);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initAdapter() {
        mTypesAdapter = new ShopGoodsTypesAdapter();
        mTypesAdapter.setSelectListener(new ShopGoodsTypesAdapter.OnGoodsTypeSelectListener() {
            @Override
            public void onGoodsTypeSelect(String typeId) {
                setTypeId(typeId);
            }
        });
        LinearLayoutManager mLineManager = new LinearLayoutManager(this);
        mLineManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTags.setLayoutManager(mLineManager);
        mRvTags.setAdapter(mTypesAdapter);

        // Filters are fixed locally with ids "1" to "3"; getTypeId returns whichever one the
        // adapter marks as selected.
        ShopMainBean.RowsBean.TypeListBean firstBean = new ShopMainBean.RowsBean.TypeListBean("1", "全部");
        mTypesAdapter.addData(firstBean);
        ShopMainBean.RowsBean.TypeListBean secondBean = new ShopMainBean.RowsBean.TypeListBean("2", "有图");
        mTypesAdapter.addData(secondBean);
        ShopMainBean.RowsBean.TypeListBean threeBean = new ShopMainBean.RowsBean.TypeListBean("3", "好评");
        mTypesAdapter.addData(threeBean);

        mAdapter = new ShopGoodsAssessAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The decision runs 500 ms after the request, posted on the RecyclerView.
                mRvData.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a total of 25 with a first page of 10 gives 10 < 25, so another
                        // page is requested; after further pages of 10 and 5 the count reaches 25,
                        // and loadMoreEnd stops further requests.
                        if (loadDataTotal < serviceDataTotal) {
                            mPresenter.loadAssessMoreData();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                }, 500);
            }
        }, mRvData);
        mRvData.setLayoutManager(new LinearLayoutManager(this));
        mRvData.setAdapter(mAdapter);
    }

    /**
     * Without extras mGoodsId stays null, yet the first load is still requested.
     */
    private void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            mGoodsId = getIntent().getExtras().getString("jumpDataGoodsId", "");
        }

        mPresenter.loadAssessData();
    }

    /**
     * The tapped id is not stored; the reload gets its filter from getTypeId, which reads the
     * adapter's selected entry.
     */
    private void setTypeId(String typeId) {
        mLoading.showLoading();
        mPresenter.loadAssessData();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @Override
    public void showProgress(String tag) {
        showWaitingDialog(tag);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getGoodsId() {
        return mGoodsId;
    }

    @Override
    public String getTypeId() {
        return mTypesAdapter.getItem(mTypesAdapter.getSelectIndex()).getId();
    }

    @Override
    public void loadAssessDataSuccess(ShopGoodsAssessBean bean) {
        // A missing or empty first page shows the empty view and returns before the counters and
        // the list are touched, so they keep their earlier values.
        if (bean.getRows() == null || bean.getRows().size() <= 0) {
            mLoading.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            mLoading.showEmpty();
            return;
        }

        mLoading.showContent();
        serviceDataTotal = bean.getTotal();
        mAdapter.loadMoreComplete();
        // Reset to the size of this first page, since setNewData below replaces the whole list.
        loadDataTotal = 0;
        loadDataTotal = bean.getRows().size();

        mAdapter.setNewData(bean.getRows());
    }

    @Override
    public void loadAssessDataError(String e) {
        mLoading.showError();
        CustomToast.makeText(this, e, 1500).show();
    }

    @Override
    public void loadAssessMoreDataSuccess(ShopGoodsAssessBean bean) {
        mAdapter.loadMoreComplete();
        // Adds this page's row count so the next load-more comparison counts every row shown.
        loadDataTotal += bean.getRows().size();

        mAdapter.addData(bean.getRows());
    }

    @Override
    public void loadAssessMoreDataError(String e) {
        // Marks the load-more footer as failed instead of ending it, so paging is not closed off
        // by one error.
        mAdapter.loadMoreFail();
        CustomToast.makeText(this, e, 1500).show();
    }
}
