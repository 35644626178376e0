/*
 * Lists the user's collected lines with pull-to-refresh and paged load-more through
 * StrokeCollectsPresenter. onRefresh loads the first page and resets the counters. Load-more asks
 * for another page only while loadDataTotal is below serviceDataTotal, and these two counters are
 * the state every paging decision reads. Tapping a row opens CommodityDetailActivity for a result,
 * and a RESULT_OK return reloads the list.
 */
package com.evvinia.tourist.fragment;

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
import com.evvinia.tourist.activity.CommodityDetailActivity;
import com.evvinia.tourist.adapter.StrokeCollectsListAdapter;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.LineCollectBean;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.StrokeCollectsPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.IStrokeCollectsView;

public class StrokeCollectsFragment extends BaseFragment<IStrokeCollectsView, StrokeCollectsPresenter> implements IStrokeCollectsView,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.strokeList_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.strokeList_swipe)
    SwipeRefreshLayout mSwipe;

    @BindView(R.id.strokeList_loading)
    LoadingLayout mLoading;


    /**
     * Request code, 16, that identifies results coming back from the detail screen.
     */
    private static final int TAG_ENTER_COMMODITY=0x10;

    private StrokeCollectsListAdapter mAdapter;
    private StrokeCollectsPresenter mPresenter;

    /**
     * Total row count the server reports with the first page, compared against loadDataTotal.
     */
    private int serviceDataTotal=0;
    /**
     * Number of rows placed in the adapter so far.
     */
    private int loadDataTotal=0;

    @Override
    protected StrokeCollectsPresenter createPresenter() {
        mPresenter = new StrokeCollectsPresenter(this);
        return mPresenter;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_stroke_list;
    }

    @Override
    protected void initView() {
        // The loading layout stays up until the first result. Its retry button calls onClick,
        // which refreshes.
        mLoading.showLoading();
        mLoading.setRetryListener(this);
        mSwipe.setOnRefreshListener(this);

        mAdapter = new StrokeCollectsListAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 500 ms before deciding. For example, with a total of 25 and 20 loaded it
                // fetches more; with 25 loaded it ends load-more.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(loadDataTotal<serviceDataTotal){
                            mPresenter.getCollectMoreData();
                        }else{
                            mAdapter.loadMoreEnd();
                        }
                    }
                },500);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void lazyLoad() {
        // The first visible load runs the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request or result codes leave the list as it is.
        if(requestCode==TAG_ENTER_COMMODITY&&resultCode== Activity.RESULT_OK){
            onRefresh();
        }
    }

    //点击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent(getContext(), CommodityDetailActivity.class);
        Bundle bundle=new Bundle();
        // The row's id goes to the detail screen under "keyCommodityId".
        bundle.putString("keyCommodityId",mAdapter.getItem(position).getId());
        intent.putExtras(bundle);
        startActivityForResult(intent,TAG_ENTER_COMMODITY);
    }

    @Override
    public void onRefresh() {
        // The spinner is set here so reloads from lazyLoad, retry and activity results show it
        // too, not just swipes.
        mSwipe.setRefreshing(true);
        mPresenter.getCollectData();
    }

    @Override
    public void getCollectDataSuccess(LineCollectBean bean) {

        mSwipe.setRefreshing(false);
        // Null or empty rows show the empty state and leave the counters as they were. For 10 rows
        // with total 35, serviceDataTotal becomes 35 and loadDataTotal 10.
        if (bean.getRows() != null && bean.getRows().size() > 0) {
            mLoading.showContent();
            serviceDataTotal=bean.getTotal();
            // Clears any pending load-more state before the list is replaced.
            mAdapter.loadMoreComplete();
            loadDataTotal=0;
            loadDataTotal=bean.getRows().size();
            mAdapter.setNewData(bean.getRows());

        } else {
            mLoading.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            mLoading.showEmpty();
        }
    }

    @Override
    public void getCollectDataError(String msg) {
        mSwipe.setRefreshing(false);
        // Shows the error layout, whose retry calls onClick and so refreshes.
        mLoading.showError();
        CustomToast.makeText(getActivity(), msg, 1500).show();
    }

    @Override
    public void getCollectMoreDataSuccess(LineCollectBean bean) {
        mAdapter.loadMoreComplete();
        // The counter grows by the page size; for example, 10 plus a page of 10 gives 20 of 35, so
        // the next check fetches again.
        loadDataTotal+=bean.getRows().size();
        mAdapter.addData(bean.getRows());
    }

    @Override
    public void getCollectMoreDataError(String msg) {
        // Marks the load-more as failed and leaves the counter unchanged, so the same page can be
        // requested again.
        mAdapter.loadMoreFail();
        CustomToast.makeText(getActivity(), msg, 1500).show();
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
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @Override
    public void onClick(View v) {
        // The only view wired to this listener is the loading layout's retry.
        onRefresh();
    }
}
