/*
 * Shows a paged, pull-to-refresh list of the user's orders for one fixed status value, and lets
 * the user open an order's detail or comment screen. The presenter built in createPresenter reads
 * the user id and status from this view. It answers through getDataSuccess or getDataError for the
 * first page, and through getMoreDataSuccess or getMoreDataError for later pages. Two counters,
 * the server total and the rows loaded so far, are shared by those callbacks and the load-more
 * listener, which asks for another page only while the loaded count is below the total.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.OrderEvaluateAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.OrderData;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.OrderEvaluatePresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IOrderEvaluateView;

import java.util.List;

/**
 * Acts as its own presenter view, its swipe-refresh listener and the retry click listener of the
 * loading layout.
 */
public class OrderEvaluateActivity extends BaseActivity<IOrderEvaluateView, OrderEvaluatePresenter> implements IOrderEvaluateView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_unpaid)
    RecyclerView rvUnpaid;
    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.loading)
    LoadingLayout loading;

    OrderEvaluatePresenter orderEvaluatePresenter;

    OrderEvaluateAdapter orderEvaluateAdapter;
    /**
     * Row total reported by the server on the last successful first-page load. It stays 0 until
     * one succeeds, so an early load-more check sees 0 < 0 as false and ends loading instead of
     * fetching.
     */
    private int serviceDataTotal = 0;//总数据量
    /**
     * Rows currently held by the adapter: set to the first page size on refresh and grown by each
     * later page.
     */
    private int loadDataTotal = 0;//加载后的数据量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, OrderEvaluateActivity.this);
        setContentView(R.layout.activity_order_unpaid);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; initToolbar and initView then rely on the bound fields.
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    private void initView() {
        rvUnpaid.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first page arrives through getDataSuccess.
        orderEvaluateAdapter = new OrderEvaluateAdapter(this, null);
        rvUnpaid.setAdapter(orderEvaluateAdapter);
        loading.showLoading();
        loading.setRetryListener(this);
        // The first request is fired directly while the loading view shows, and the swipe listener
        // is attached only afterwards.
        onRefresh();
        swipe.setOnRefreshListener(this);
        //上拉加载更多
        orderEvaluateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The decision runs on the main thread 500 ms after the request. Example: if the
                // first page brings 10 of 25 rows, 10 < 25 so getMoreData runs; after pages of 10
                // and 5 the count reaches 25 and loadMoreEnd stops further requests.
                rvUnpaid.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadDataTotal < serviceDataTotal) {
                            orderEvaluatePresenter.getMoreData();
                        } else {
                            //加载完成
                            orderEvaluateAdapter.loadMoreEnd();
                        }
                    }
                }, 500);
            }
        }, rvUnpaid);

        orderEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current rows, and each order's item must be
                // non-null because both buttons read its ticket name.
                switch (view.getId()) {
                    case R.id.rl_unpaid:
                        Intent intent1 = new Intent(OrderEvaluateActivity.this, OrderDetailActivity.class);
                        intent1.putExtra("key_ticket_scenic_name", orderEvaluateAdapter.getData().get(position).getScenicName());
                        intent1.putExtra("key_order_number", orderEvaluateAdapter.getData().get(position).getOrderNo());
                        intent1.putExtra("key_ticket_name", orderEvaluateAdapter.getData().get(position).getItem().getTicketName());
                        intent1.putExtra("key_ticket_image", orderEvaluateAdapter.getData().get(position).getPic());
                        startActivity(intent1);
                        break;
                    case R.id.bt_pay_money:
                        Intent intent = new Intent(OrderEvaluateActivity.this, OrderCommentActivity.class);
                        intent.putExtra("key_order_number", orderEvaluateAdapter.getData().get(position).getOrderNo());
                        intent.putExtra("key_ticket_name", orderEvaluateAdapter.getData().get(position).getItem().getTicketName());
                        intent.putExtra("key_ticket_image", orderEvaluateAdapter.getData().get(position).getPic());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("待评价");
        titleBar.setCenterSize(17);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected OrderEvaluatePresenter createPresenter() {
        // The field is assigned only here, and onRefresh, which initView calls, dereferences it,
        // so this must already have run when onCreate reaches initView.
        orderEvaluatePresenter = new OrderEvaluatePresenter(this);
        return orderEvaluatePresenter;
    }

    @Override
    public void onClick(View v) {
        this.onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is shown for both swipe and programmatic refreshes; each first-page callback
        // clears it.
        swipe.setRefreshing(true);
        orderEvaluatePresenter.getData();
    }

    @Override
    public String getUserId_2() {
        return UserUtil.getUserIdStr(MyApplication.instance);
    }

    @Override
    public int getOrderStatus() {
        // Fixed status value handed to the presenter through this getter.
        return 3;

    }

    @Override
    public void getDataSuccess(List<OrderData> dataList, int serviceDataTotal) {
        // A total of 0 is treated as an empty list: the empty view shows and the refresh spinner
        // is cleared as well.
        if (serviceDataTotal != 0) {
            loading.showContent();
            swipe.setRefreshing(false);
            // The total is stored only on a first-page load, so the load-more check keeps
            // comparing against this value until the next refresh.
            this.serviceDataTotal = serviceDataTotal;
            // Marks the adapter's load-more state complete before the list is replaced.
            orderEvaluateAdapter.loadMoreComplete();
            //列表清空，数据量清空
            loadDataTotal = 0;
            // The count now equals the new first page size, for example 10, whatever was loaded
            // before the refresh.
            loadDataTotal = dataList.size();
            orderEvaluateAdapter.setNewData(dataList);
        } else {
            swipe.setRefreshing(false);
            // 访问数据为空
            loading.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            loading.showEmpty();
        }
    }

    @Override
    public void getDataError(String error) {
        // The error view covers the list and the swipe spinner is stopped.
        loading.showError();
        swipe.setRefreshing(false);
        CustomToast.makeText(this, error, 1000).show();
    }

    @Override
    public void getMoreDataSuccess(List<OrderData> dataList, int serviceDataTotal) {
        // Clears the load-more footer so a later scroll to the bottom can request again.
        orderEvaluateAdapter.loadMoreComplete();
        // Adds this page's size to the running count, for example 10 + 10 = 20, which the
        // load-more check then compares with the stored total.
        loadDataTotal += dataList.size();
        orderEvaluateAdapter.addData(dataList);

    }

    @Override
    public void getMoreDataError(String error) {
        // The loaded count is left unchanged, so the next load-more attempt still sees rows
        // remaining and calls getMoreData again.
        orderEvaluateAdapter.loadMoreComplete();
        CustomToast.makeText(this, error, 1000).show();
    }
}
