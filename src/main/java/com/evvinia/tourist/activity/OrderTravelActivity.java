/*
 * Shows a pull-to-refresh, paged list of the user's orders for the fixed status value 1, with
 * OrderTravelPresenter fetching the data. After the views are bound, initView starts the first
 * load through onRefresh. The presenter answers through the IOrderTravelView callbacks, which
 * switch the LoadingLayout between loading, content, empty and error and fill the adapter. Two
 * counters are shared between those callbacks and the load-more listener, and together they decide
 * when paging stops. Row buttons open the order detail screen or a popup whose entries lead to the
 * refund or comment screens.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.OrderTravelAdapter;
import com.evvinia.tourist.adapter.PopWindowAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.OrderData;
import com.evvinia.tourist.bean.TypeBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.OrderTravelPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IOrderTravelView;

import java.util.ArrayList;
import java.util.List;

public class OrderTravelActivity extends BaseActivity<IOrderTravelView, OrderTravelPresenter>
        implements IOrderTravelView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_unpaid)
    RecyclerView rvUnpaid;
    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Total reported by the server on the last successful first-page load, which load-more
     * compares against loadDataTotal. It keeps its old value when a refresh reports zero.
     */
    private int serviceDataTotal = 0;//服务端返回的数据总数
    /**
     * Rows currently held by the adapter: set to the first page's size on refresh and increased by
     * each extra page.
     */
    private int loadDataTotal = 0;//从服务器加载的数据总条数
    /**
     * Assigned in createPresenter. onRefresh and the load-more runnable dereference it, so it must
     * be set before initView runs.
     */
    OrderTravelPresenter orderTravelPresenter;
    /**
     * Replaced by each showPopWindow call, so it refers only to the most recently opened popup.
     */
    PopupWindow popupWindow;
    OrderTravelAdapter orderTravelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, this);
        setContentView(R.layout.activity_order_unpaid);
        // Binding must come before initToolbar and initView, because both use the bound fields.
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    private void initView() {
        rvUnpaid.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive later through setNewData and addData.
        orderTravelAdapter = new OrderTravelAdapter(this, null);
        rvUnpaid.setAdapter(orderTravelAdapter);
        loading.showLoading();
        // A retry on the error view comes back to onClick, which simply reruns onRefresh.
        loading.setRetryListener(this);
        // The first load happens here, with the loading view shown, before the swipe listener is
        // attached.
        onRefresh();
        swipe.setOnRefreshListener(this);
        orderTravelAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check runs 500 ms later on the UI thread. Example: with a total of 25 and a
                // first page of 10, 10 < 25, so another page is fetched; after pages of 10 and 5
                // the count reaches 25, and loadMoreEnd stops further requests.
                rvUnpaid.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadDataTotal < serviceDataTotal) {
                            orderTravelPresenter.getMoreData();
                        } else {
                            orderTravelAdapter.loadMoreEnd();
                        }
                    }
                }, 500);

            }
        }, rvUnpaid);
        orderTravelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ib_more:
                        // The popup receives the OrderData at this position at click time, so its
                        // actions use that order even if the list changes later.
                        showPopWindow(view, orderTravelAdapter.getItem(position));
                        break;
                    case R.id.rl_pay:
                        // The row is read from the adapter's data list. The ticket name comes from
                        // the order's item, so that item must be present.
                        startActivity(new Intent(OrderTravelActivity.this, OrderDetailActivity.class)
                                .putExtra("key_order_number", orderTravelAdapter.getData().get(position).getOrderNo())
                                .putExtra("key_ticket_scenic_name", orderTravelAdapter.getData().get(position).getScenicName())
                                .putExtra("key_ticket_name", orderTravelAdapter.getData().get(position).getItem().getTicketName())
                                .putExtra("key_ticket_image", orderTravelAdapter.getData().get(position).getPic())
                        );
                        break;
                }
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("待出行");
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
    protected OrderTravelPresenter createPresenter() {
        // Also kept in a field so the activity can call the presenter directly.
        orderTravelPresenter = new OrderTravelPresenter(this);
        return orderTravelPresenter;
    }

    @Override
    public int getOrderStatus() {
        // Constant status value exposed through the view interface; PayMoneyActivity returns 0
        // from the same method.
        return 1;
    }

    @Override
    public String getUserId_2() {
        // The user id is read through the application-wide instance, not this activity's context.
        return UserUtil.getUserIdStr(MyApplication.instance);
    }

    @Override
    public void getDataSuccess(List<OrderData> data, int serviceDataTotal) {
        // A zero total counts as no orders: the empty view is shown, and the adapter's rows and
        // the stored total are left untouched.
        if (serviceDataTotal != 0) {
            loading.showContent();
            swipe.setRefreshing(false);
            this.serviceDataTotal = serviceDataTotal;
            // Finishes any pending load-more state before the list is replaced, then sets the
            // counter to this first page's size.
            orderTravelAdapter.loadMoreComplete();
            loadDataTotal = 0;
            loadDataTotal = data.size();
            orderTravelAdapter.setNewData(data);
        } else {
            loading.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            loading.showEmpty();
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void getDataError(String error) {
        loading.showError();
        swipe.setRefreshing(false);
        // Shows the error for 1000 ms alongside the error view, whose retry triggers onRefresh.
        CustomToast.makeText(this, error, 1000).show();
    }

    @Override
    public void getMoreDataSuccess(List<OrderData> orderDataList, int dataTotal) {
        // Adds this page's size to loadDataTotal, so the next load-more check compares the larger
        // count against serviceDataTotal.
        orderTravelAdapter.loadMoreComplete();
        loadDataTotal += orderDataList.size();
        orderTravelAdapter.addData(orderDataList);
    }

    @Override
    public void getMoreDataError(String error) {
        // Only the load-more footer is reset. loadDataTotal is unchanged, so the next load-more
        // request still passes the count check.
        orderTravelAdapter.loadMoreComplete();
        CustomToast.makeText(this, error, 1000).show();
    }

    @Override
    public void onClick(View v) {
        // Registered as the LoadingLayout retry listener, so a retry reloads the first page.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Shows the swipe spinner even when called from code; getDataSuccess and getDataError turn
        // it off again.
        swipe.setRefreshing(true);
        orderTravelPresenter.getData();
    }

    /**
     * 显示退款或评论pop
     */
    private void showPopWindow(View view, OrderData data) {
        // Inflated without a parent, so the popup's size comes from the WRAP_CONTENT values below.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop_windows, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The menu is filled before the popup is shown. The new window is passed in so the menu
        // items can dismiss it.
        handleListView(contentView, data, popupWindow);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // 设置外部可点击
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Setting a background drawable lets the outside-touchable setting dismiss the popup when
        // the user touches outside it.
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(dw);
        // Anchored directly below the clicked more button.
        popupWindow.showAsDropDown(view);
    }

    /**
     * 绑定数据
     */
    private void handleListView(View contentView, OrderData data, PopupWindow popupWindow) {
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Two fixed entries; their type codes, 1 and 2, decide which screen the click handler
        // opens.
        List<TypeBean> list = new ArrayList<>();
        list.add(new TypeBean("退款", 1));
        list.add(new TypeBean("删除订单", 2));
        PopWindowAdapter popWindowAdapter = new PopWindowAdapter(this, list);
        recyclerView.setAdapter(popWindowAdapter);
        popWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses the popup first so it does not stay over the next screen.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Type 1 opens RefundActivity. Any other type, here only 2, opens
                // OrderCommentActivity with the same three extras.
                if (popWindowAdapter.getData().get(position).getType() == 1) {
                    startActivity(new Intent(OrderTravelActivity.this, RefundActivity.class)
                            .putExtra("key_order_number", data.getOrderNo())
                            .putExtra("key_ticket_name", data.getItem().getTicketName())
                            .putExtra("key_ticket_image", data.getPic())
                    );
                } else {
                    startActivity(new Intent(OrderTravelActivity.this, OrderCommentActivity.class)
                            .putExtra("key_order_number", data.getOrderNo())
                            .putExtra("key_ticket_name", data.getItem().getTicketName())
                            .putExtra("key_ticket_image", data.getPic())
                    );
                }
            }
        });

    }
}
