/*
 * Shows a paged, pull-to-refresh list of the user's orders and routes each row's buttons to
 * detail, payment, refund or comment screens. The presenter reads the user id and a status value
 * from this view and answers through the first-page and more-data callbacks. Those callbacks keep
 * a server total and a loaded-row count that gate the load-more listener. A more button on each
 * row opens a popup menu held in one field, so only the latest popup is tracked; its refund entry
 * opens the refund screen for the row the popup was built for.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.OrderHistoryAdapter;
import com.evvinia.tourist.adapter.PopWindowAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.BuyTicketPersonBean;
import com.evvinia.tourist.bean.OrderData;
import com.evvinia.tourist.bean.TypeBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.OrderHistoryPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IOrderHistoryView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own presenter view, swipe-refresh listener and retry listener for the loading
 * layout.
 */
public class OrderHistoryActivity extends BaseActivity<IOrderHistoryView, OrderHistoryPresenter> implements IOrderHistoryView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_order_history)
    RecyclerView rvOrderHistory;
    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Latest popup built by showPopWindow; null until the first more tap, and replaced each time a
     * new popup is built.
     */
    private PopupWindow popupWindow;

    /**
     * Travelers parsed from the tapped order's JSON just before the purchase confirmation screen
     * is opened.
     */
    private List<BuyTicketPersonBean> buyTicketPersonBean;



    OrderHistoryPresenter orderHistoryPresenter;

    private OrderHistoryAdapter orderHistoryAdapter;
    /**
     * Row total from the last successful first-page load; while it is 0 the load-more listener
     * only ends loading.
     */
    private int serviceDataTotal = 0;//总数据量
    /**
     * Rows currently in the adapter, reset on refresh and increased by each added page.
     */
    private int loadDataTotal = 0;//加载后的数据量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, OrderHistoryActivity.this);
        setContentView(R.layout.activity_order_history);
        // Binding follows setContentView so the views exist in the layout before initToolbar and
        // initView use them.
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }


    private void initToolbar() {
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("历史订单");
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

    private void initView() {
        rvOrderHistory.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; getDataSuccess supplies the first page.
        orderHistoryAdapter = new OrderHistoryAdapter(this, null);
        rvOrderHistory.setAdapter(orderHistoryAdapter);
        loading.showLoading();
        loading.setRetryListener(this);
        // The first request goes out while the loading view shows, before the swipe listener is
        // attached.
        onRefresh();
        swipe.setOnRefreshListener(this);
        //上拉加载更多
        orderHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Checked 500 ms later on the main thread. Example: with a total of 12 and a first
                // page of 10, 10 < 12 triggers getMoreData; once 2 more rows arrive the count is
                // 12 and loadMoreEnd stops further loading.
                rvOrderHistory.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadDataTotal < serviceDataTotal) {
                            orderHistoryPresenter.getMoreData();
                        } else {
                            //加载完成
                            orderHistoryAdapter.loadMoreEnd();
                        }
                    }
                }, 500);
            }
        }, rvOrderHistory);

        // Row click handling is attached once the adapter and load-more listener are in place.
        initRecyclerViewEvent();
    }

    @Override
    protected OrderHistoryPresenter createPresenter() {
        // Only this method assigns the field, and onRefresh in initView dereferences it, so it
        // must have run before initView.
        orderHistoryPresenter = new OrderHistoryPresenter(this);
        return orderHistoryPresenter;
    }

    @Override
    public void onClick(View v) {
        // Used as the loading layout's retry action, reloading the first page.
        this.onRefresh();
    }

    @Override
    public void onRefresh() {
        // Shows the spinner for every refresh; each first-page callback turns it off again.
        swipe.setRefreshing(true);
        orderHistoryPresenter.getData();
    }

    @Override
    public String getUserId_2() {
        return UserUtil.getUserIdStr(MyApplication.instance);
    }

    @Override
    public int getOrderStatus() {
        // Single fixed status value given to the presenter for this screen.
        return 0;
    }

    @Override
    public void getDataSuccess(List<OrderData> dataList, int serviceDataTotal) {
        // A total of 0 shows the empty view and stops the spinner as well.
        if (serviceDataTotal!=0) {
            loading.showContent();
            swipe.setRefreshing(false);
            // Stored only here, so later pages are checked against the total from the latest
            // refresh.
            this.serviceDataTotal = serviceDataTotal;
            orderHistoryAdapter.loadMoreComplete();
            //列表清空，数据量清空
            loadDataTotal = 0;
            // Replaces any earlier count with the new first page size, for example 10 after a
            // refresh that had reached 30.
            loadDataTotal = dataList.size();
            orderHistoryAdapter.setNewData(dataList);
        } else {
            // 访问数据为空
            loading.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            loading.showEmpty();
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void getDataError(String error) {
        // The error view replaces the list and the spinner stops.
        loading.showError();
        swipe.setRefreshing(false);
        CustomToast.makeText(this,error,1000).show();
    }

    @Override
    public void getMoreDataSuccess(List<OrderData> dataList, int serviceDataTotal) {
        // Clears the load-more footer so another page can be requested on the next scroll.
        orderHistoryAdapter.loadMoreComplete();
        // Running count grows by the page size, for example 10 + 10 = 20, for the next load-more
        // comparison.
        loadDataTotal += dataList.size();
        orderHistoryAdapter.addData(dataList);

    }

    @Override
    public void getMoreDataError(String error) {
        // The count stays the same, so the next scroll to the bottom still finds rows remaining
        // and tries again.
        orderHistoryAdapter.loadMoreComplete();
        CustomToast.makeText(this,error,1000).show();
    }



    private void showPopWindow(View viewLocation, OrderData orderData) {
        // A new popup is inflated on each call, and the field now points at it instead of any
        // earlier one.
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_pop_windows, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Menu entries and their click handling are set up before the popup is shown.
        handleListView(popView,orderData,popupWindow);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        popupWindow.setTouchable(true);
        // With a background drawable set and outside touch enabled, a touch outside the popup
        // dismisses it.
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        // Anchored just below the tapped more button.
        popupWindow.showAsDropDown(viewLocation);
    }

    /**
     * Fills the popup's list with two typed entries; the entry's type integer, not its label or
     * position, picks the action.
     */
    private void handleListView(View viewLocation, OrderData orderData,PopupWindow popupWindowLoc) {
        RecyclerView rvData= viewLocation.findViewById(R.id.rv_data);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        List<TypeBean> typeBeanList=new ArrayList<>();
        typeBeanList.add(new TypeBean("退款",1));
        typeBeanList.add(new TypeBean("删除订单",2));
        PopWindowAdapter popWindowAdapter=new PopWindowAdapter(this,typeBeanList);
        rvData.setAdapter(popWindowAdapter);
        popWindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any entry tap closes the popup before the action runs.
                if (popupWindowLoc.isShowing()) {
                    popupWindowLoc.dismiss();
                }
                // Type 1 opens the refund screen for the order captured when this popup was built;
                // that order's item must be non-null because its ticket name is read.
                switch (popWindowAdapter.getData().get(position).getType()) {
                    case 1:
                        Intent intent = new Intent(OrderHistoryActivity.this, RefundActivity.class);
                        intent.putExtra("key_order_number", orderData.getOrderNo());
                        intent.putExtra("key_ticket_name", orderData.getItem().getTicketName());
                        intent.putExtra("key_ticket_image", orderData.getPic());

                        startActivity(intent);
                        break;
                }
            }
        });

    }
    private void initRecyclerViewEvent() {
        orderHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's current rows.
                switch (view.getId()) {
                    case R.id.ib_more:
                        // A tap while the tracked popup is showing only closes it; in every other
                        // case a new popup is built for this row's order.
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        } else if (popupWindow != null && !popupWindow.isShowing()) {
                            OrderData orderData = orderHistoryAdapter.getItem(position);
                            showPopWindow(view,orderData);
                        } else if (popupWindow == null) {
                            OrderData orderData = orderHistoryAdapter.getItem(position);
                            showPopWindow(view,orderData);
                        }
                        break;
                    case R.id.rl_unpaid:
                        // The detail screen also receives the order's status and scenic name,
                        // besides its number, ticket name and image.
                        OrderData orderData1 = orderHistoryAdapter.getData().get(position);
                        Intent intent1 = new Intent(OrderHistoryActivity.this, OrderDetailActivity.class);
                        intent1.putExtra("key_order_number", orderData1.getOrderNo());
                        intent1.putExtra("key_ticket_name", orderData1.getItem().getTicketName());
                        intent1.putExtra("key_ticket_image", orderData1.getPic());
                        intent1.putExtra("key_order_status", orderData1.getOrderStatus());
                        intent1.putExtra("key_ticket_scenic_name", orderData1.getScenicName());
                        startActivity(intent1);
                        break;
                    case R.id.bt_pay_money:
                        // The row's status chooses the target: 0 opens purchase confirmation, 1
                        // the refund screen, 3 the comment screen, and any other value does
                        // nothing.
                        if (orderHistoryAdapter.getData().get(position).getOrderStatus() == 0) {
                            OrderData orderData = orderHistoryAdapter.getData().get(position);
                            // Gson turns the item's traveler JSON into a list of
                            // BuyTicketPersonBean, stored in the field and cast to Serializable so
                            // it can travel as an intent extra; a null JSON string gives a null
                            // list.
                            Gson gson = new Gson();
                            //buyTicketPersonBean实例化
                            buyTicketPersonBean = gson.fromJson(orderData.getItem().getTravelerJson(), new TypeToken<List<BuyTicketPersonBean>>() {
                            }.getType());
                            Intent intent = new Intent(OrderHistoryActivity.this, ConfirmPurchaseActivity.class);
                            // The total amount is passed as its string form, together with the
                            // ticket price id that the other targets do not receive.
                            intent.putExtra("key_order_price", String.valueOf(orderData.getTotalAmount()));
                            intent.putExtra("key_order_number", orderData.getOrderNo());
                            intent.putExtra("key_ticket_id", orderData.getItem().getTicketPriceId());
                            intent.putExtra("key_ticket_image", orderData.getPic());
                            intent.putExtra("key_person_data", (Serializable) buyTicketPersonBean);
                            startActivity(intent);

                        } else if (orderHistoryAdapter.getData().get(position).getOrderStatus() == 1) {
                            //申请退款界面
                            OrderData orderData = orderHistoryAdapter.getData().get(position);
                            Intent refundIntre = new Intent(OrderHistoryActivity.this, RefundActivity.class);
                            refundIntre.putExtra("key_order_number", orderData.getOrderNo());
                            refundIntre.putExtra("key_ticket_name", orderData.getItem().getTicketName());
                            refundIntre.putExtra("key_ticket_image", orderData.getPic());
                            startActivity(refundIntre);

                        } else if (orderHistoryAdapter.getData().get(position).getOrderStatus() == 3) {
                            //评论界面
                            OrderData orderData = orderHistoryAdapter.getData().get(position);
                            // Only the order number is passed to the comment screen here.
                            Intent intent = new Intent(OrderHistoryActivity.this, OrderCommentActivity.class);
                            intent.putExtra("key_order_number", orderData.getOrderNo());
                            startActivity(intent);
                        }
                        break;

                }
            }
        });
    }


}
