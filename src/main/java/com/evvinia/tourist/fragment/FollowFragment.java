/*
 * Lists the sceneries a user follows in a vertical list, with pull-to-refresh and paged load-more.
 * Tapping an item opens that scenery's homepage. The presenter is created in createPresenter, and
 * refresh and load-more call it; it answers through the four success and error callbacks. Paging
 * depends on the server total from the first page and the count of loaded rows. It reuses the
 * fragment_collects layout, so it binds the same three view ids as CollectsFragment.
 */
package com.evvinia.tourist.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ScenicHomepageActivity;
import com.evvinia.tourist.adapter.FollowAdapter;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.FollowBean;
import com.evvinia.tourist.bean.FollowListBean;
import com.evvinia.tourist.presenter.FollowPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.IFollowView;

import java.util.ArrayList;

public class FollowFragment extends BaseFragment<IFollowView, FollowPresenter> implements IFollowView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Returned by getUserId; it stays null until setUserId is called.
     */
    private String mUserId;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned as a side effect of createPresenter and used for every list request.
     */
    FollowPresenter followPresenter;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private FollowAdapter mainAdapter;

    @BindView(R.id.loading)
    TextView loading;

    @Override
    protected FollowPresenter createPresenter() {
            return followPresenter = new FollowPresenter(this);
    }

    // 分页：服务器上的数据总数与已加载的数据数
    private int serviceDataTotal = 0;

    /**
     * Rows in the adapter now. For example, a total of 15 with pages of 10 and 5 moves 10 to 15,
     * and at 15 the check calls loadMoreEnd.
     */
    private int loadDataTotal = 0;

    @Override
    protected void initView() {

        // 垂直线性排布的RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts with an empty list rather than null.
        mainAdapter = new FollowAdapter(R.layout.item_follow, new ArrayList<>() );

        // 为item添加点击事件
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到所关注景点的主页，并传递景点id
                Intent intent = new Intent(getContext(), ScenicHomepageActivity.class);

                // The item's sceneryId is sent under the key "hot_people_id", which the homepage
                // activity has to read with the same key.
                intent.putExtra("hot_people_id", ((FollowBean) mainAdapter.getItem(position)).getSceneryId());
                // No result is requested, so coming back from the homepage does not refresh this
                // list.
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(mainAdapter);
    }

    @Override
    protected void lazyLoad() {

        // The first load starts before the pull listener is registered; onRefresh does not depend
        // on that listener.
        this.onRefresh();

        swipe.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);

        // 设置上拉加载
        mainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // 根据serviceDataTotal和loadDataTotal来判断是否继续上拉加载更多。
                        if (loadDataTotal < serviceDataTotal) {
                            // 请求更多数据，使用Presenter的另一个方法
                            followPresenter.getFollowMoreList();
                        } else {
                            // 没有更多数据了，结束加载
                            mainAdapter.loadMoreEnd();
                        }
                    }
                }, 500); // 延迟500毫秒后再判断
            }
        }, recyclerView);
    }

    // 设置个人主页的用户ID
    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }


    /**********************************************
     * 获取全部的数据
     * @param followListBean
     */

    @Override
    public void getFollowListSuccess(FollowListBean followListBean) {
        swipe.setRefreshing(false);

        if (followListBean.getRows() != null && followListBean.getRows().size() > 0) {

            // 关闭提示框
            loading.setVisibility(View.GONE);
            // 服务器有的数据
            serviceDataTotal = followListBean.getTotal();

            // loadMoreComplete is called only when rows arrive; an empty result leaves the
            // load-more state unchanged.
            mainAdapter.loadMoreComplete();
            // 参与setNewData的数据
            loadDataTotal = 0;
            // Reset to this page's size because setNewData replaces the list rather than
            // appending.
            loadDataTotal = followListBean.getRows().size();

            mainAdapter.setNewData(followListBean.getRows());
        } else {

            // Clearing the adapter keeps old follows from showing under the "no follows" hint.
            mainAdapter.setNewData(null);
            loading.setText("您还没有任何关注");
            loading.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getFollowListError(String error) {
        // The error is shown in the inline hint and also as a 1000 ms toast; the existing rows
        // stay.
        loading.setText(error);
        loading.setVisibility(View.VISIBLE);
        swipe.setRefreshing(false); // 关闭滑动刷新
        // loading提示框显示错误，toast显示同样的错误
        CustomToast.makeText(getActivity(), error, 1000).show();
    }


    /********************************************
     * 获取更多新的数据
     * @param followListBean
     */
    @Override
    public void getFollowMoreListSuccess(FollowListBean followListBean) {

        mainAdapter.loadMoreComplete();
        // Grows by the appended page so the next load-more check counts every loaded row.
        loadDataTotal += followListBean.getRows().size();
        mainAdapter.addData(followListBean.getRows()); // 追加到原来的数据后显示
    }

    /**
     * 上拉加载的错误处理
     * @param error
     */
    @Override
    public void getFollowMoreListError(String error) {
        // Resets the load-more state, so the same page can be requested again on the next scroll
        // to the end.
        mainAdapter.loadMoreComplete();

        CustomToast.makeText(getActivity(), error, 1000).show();
    }



    /**********************************************
     * 加载提示框的显示与关闭，以及获取用户id
     * @param load
     */
    @Override
    public void showProgress(String load) {
            showWaitingDialog(load);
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


    /**
     * 1. 下拉刷新：重新请求网络
     */
    @Override
    public void onRefresh() {
        // The spinner is also turned on for refreshes started from code, such as from lazyLoad or
        // onClick.
        swipe.setRefreshing(true);
        this.followPresenter.getFollowList();
    }

    /**
     * 2. 点击时刷新
     * @param v
     */
    @Override
    public void onClick(View v) {
        // A click handled here does the same as a pull-to-refresh.
        this.onRefresh();
    }

    @Override
    protected int setContentView() {
        // Reuses the collections layout, which supplies the recyclerView, swipe and loading ids
        // that this fragment binds.
        return R.layout.fragment_collects;
    }

}
