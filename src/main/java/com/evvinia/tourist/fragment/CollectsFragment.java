/*
 * Shows a user's collected videos in a two-column staggered grid, with pull-to-refresh and paged
 * load-more. createPresenter stores the presenter, and onRefresh and the load-more check call it.
 * The presenter answers through the four success and error callbacks, which update the adapter and
 * the hint text. Two counters carry the paging state: the server total from the first page and the
 * number of rows currently loaded. initView must run before lazyLoad, because lazyLoad uses the
 * adapter that initView creates.
 */
package com.evvinia.tourist.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.VideoPlayerDetailActivity;
import com.evvinia.tourist.adapter.CollectsAdapter;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.CollectBean;
import com.evvinia.tourist.bean.CollectListBean;
import com.evvinia.tourist.customview.StaggeredGridDecoration;
import com.evvinia.tourist.presenter.CollectsPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.view.ICollectsView;

public class CollectsFragment extends BaseFragment<ICollectsView, CollectsPresenter> implements ICollectsView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Passed to startActivityForResult and matched again in onActivityResult, so a result from the
     * detail screen can be told apart from other requests.
     */
    private static final int REQUEST_VIDEO_DETAIL = 0X10;

    /**
     * Returned by getUserId; it stays null until setUserId is called.
     */
    private String mUserId;

    private CollectsAdapter mainAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned as a side effect of createPresenter and null before that runs; every presenter call
     * in this class goes through this field.
     */
    CollectsPresenter collectsPresenter;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * 只有一个TextView的提示控件：没有收藏或加载失败时显示提示文字，有数据时隐藏
     */
    @BindView(R.id.loading)
    TextView loading;


    @Override
    protected CollectsPresenter createPresenter() {
        // The assignment expression stores the new presenter in the field and returns it in one
        // step.
        return collectsPresenter = new CollectsPresenter(this);
    }

    // 分页：服务器上的数据总数与已加载的数据数
    private int serviceDataTotal = 0;

    /**
     * The number of rows in the adapter now. For example, with total 25 and a first page of 10, 10
     * < 25 so load-more fires; after pages of 10 and 5 it reaches 25 and loadMoreEnd is called.
     */
    private int loadDataTotal = 0;


    @Override
    protected void initView() {
        // 垂直的瀑布流布局
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, items are not moved between columns to fill gaps after layout.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        // 关闭item变化时的动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Converts 8dp to pixels for the spacing between grid items.
        recyclerView.addItemDecoration(new StaggeredGridDecoration(SizeUtils.dp2px(getContext(), 8f)));
        mainAdapter = new CollectsAdapter(R.layout.item_collect, collectsPresenter);
        // 为item添加点击事件
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到视频详情页并传递视频id，返回后可能需要刷新收藏列表
                Intent intent = new Intent(getActivity(), VideoPlayerDetailActivity.class);
                Bundle bundle = new Bundle();
                // The item is cast to CollectBean, and its id is sent under the key "keyVideoId",
                // which the detail activity has to read with the same key.
                bundle.putString("keyVideoId", ((CollectBean) mainAdapter.getItem(position)).getId());
                intent.putExtras(bundle);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
            }
        });
        recyclerView.setAdapter(mainAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从视频详情页返回且结果为OK时刷新列表
        switch (requestCode) {
            case REQUEST_VIDEO_DETAIL:
                // Any result other than RESULT_OK, such as the user backing out, leaves the list
                // as it is.
                if (resultCode == Activity.RESULT_OK) {
                    onRefresh();
                }
                break;
        }
    }



    @Override
    protected void lazyLoad() { // 懒加载
        // The pull-to-refresh listener is registered here, so pulling does nothing until the first
        // lazy load.
        swipe.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);
        onRefresh();
        // 上拉加载更多
        mainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check runs 500 ms later on the UI thread; the counters are read at that
                // moment, not when the request is made.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 根据serviceDataTotal和loadDataTotal来判断是否继续上拉加载更多。
                        if (loadDataTotal < serviceDataTotal) {
                            collectsPresenter.getCollectsMoreData();
                        } else {
                            // When everything is loaded, loadMoreEnd stops the adapter from asking
                            // again.
                            mainAdapter.loadMoreEnd();
                        }
                    }
                }, 500);
            }
        }, recyclerView);
    }


    public void setUserId(String mUserId) { // 从外部调用，设置mUserId
        this.mUserId = mUserId;
    }

    /************************************************
     * 1. 获取用户收藏数据的方法，对网络请求的结果进行处理：成功
     * @param collectListBean
     */
    @Override
    public void getCollectsListSuccess(CollectListBean collectListBean) {
        // Both the refresh spinner and the load-more state are ended before the rows are looked
        // at, so an empty result also stops them.
        swipe.setRefreshing(false);
        mainAdapter.loadMoreComplete();
        if (collectListBean.getRows() != null && collectListBean.getRows().size() > 0) {
            // 关闭提示框
            loading.setVisibility(View.GONE);

            // 服务器有的数据
            serviceDataTotal = collectListBean.getTotal();
            // 参与setNewData的数据
            loadDataTotal = 0;
            // The count is reset to this page's size because setNewData replaces the list rather
            // than appending to it.
            loadDataTotal = collectListBean.getRows().size();
            mainAdapter.setNewData(collectListBean.getRows());
        } else {
            loading.setText("您还没有任何收藏");
            // 清空adapter的数据
            mainAdapter.setNewData(null);
            loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 1. 获取用户收藏数据的方法，对网络请求的结果进行处理：失败
     * @param error
     */
    @Override
    public void getCollectsListError(String error) {
        // The error is shown both in the inline hint and as a 1000 ms toast; the list already
        // shown is kept.
        loading.setText(error);
        loading.setVisibility(View.VISIBLE);
        swipe.setRefreshing(false);
        CustomToast.makeText(getActivity(), error, 1000).show();
    }

    /**
     * 2. 获取用户收藏更多数据的方法，对网络请求的结果进行处理：成功
     * @param collectListBean
     */
    @Override
    public void getCollectsMoreListSuccess(CollectListBean collectListBean) {
        mainAdapter.loadMoreComplete();
        // The counter grows by the size of the appended page, so the next load-more check compares
        // against all loaded rows.
        loadDataTotal += collectListBean.getRows().size();
        mainAdapter.addData(collectListBean.getRows());
    }

    /**
     * 2. 获取用户收藏更多数据的方法，对网络请求的结果进行处理：失败
     * @param error
     */
    @Override
    public void getCollectsMoreListError(String error) {
        // loadMoreComplete resets the load-more state, so scrolling to the end again sends a new
        // request for the same page.
        mainAdapter.loadMoreComplete();
        CustomToast.makeText(getActivity(), error, 1000).show();
    }

    /************************************************
     * 2. ICollectsView的方法：以下大多数为加载提示框的显示与关闭,以及获取用户id
     * @param message
     */
    @Override
    public void showProgress(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getLoadingDialog() {
        // The dialog tag is read from string resources.
        return getString(R.string.dialog_tag);
    }


    /************************************************
     * 3. 下拉刷新需要的东西，以及设置布局文件
     */

    @Override
    public void onRefresh() {
        Logger.d("回收：" + getUserId() + "---" + getUserId());
        // The spinner is turned on here as well as by a pull, so it also shows when lazyLoad,
        // onActivityResult or onClick starts a refresh.
        swipe.setRefreshing(true);
        collectsPresenter.getCollectsData();
    }

    @Override
    public void onClick(View v) {
        // A click handled here does the same as a pull-to-refresh.
        this.onRefresh();
    }

    /**
     * 设置布局文件
     * @return
     */
    @Override
    protected int setContentView() {
        // CollectsFragment uses fragment_collects; it must contain the recyclerView, swipe and
        // loading ids bound above.
        return R.layout.fragment_collects;
    }


}
