/*
 * Lists the user's orders for status value 0 in the same paged, pull-to-refresh layout as
 * OrderTravelActivity, with PayMoneyPresenter fetching pages and calling back through
 * IPayMoneyView. initView starts the first load. The data callbacks switch the LoadingLayout and
 * fill the adapter, and two counters decide whether scrolling to the end asks for another page.
 * Tapping a row opens the order detail screen; tapping the pay button parses the order's traveler
 * JSON and opens ConfirmPurchaseActivity.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.PayMoneyAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.BuyTicketPersonBean;
import com.evvinia.tourist.bean.OrderData;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.PayMoneyPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IPayMoneyView;

import java.io.Serializable;
import java.util.List;

/**
 * 待付款
 */
public class PayMoneyActivity extends BaseActivity<IPayMoneyView, PayMoneyPresenter> implements IPayMoneyView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_unpaid)
    RecyclerView rvUnpaid;
    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Server total from the last non-zero first-page response; it is compared with loadDataTotal
     * before each extra page.
     */
    private int serviceDataTotal = 0;//服务端返回的数据总数
    /**
     * Rows loaded so far: set to the first page's size on refresh, then increased by each extra
     * page.
     */
    private int loadDataTotal = 0;
    /**
     * Set in createPresenter and used by onRefresh during initView, so it must be assigned before
     * onCreate reaches initView.
     */
    PayMoneyPresenter payMoneyPresenter;
    PayMoneyAdapter payMoneyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, this);
        setContentView(R.layout.activity_order_unpaid);
        // Views must be bound before initToolbar and initView touch them.
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    private void initView() {
        rvUnpaid.setLayoutManager(new LinearLayoutManager(this));
        payMoneyAdapter = new PayMoneyAdapter(this, null);
        rvUnpaid.setAdapter(payMoneyAdapter);
        loading.showLoading();
        loading.setRetryListener(this);
        // Loads the first page while the loading view is shown; the retry listener above also ends
        // up here through onClick.
        onRefresh();
        swipe.setOnRefreshListener(this);
        payMoneyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example after the 500 ms delay: with a total of 12 and 10 rows loaded, the
                // presenter is asked for more. Once a page of 2 brings the count to 12,
                // loadMoreEnd marks the list finished.
                rvUnpaid.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadDataTotal < serviceDataTotal) {
                            payMoneyPresenter.getMoreData();
                        } else {
                            payMoneyAdapter.loadMoreEnd();
                        }
                    }
                }, 500);

            }
        }, rvUnpaid);
        payMoneyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_unpaid:
                        OrderData orderData =(OrderData) payMoneyAdapter.getData().get(position);
                        startActivity(new Intent(PayMoneyActivity.this, OrderDetailActivity.class)
                                .putExtra("key_order_number", orderData.getOrderNo() != null ? orderData.getOrderNo() : "")
                                .putExtra("key_ticket_name", orderData.getItem() != null && orderData.getItem().getTicketName() != null ? orderData.getItem().getTicketName() : "")
                                .putExtra("key_ticket_image", orderData.getPic() != null ? orderData.getPic() : "")
                                .putExtra("key_order_status", orderData.getOrderStatus())
                                .putExtra("key_ticket_scenic_name", orderData.getScenicName())
                        );
                        break;
                    case R.id.bt_pay_money:
                        OrderData data =(OrderData) payMoneyAdapter.getData().get(position);
                        List<BuyTicketPersonBean> buyTicketPersonBeans;
                        Gson gson = new Gson();// 转化成List集合
                        // Gson turns the item's traveler JSON into a List of BuyTicketPersonBean.
                        // The TypeToken carries the generic element type, which a plain class
                        // literal would lose.
                        buyTicketPersonBeans = gson.fromJson(data.getItem().getTravelerJson(), new TypeToken<List<BuyTicketPersonBean>>() {}.getType());
                        startActivity(new Intent(PayMoneyActivity.this, ConfirmPurchaseActivity.class)
                                .putExtra("key_order_price", String.valueOf(data.getTotalAmount()))
                                .putExtra("key_order_number", data.getOrderNo())
                                .putExtra("key_ticket_id", data.getItem().getTicketPriceId())
                                .putExtra("key_ticket_image", data.getPic())
                                .putExtra("key_person_data", (Serializable) buyTicketPersonBeans)
                        );
                        break;
                }
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("待付款");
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
    protected PayMoneyPresenter createPresenter() {
        payMoneyPresenter = new PayMoneyPresenter(this);
        return payMoneyPresenter;
    }

    @Override
    public int getOrderStatus() {
        // Constant status value for the view interface; OrderTravelActivity returns 1.
        return 0;
    }

    @Override
    public String getUserId_2() {
        return UserUtil.getUserIdStr(MyApplication.instance);
    }

    @Override
    public void getDataSuccess(List<OrderData> data, int serviceDataTotal) {
        // A zero total shows the empty view and leaves the adapter's rows and the stored total as
        // they were.
        if (serviceDataTotal != 0) {
            loading.showContent();
            swipe.setRefreshing(false);
            this.serviceDataTotal = serviceDataTotal;
            // Clears pending load-more state, then sets the counter to this page's size before the
            // rows are replaced.
            payMoneyAdapter.loadMoreComplete();
            loadDataTotal = 0;
            loadDataTotal = data.size();
            payMoneyAdapter.setNewData(data);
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
        CustomToast.makeText(this, error, 1000).show();
    }

    @Override
    public void getMoreDataSuccess(List<OrderData> orderDataList, int dataTotal) {
        payMoneyAdapter.loadMoreComplete();
        // Growing the counter lets the next load-more check see how close the list is to
        // serviceDataTotal.
        loadDataTotal += orderDataList.size();
        payMoneyAdapter.addData(orderDataList);
    }

    @Override
    public void getMoreDataError(String error) {
        // Resets only the load-more footer. The counter is unchanged, so the next load-more check
        // still passes.
        payMoneyAdapter.loadMoreComplete();
        CustomToast.makeText(this, error, 1000).show();
    }

    @Override
    public void onClick(View v) {
        // Reached from the LoadingLayout retry, which reloads the first page.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned off again in getDataSuccess and getDataError.
        swipe.setRefreshing(true);
        payMoneyPresenter.getData();
    }
}
