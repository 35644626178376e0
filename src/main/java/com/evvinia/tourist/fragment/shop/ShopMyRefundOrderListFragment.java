/*
 * Shows the signed-in user's refund orders as a paged list with pull-to-refresh, load-more,
 * tap-to-open detail and a per-row delete button. Every user action is handed to the presenter,
 * which answers through the view callbacks further down; those callbacks update the swipe spinner,
 * the loading layout and the adapter. Paging relies on two counters shared between the load-more
 * listener and the success callbacks: the server's total and the number of rows loaded so far. A
 * first-page load replaces the list and resets the loaded count, while a more-page load appends to
 * it.
 */
package com.evvinia.tourist.fragment.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.shop.ShopRefundOrderDetailBackActivity;
import com.evvinia.tourist.adapter.shop.ShopMyRefundOrderListAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.shop.ShopRefundOrderListBean;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.shop.ShopMyRefundOrderListPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.shop.IShopMyRefundOrderListView;

/**
 * 我的退款订单列表界面
 */
public class ShopMyRefundOrderListFragment extends BaseFragment<IShopMyRefundOrderListView, ShopMyRefundOrderListPresenter>
        implements IShopMyRefundOrderListView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle keys read by the detail screen: this one carries the tapped row's order id, and the
     * next one carries its refund type.
     */
    public static final String JUMP_DATA_ORDER_ID = "jumpDataOrderId";
    public static final String JUMP_DATA_REFUND_TYPE = "jumpDataRefundType";
    @BindView(R.id.f_shopMyOrderList_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.f_shopMyOrderList_swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.f_shopMyOrderList_loading)
    LoadingLayout mLoading;
    /**
     * Set from each first-page result. Load-more compares the loaded count against it to decide
     * whether another page exists.
     */
    private int serviceDataTotal = 0;  //服务端数据总数
    /**
     * Reset to the first page's row count by a first-page load and increased by each more-page
     * load. For example, a total of 25 with pages of 10, 10 and 5 ends at 25, and the next scroll
     * to the bottom then ends load-more.
     */
    private int loadDataTotal = 0;  //一共加载了的数据
    private ShopMyRefundOrderListPresenter mPresenter;
    private ShopMyRefundOrderListAdapter mAdapter;


    @Override
    protected ShopMyRefundOrderListPresenter createPresenter() {
        mPresenter = new ShopMyRefundOrderListPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        // Starts in the loading state until the first result arrives. The retry listener is this
        // fragment, so tapping retry on the error view runs onClick and reloads page one.
        mLoading.showLoading();
        mLoading.setRetryListener(this);
        mSwipe.setOnRefreshListener(this);
        initAdapter();
    }

    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            // Releases whatever the adapter holds before the fragment itself is torn down.
            mAdapter.destroy();
        }
        super.onDestroy();
    }

    private void initAdapter() {
        mAdapter = new ShopMyRefundOrderListAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The 500 ms delay runs the check on a later frame rather than inside the
                // adapter's load-more callback.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // More pages exist only while fewer rows are loaded than the server
                        // reported. Once the counts are equal, or the loaded count is higher, the
                        // adapter is told the list is complete.
                        if (loadDataTotal < serviceDataTotal) {
                            mPresenter.loadRefundOrderMoreData();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                }, 500);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ShopRefundOrderDetailBackActivity.class);
                Bundle bundle = new Bundle();
                // Both extras come from the row at the tapped position, so the detail screen gets
                // the same order id and type that the row shows.
                bundle.putString(JUMP_DATA_ORDER_ID, mAdapter.getItem(position).getOrderId());
                bundle.putInt(JUMP_DATA_REFUND_TYPE, mAdapter.getItem(position).getType());
                intent.putExtras(bundle);
                startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
                    @Override
                    public void onActivityResult(int requestCode, Intent data) {
                        // Page one is reloaded only when the callback's code equals RESULT_OK. Any
                        // other result leaves the list as it was.
                        if (requestCode == Activity.RESULT_OK) {
                            mPresenter.loadRefundOrderData();
                        }
                    }
                });
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_shopMyRefundOrderList_btn_delete) {
                    // The delete call sends both the order id and the refund type of the row. On
                    // success, deleteRefundOrderSuccess reloads page one.
                    mPresenter.deleteRefundOrder(mAdapter.getItem(position).getOrderId(), mAdapter.getItem(position).getType());
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_shop_my_order_list;
    }


    @Override
    protected void lazyLoad() {
        // Runs the first fetch when the base fragment decides the page should load, not at view
        // creation.
        mPresenter.loadRefundOrderData();
    }

    @Override
    public void onClick(View view) {
        mPresenter.loadRefundOrderData();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadRefundOrderData();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @Override
    public void showProgress(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public void loadRefundOrderDataSuccess(ShopRefundOrderListBean bean) {
        mSwipe.setRefreshing(false);
        // A null or empty row list counts as "no results": the empty view is shown and the adapter
        // and both counters are left as they were.
        if (bean.getRows() != null && bean.getRows().size() > 0) {
            mLoading.showContent();
            // The total is taken from the response, and the loaded count is reset to this page's
            // size. With a total of 25 and 10 rows, load-more will fetch again because 10 < 25.
            serviceDataTotal = bean.getTotal();
            // Clears any pending load-more state before the data is replaced, so a refresh during
            // load-more does not leave the footer spinning.
            mAdapter.loadMoreComplete();
            loadDataTotal = bean.getRows().size();
            mAdapter.setNewData(bean.getRows());
        } else {
            mLoading.setEmptyText("没有找到相关内容，搜搜其他的吧");
            mLoading.showEmpty();
        }
    }

    @Override
    public void loadRefundOrderDataError(String msg) {
        // Stops the pull-to-refresh spinner on failure as well, then swaps to the error view,
        // whose retry goes through onClick.
        mSwipe.setRefreshing(false);
        mLoading.showError();
        CustomToast.makeText(getActivity(), msg, 1000).show();
    }

    @Override
    public void loadRefundOrderMoreDataSuccess(ShopRefundOrderListBean bean) {
        mAdapter.loadMoreComplete();
        // Adds this page's size to the running count before appending, so the next load-more check
        // sees the new figure. For example, 10 + 10 gives 20.
        loadDataTotal = loadDataTotal + bean.getRows().size();
        mAdapter.addData(bean.getRows());
    }

    @Override
    public void loadRefundOrderMoreDataError(String msg) {
        // On a failed more-page the adapter's load-more state is marked failed so it can retry.
        mAdapter.loadMoreFail();
        CustomToast.makeText(getActivity(), msg, 1000).show();
    }

    @Override
    public void deleteRefundOrderSuccess() {
        // Reloads from page one after a delete, which replaces the list and resets the loaded
        // count.
        mPresenter.loadRefundOrderData();
    }

    @Override
    public void deleteRefundOrderError(String msg) {
        CustomToast.makeText(getActivity(), msg, 1000).show();
    }
}
