/*
 * Shows the user's travel records in a paged list that supports pull-to-refresh and load-more. The
 * presenter is created in createPresenter and kept in a field so the scroll callbacks can call it.
 * The first fetch starts in lazyLoad, and every refresh replaces the list. Its results come back
 * through getMyTravelSuccess or getMyTravelError, and load-more results through the "More"
 * callbacks. getTravelBean turns each server page into header and group beans. While doing so it
 * counts the items, and onLoadMore compares that count with the server total to decide whether to
 * fetch again.
 */
package com.evvinia.tourist.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.MyTravelAdapter;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.IMyTravelBean;
import com.evvinia.tourist.bean.MyTravelBean;
import com.evvinia.tourist.bean.MyTravelData;
import com.evvinia.tourist.bean.MyTravelItemBean;
import com.evvinia.tourist.bean.MyTravelTimeBean;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.MyTravelPresenter;
import com.evvinia.tourist.type.MyTravelTypeFactory;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.IMyTravelView;

import java.util.ArrayList;
import java.util.List;

public class MyTravelFragment extends BaseFragment<IMyTravelView, MyTravelPresenter> implements IMyTravelView, OnRefreshListener, View.OnClickListener {
    /**
     * Argument key under which getInstance stores the title; nothing shown here reads it back.
     */
    private static final String ARG_TITLE = "title";

    MyTravelPresenter myTravelPresenter;
    @BindView(R.id.loading)
    LoadingLayout mloadingLayout;
    @BindView(R.id.rv_travel)
    LRecyclerView rvDraft;
    Unbinder unbinder;
    /**
     * Backing list for myTravelAdapter; each server row adds two entries to it (see
     * getTravelBean).
     */
    List<IMyTravelBean> iMyTravelBeans;
    MyTravelAdapter myTravelAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Total item count reported by the last successful refresh; onLoadMore compares loadDataTotal
     * against it.
     */
    private int serviceDataTotal = 0;
    /**
     * Number of DataSetBean items mapped since the last successful refresh. getTravelBean
     * increments it, and getMyTravelSuccess resets it to 0.
     */
    private int loadDataTotal = 0;

    @Override
    protected MyTravelPresenter createPresenter() {
        myTravelPresenter = new MyTravelPresenter(this);
        return myTravelPresenter;
    }

    public static MyTravelFragment getInstance(String title) {
        MyTravelFragment myTravelFragment = new MyTravelFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        myTravelFragment.setArguments(bundle);
        return myTravelFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_travel;
    }

    @Override
    protected void initView() {
        iMyTravelBeans = new ArrayList<>();
        // The cast holds because iMyTravelBeans was just created as an ArrayList.
        myTravelAdapter = new MyTravelAdapter((ArrayList<IMyTravelBean>) iMyTravelBeans, new MyTravelTypeFactory());
        // LRecyclerViewAdapter wraps the real adapter so LRecyclerView can add its refresh header
        // and load-more footer; data changes are therefore notified on the wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(myTravelAdapter);
        rvDraft.setAdapter(mLRecyclerViewAdapter);
        rvDraft.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDraft.setPullRefreshEnabled(true);
        rvDraft.setLoadMoreEnabled(true);
        rvDraft.setNestedScrollingEnabled(false);
        rvDraft.setFooterViewHint("加载中...", "没有更多数据了", "请检查网络");
        rvDraft.setOnRefreshListener(this);
        rvDraft.setOnLoadMoreListener(new com.github.jdsjlzx.interfaces.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: total 25, first page with rows of 4, 3 and 3 items gives loadDataTotal
                // 10; since 10 < 25 another page is requested. Once the count reaches or passes
                // the total, the footer switches to its no-more state.
                if (loadDataTotal < serviceDataTotal) {
                    myTravelPresenter.getMyTravelMoreData();
                } else {
                    Log.e("===========>", "NoMore");
                    rvDraft.setNoMore(true);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The retry listener is this fragment, so a retry tap goes through onClick to onRefresh.
        mloadingLayout.showLoading();
        mloadingLayout.setRetryListener(this);
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view from BaseFragment must exist before binding, since the bound fields are looked
        // up inside it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void getMyTravelSuccess(MyTravelData myTravelData) {
        // The count restarts before getTravelBean recounts the first page, so load-more compares
        // against fresh numbers after a refresh.
        loadDataTotal = 0;
        rvDraft.setLoadMoreEnabled(true);
        rvDraft.refreshComplete(10);
        // A total of 0 shows the empty state and leaves the list and serviceDataTotal as they
        // were.
        if (myTravelData.getTotal() != 0) {
            mloadingLayout.showContent();
            serviceDataTotal = myTravelData.getTotal();
            myTravelAdapter.setNewData(getTravelBean(myTravelData));
            mLRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            mloadingLayout.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            mloadingLayout.showEmpty();
        }
    }

    @Override
    public void getMyTravelError(String msg) {
        rvDraft.refreshComplete(10);
        mloadingLayout.showError();
        CustomToast.makeText(getActivity(), msg, 1000).show();
    }

    @Override
    public void getMyTravelMoreSuccess(MyTravelData myTravelData) {
        rvDraft.setLoadMoreEnabled(true);
        // Passes the number of rows received on this page, while the refresh paths pass 10.
        rvDraft.refreshComplete(myTravelData.getRows().size());
        rvDraft.setFooterViewHint("加载中...", "没有更多数据了", "请检查网络");
        // Appends rather than replaces, so items from earlier pages stay in the list.
        myTravelAdapter.addNewData(getTravelBean(myTravelData));
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyTravelMoreError(String msg) {
        rvDraft.refreshComplete(10);
        CustomToast.makeText(getActivity(), msg, 1000).show();
    }

    /**
     * Flattens the page into header/group pairs. Example: two rows with 3 and 2 items yield four
     * beans (time, group of 3, time, group of 2) and add 5 to loadDataTotal.
     */
    private List<IMyTravelBean> getTravelBean(MyTravelData myTravelData) {
        List<IMyTravelBean> beans = new ArrayList<>();
        for (MyTravelData.RowsBean row : myTravelData.getRows()) {
            // The time header comes first so each date shows above its group.
            MyTravelTimeBean timeBean = new MyTravelTimeBean(row.getDateKey());
            beans.add(timeBean);
            List<MyTravelItemBean> itemBeans = new ArrayList<>();
            for (MyTravelData.RowsBean.DataSetBean dataSetBean : row.getDataSet()) {
                MyTravelItemBean itemBean = new MyTravelItemBean(dataSetBean.getId(), dataSetBean.getPath(), dataSetBean.getTitle(), dataSetBean.getContent(), dataSetBean.getUserIco(), dataSetBean.getNickName());
                itemBeans.add(itemBean);
                loadDataTotal++;
            }
            beans.add(new MyTravelBean(itemBeans));
        }
        return beans;
    }

    @Override
    public void onRefresh() {
        // Called by pull-to-refresh, by lazyLoad and by the retry click.
        myTravelPresenter.getMyTravelData();
    }


    @Override
    public void onClick(View v) {
        onRefresh();
    }
}
