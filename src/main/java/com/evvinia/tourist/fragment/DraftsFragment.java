/*
 * Shows the user's drafts in a two-column grid, using a LoadingLayout for the loading, empty and
 * error states, with pull-to-refresh, tap-to-retry and paged load-more. initView registers both
 * listeners, and lazyLoad shows the loading view and starts the first refresh through the
 * presenter created in createPresenter. The presenter answers through the four draft callbacks,
 * which keep the server total and loaded-row counters used by the load-more check. ButterKnife
 * binding is done in onCreateView and released in onDestroyView.
 */
package com.evvinia.tourist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.MyDraftsAdapter;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.DraftsData;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.SpaceItemDecoration;
import com.evvinia.tourist.presenter.DraftsPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.IDraftsView;

public class DraftsFragment extends BaseFragment<IDraftsView, DraftsPresenter> implements IDraftsView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    // RecyclerView绑定数据
    @BindView(R.id.rv_draft)
    RecyclerView rvDraft;

    /**
     * Set in onCreateView and used in onDestroyView to release the view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.loading)
    LoadingLayout mloadingLayout;

    MyDraftsAdapter myDraftsAdapter;

    private static final String ARG_TITLE = "title";

    /**
     * Stores the title in the arguments bundle under ARG_TITLE, so it is kept when the fragment is
     * re-created.
     */
    public static DraftsFragment getInstance(String title) {
        DraftsFragment sf = new DraftsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        sf.setArguments(bundle);
        return sf;
    }

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Assigned as a side effect of createPresenter; the refresh and load-more calls use it.
     */
    DraftsPresenter draftsPresenter;

    @Override
    protected DraftsPresenter createPresenter() {
        return draftsPresenter = new DraftsPresenter(this);
    }


    @Override
    protected void initView() {
        rvDraft.setLayoutManager(new GridLayoutManager(getActivity(), 2)); // 设置2列
        // The adapter starts with no data; setNewData fills it after the first successful load.
        myDraftsAdapter = new MyDraftsAdapter(null, getActivity());
        rvDraft.setAdapter(myDraftsAdapter);
        rvDraft.addItemDecoration(new SpaceItemDecoration(30, 50, 50));
        // The listener is registered here in initView, unlike CollectsFragment, so a pull works
        // before the first lazy load.
        swipe.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);
        // 为adapter设置上拉加载
        myDraftsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // 延迟500毫秒后再判断是否加载更多
                rvDraft.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadDataTotal < serviceDataTotal) {
                            // 根据serviceDataTotal和loadDataTotal来决定是否上拉
                            draftsPresenter.getDraftsMoreData();
                        } else {
                            myDraftsAdapter.loadMoreEnd();
                        }

                    }
                }, 500);
            }
        }, rvDraft);
    }

    /**
     * Filled from the total of the first page; load-more compares it with loadDataTotal.
     */
    private int serviceDataTotal = 0;
    /**
     * Counts the rows in the adapter; it is reset by each full load and increased by each appended
     * page.
     */
    private int loadDataTotal = 0;


    @Override
    protected void lazyLoad() {
        mloadingLayout.showLoading();
        // Retry taps on the error view go to onClick, which starts a full refresh.
        mloadingLayout.setRetryListener(this);
        this.onRefresh();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view created by the base class is bound here, so the @BindView fields are set before
        // initView can use them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references once the view hierarchy is gone, so later callbacks must
        // not touch the bound views.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

/**
 * 以下为Presenter层使用的方法。
 */

    @Override
    public void getDraftsSuccess(DraftsData rowsBean, int total) {
        // An empty result is judged by total, not by row count.
        if (total != 0) {
            // 显示内容
            mloadingLayout.showContent();
            // The spinner is stopped in both branches, so refreshing never stays on.
            swipe.setRefreshing(false);
            serviceDataTotal = total;

            myDraftsAdapter.loadMoreComplete();

            // 已加载的数据数
            loadDataTotal = 0;
            // Reset to this page's size because setNewData replaces the list. For example, a total
            // of 12 and a first page of 10 leaves 10 < 12, so one more load-more is allowed.
            loadDataTotal = rowsBean.getRows().size();
            myDraftsAdapter.setNewData(rowsBean.getRows());

        } else {
            swipe.setRefreshing(false);
            // The empty-state text comes from string resources; the old adapter data is not
            // cleared in this branch.
            mloadingLayout.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            mloadingLayout.showEmpty();
        }
    }

    @Override
    public void getDraftsError(String error) {
        // The swipe spinner is stopped on error so pull-to-refresh can be used again.
        swipe.setRefreshing(false);
        // showError brings up the state whose retry taps were routed to onClick in lazyLoad.
        mloadingLayout.showError();
        CustomToast.makeText(getActivity(), error, 1000).show();
    }

    @Override
    public void getDraftsMoreSuccess(DraftsData rowsBean) {
        // 上拉加载成功，追加请求到的数据
        myDraftsAdapter.loadMoreComplete();
        // The counter grows by the appended page so the next load-more check sees every row
        // loaded.
        loadDataTotal += rowsBean.getRows().size();
        myDraftsAdapter.addData(rowsBean.getRows());
    }

    /**
     * Unlike CollectsFragment, a failed page is marked with loadMoreFail, so the adapter shows a
     * failed state that can be tapped to try again.
     */
    @Override
    public void getDraftsMoreError(String error) {
        // 上拉加载失败时标记失败，可再次加载
        myDraftsAdapter.loadMoreFail();
    }

    @Override
    public void onRefresh() {
        // 显示刷新状态并重新请求数据
        swipe.setRefreshing(true);
        // A new full load; the success callback resets both counters from its result.
        this.draftsPresenter.getDraftsData();
    }

    @Override
    public void onClick(View v) {
        // 加载失败后点击重试
        this.onRefresh();
    }

    @Override
    protected int setContentView() {
        // The layout must contain the rv_draft, loading and swipe ids bound above.
        return R.layout.fragment_drafts;
    }
}
