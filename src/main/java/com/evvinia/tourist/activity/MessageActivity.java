/*
 * Shows the current user's message list with pull-to-refresh and paged loading; requests go to
 * MessagePresenter and results come back through the IMessageView callbacks. onCreate binds views,
 * sets up the toolbar, stores the user's system-message count and then starts the first load
 * through onRefresh. A refresh replaces the adapter data and resets the loaded-row counter, and
 * each extra page adds its row count. More pages are requested only while that counter is below
 * the server's total. The loading layout switches between loading, content, empty and error
 * states, and its retry click runs the refresh again.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.MessageAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.MessageListData;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.MessagePresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.UserLastingUtil;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IMessageView;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity<IMessageView, MessagePresenter> implements IMessageView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.loading)
    LoadingLayout mloadingLayout;
    @BindView(R.id.message_fl_titleAshcan)
    FrameLayout messageFlTitleAshcan;
    /**
     * Set only in createPresenter; initView and onRefresh both use it, so it must be assigned
     * before they run.
     */
    MessagePresenter messagePresenter;
    private MessageAdapter messageAdapter;
    /**
     * 读取的消息类型
     */
    private int readType = 0;
    /**
     * 请求回来的数据总条数
     */
    private int serviceDataTotal = 0;
    /**
     * 加载的数据总条数
     */
    private int loadDataTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initData();
        // The first load goes through onRefresh, so the swipe spinner shows and the same success
        // path as a manual pull fills the list.
        onRefresh();
    }

    private void initToolbar() {
        ImmersionBar.setTitleBar(this, toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setCenterTitle("消息中心");
        toolbar.setCenterSize(17);
        toolbar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        mloadingLayout.showLoading();
        // The activity is its own retry listener, and onClick simply reruns onRefresh.
        mloadingLayout.setRetryListener(this);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive through setNewData in
        // getMessageDataSuccess.
        messageAdapter = new MessageAdapter(this, null, messagePresenter);
        rvMessage.setAdapter(messageAdapter);
        swipe.setOnRefreshListener(this);
        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The 500 ms delay defers the check, so it reads the counters as they stand when
                // it runs. Example: total 25 with 20 loaded requests the next page; with 25
                // loaded, loadMoreEnd stops further load-more calls.
                rvMessage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadDataTotal < serviceDataTotal) {
                            messagePresenter.getMessageMoreList();
                        } else {
                            messageAdapter.loadMoreEnd();
                        }
                    }
                }, 500);
            }
        }, rvMessage);
    }

    private void initData() {
        // 保存当前用户的系统消息数量
        UserLastingUtil.saveMsgSysCount(MyApplication.instance, UserUtil.getUserIdStr(MyApplication.instance), UserUtil.getMsgSysCount(MyApplication.instance));
    }

    @Override
    protected MessagePresenter createPresenter() {
        messagePresenter = new MessagePresenter(this);
        return messagePresenter;
    }

    @Override
    public void getMessageDataSuccess(MessageListData entity) {
        swipe.setRefreshing(false);
        // A null or empty first page shows the empty state instead of content and leaves both
        // counters unchanged.
        if (entity.getRows() != null && entity.getRows().size() > 0) {
            mloadingLayout.showContent();
            // The server's total bounds paging, and the loaded count restarts at this page's size.
            // Example: 10 rows of 25 means scrolling to the end fetches more.
            serviceDataTotal = entity.getTotal();
            messageAdapter.loadMoreComplete();
            loadDataTotal = 0;
            loadDataTotal = entity.getRows().size();
            messageAdapter.setNewData(entity.getRows());
        } else {
            mloadingLayout.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            mloadingLayout.showEmpty();
        }
    }

    @Override
    public void getMessageDataError(String msg) {
        swipe.setRefreshing(false);
        // The error state's retry click lands in onClick, which reloads the first page.
        mloadingLayout.showError();
        CustomToast.makeText(MessageActivity.this, msg, 1500).show();
    }

    @Override
    public void getMessageMoreDataSuccess(MessageListData entity) {
        messageAdapter.loadMoreComplete();
        // Grows by the page size. Example: 10 + 10 = 20 of 25 allows one more request; once it
        // reaches 25, the next load-more ends the list.
        loadDataTotal += entity.getRows().size();
        messageAdapter.addData(entity.getRows());
    }

    @Override
    public void getMessageMoreDataError(String msg) {
        // The counters stay untouched, so a later load-more asks for the same page again.
        messageAdapter.loadMoreFail();
        CustomToast.makeText(MessageActivity.this, msg, 1500).show();
    }

    @Override
    public void messageDeleteSuccecs(String read, int posion) {
        // A null or empty read value or a negative position clears the whole list and shows the
        // empty state; otherwise only the row at that position is removed.
        if (read == null || read.isEmpty() || posion < 0) {
            messageAdapter.setNewData(new ArrayList<>());
            mloadingLayout.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            mloadingLayout.showEmpty();
        } else {
            messageAdapter.remove(posion);
        }
    }

    @Override
    public void messageDeleteError(String msg) {
        CustomToast.makeText(MessageActivity.this, msg, 1500).show();
    }

    @Override
    public void showProgress(String info) {
        showWaitingDialog(info);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getUserId_2() {
        // Read from the application context on each call, not cached in the activity.
        return UserUtil.getUserIdStr(MyApplication.instance);
    }

    @Override
    public int getReadType() {
        // readType is set only at its declaration, so the presenter always receives 0.
        return readType;
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    /**
     * Serves as both the swipe listener and the retry action. It shows the spinner and asks for
     * the first page; both the success and error callbacks stop the spinner.
     */
    @Override
    public void onRefresh() {
        swipe.setRefreshing(true);
        messagePresenter.getMessageList();
    }

    @Override
    public void onClick(View v) {
        onRefresh();
    }
}
