/*
 * Lists all tickets for one scenic spot, with pull-to-refresh and paged loading. The scenic id
 * comes from the intent and is exposed through getSceneryId, and the first page is requested only
 * when the id is present. Results arrive through the ITicketAllInfoView callbacks. A full load
 * replaces the adapter data and resets the loaded count, while a further page appends to it.
 * Comparing loadDataTotal with the server's serviceDataTotal decides whether another page is
 * requested or loading ends.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.TicketAllInfoAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.TicketAllInfoPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.view.ITicketAllInfoView;

import java.util.List;

public class TicketAllInfoActivity extends BaseActivity<ITicketAllInfoView, TicketAllInfoPresenter>
        implements ITicketAllInfoView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_all_ticket)
    RecyclerView rvAllTicket;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.title_bar)
    CustomToolbar titleBar;

    /**
     * Set by createPresenter and used for the first load, for refreshes and for further pages.
     */
    TicketAllInfoPresenter ticketAllInfoPresenter;
    //已经加载了数据的总条数
    private int loadDataTotal;
    //服务器返回的该接口总数
    private int serviceDataTotal;
    TicketAllInfoAdapter ticketAllInfoAdapter;
    /**
     * Holds -1 when the intent has no "key_scenicId"; in that case no request is made here.
     */
    int sceneryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(TicketAllInfoActivity.this, false, false);
        setContentView(R.layout.activity_ticket_all_info);
        ButterKnife.bind(TicketAllInfoActivity.this);
        // The adapter and listeners are set up before any request, since the result callbacks
        // write into ticketAllInfoAdapter.
        initView();
        initToolbar();

        sceneryId = getIntent().getIntExtra("key_scenicId", -1);
        Log.e("=============>", "sceneryId" + sceneryId);
        // With -1 nothing is fetched here. onRefresh does not repeat this check.
        if (sceneryId != -1) {
            ticketAllInfoPresenter.getAllTicketData();
        }
    }


    private void initToolbar() {
        setSupportActionBar(titleBar);
        //去掉toolbar的标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("景区门票");
        titleBar.setCenterSize(17);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        // Starts with no data; the first getDataSuccess fills it through setNewData.
        ticketAllInfoAdapter = new TicketAllInfoAdapter(null, this);
        rvAllTicket.setLayoutManager(new LinearLayoutManager(this));
        rvAllTicket.setAdapter(ticketAllInfoAdapter);
        swipe.setOnRefreshListener(this);
        // Passing rvAllTicket lets BaseQuickAdapter watch that list for scrolling to the end.
        ticketAllInfoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The decision runs 500 ms later on the list's handler. For example, with 10
                // loaded and a server total of 25, another page is requested; at 25 of 25,
                // loadMoreEnd stops further requests.
                rvAllTicket.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadDataTotal < serviceDataTotal) {
                            ticketAllInfoPresenter.getAllTicketMoreData();
                        } else {
                            ticketAllInfoAdapter.loadMoreEnd();
                        }
                    }
                }, 500);
            }
        }, rvAllTicket);
    }

    @Override
    protected TicketAllInfoPresenter createPresenter() {
        return ticketAllInfoPresenter = new TicketAllInfoPresenter(this);
    }

    @Override
    public void getDataSuccess(List<TicketsBean> data, int total) {
        Log.e("===========>", "total:" + total);
        // A total of 0 shows the empty state; the refresh spinner is stopped in both cases.
        if (total != 0) {
            loading.showContent();
            swipe.setRefreshing(false);
            serviceDataTotal = total;
            ticketAllInfoAdapter.loadMoreComplete();
            // The count restarts from this page's size, dropping counts from earlier pages,
            // because setNewData replaces the whole list.
            loadDataTotal = 0;
            loadDataTotal = data.size();
            ticketAllInfoAdapter.setNewData(data);
            ticketAllInfoAdapter.notifyDataSetChanged();
        } else {
            loading.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            loading.showEmpty();
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void getDataError(String msg) {
        // The error state also stops the refresh spinner.
        loading.showError();
        swipe.setRefreshing(false);
        CustomToast.makeText(TicketAllInfoActivity.this, msg, 1000).show();
    }

    @Override
    public void getMoreDataSuccess(List<TicketsBean> data) {
        ticketAllInfoAdapter.loadMoreComplete();
        // Adds this page's size to the running count that the load-more check compares with
        // serviceDataTotal. An empty page leaves the count unchanged.
        loadDataTotal += data.size();
        ticketAllInfoAdapter.addData(data);
    }

    @Override
    public void getMoreDataError(String msg) {
        // After a failed page, loading is marked failed, so the page can be requested again.
        ticketAllInfoAdapter.loadMoreFail();
        CustomToast.makeText(TicketAllInfoActivity.this, msg, 1000).show();
    }

    @Override
    public int getSceneryId() {
        return sceneryId;
    }

    //SwipeRefreshLayout监听器回调
    @Override
    public void onRefresh() {
        // A refresh reloads from the first page; getDataSuccess then resets loadDataTotal and
        // serviceDataTotal.
        ticketAllInfoPresenter.getAllTicketData();
    }
}
