/*
 * Shows a paged list of the user's trip orders, either ongoing or finished depending on the type
 * it was built with, and opens an order screen when a row is tapped. onRefresh asks the presenter
 * for the first page, which comes back through getStrokeListSuccess or getStrokeListError.
 * Load-more asks for further pages, which come back through getStrokeMoreListSuccess or
 * getStrokeMoreListError. Two counters decide whether load-more fetches again: serviceDataTotal
 * holds the server's total and loadDataTotal the rows shown. The first page resets loadDataTotal
 * and each later page adds to it. Pull-to-refresh, lazyLoad and the loading layout's retry button
 * all run onRefresh.
 */
package com.evvinia.tourist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.StrokeDetailActivity;
import com.evvinia.tourist.activity.selftour.SelfTourOrderAttendActivity;
import com.evvinia.tourist.activity.selftour.SelfTourOrderMineActivity;
import com.evvinia.tourist.adapter.StrokeIngListAdapter;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.StrokeListBean;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.StrokeIngPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.IStrokeIngView;

/**
 * 我的行程界面
 */
public class StrokeIngFragment extends BaseFragment<IStrokeIngView, StrokeIngPresenter>
        implements IStrokeIngView, BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Values passed to the constructor. Only STROKE_TYPE_ING is ever compared, so any other value,
     * not just STROKE_TYPE_ED, loads the finished list.
     */
    public static final int STROKE_TYPE_ING =0x10;
    public static final int STROKE_TYPE_ED =0x11;
    private static final String ARG_STROKE_TYPE ="strokeType";

    /**
     * These three view fields are filled from the layout ids by StrokeIngFragment_ViewBinding and
     * set back to null by its unbind.
     */
    @BindView(R.id.strokeList_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.strokeList_swipe)
    SwipeRefreshLayout mSwipe;
    private StrokeIngListAdapter mAdapter;
    @BindView(R.id.strokeList_loading)
    LoadingLayout mLoading;

    /**
     * The same instance that createPresenter returns, kept here so the refresh and load-more code
     * can call it.
     */
    private StrokeIngPresenter mPresenter;

    //当前加载类型
    private int mStrokeType=STROKE_TYPE_ING;

    //总页数据
    private int serviceDataTotal=0;
    //加载的数据
    private int loadDataTotal=0;

    /**
     * The type fixes which presenter calls refresh and load-more use for the life of this
     * fragment. It is kept in the arguments too, so a fragment that the system re-creates through
     * the no-argument constructor gets it back in onCreate.
     */
    public StrokeIngFragment(int type){
        this.mStrokeType=type;
        Bundle args=new Bundle();
        args.putInt(ARG_STROKE_TYPE,type);
        setArguments(args);
    }

    /**
     * With this constructor the type stays STROKE_TYPE_ING unless arguments set before onCreate
     * carry another value.
     */
    public StrokeIngFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current field value is the fallback when the key is missing, so arguments without a
        // type keep the default.
        if(getArguments()!=null)mStrokeType=getArguments().getInt(ARG_STROKE_TYPE,mStrokeType);
    }

    @Override
    protected StrokeIngPresenter createPresenter() {
        mPresenter=new StrokeIngPresenter(this);
        return mPresenter;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_stroke_list;
    }

    @Override
    protected void initView() {
        // The loading view stays up until the first result replaces it with content, the empty
        // view or the error view.
        mLoading.showLoading();
        // The retry button calls onClick, which reruns onRefresh.
        mLoading.setRetryListener(this);
        //下拉刷新
        mSwipe.setOnRefreshListener(this);

        mAdapter=new StrokeIngListAdapter();
        mAdapter.setOnItemClickListener(this);
        // Each load-more request waits 500 ms on the list's handler and then compares the
        // counters.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多

                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: total 25 with 10 rows loaded asks for more, and after two more
                        // pages of 10 and 5 the count reaches 25 and the footer ends.
                        if(loadDataTotal<serviceDataTotal){
                            //加载更多
                            if(mStrokeType==STROKE_TYPE_ING)mPresenter.getStrokeIngMoreList();
                            else mPresenter.getStrokeEdMoreList();
                        }else{
                            mAdapter.loadMoreEnd();
                        }
                    }
                }, 500);

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void lazyLoad() {
        // The first load goes through onRefresh, so the refresh spinner also shows on first entry.
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // lineType picks the destination screen, and each one gets the row's order number under
        // "keyOrderNo". Values other than 0, 1 and 2 open nothing.
        int lineType=((StrokeListBean.RowsBean)adapter.getItem(position)).getLineType();

        switch (lineType){
            //标准参团
            case 0:

                Intent intent=new Intent(getContext(), StrokeDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("keyOrderNo", mAdapter.getItem(position).getOrderNo());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            //主题游
            case 1:
                Intent intent1=new Intent(getContext(), SelfTourOrderMineActivity.class);
                Bundle bundle1=new Bundle();
                bundle1.putString("keyOrderNo", mAdapter.getItem(position).getOrderNo());
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            //自由翱翔游
            case 2:
                Intent intent2=new Intent(getContext(), SelfTourOrderAttendActivity.class);
                Bundle bundle2=new Bundle();
                bundle2.putString("keyOrderNo", mAdapter.getItem(position).getOrderNo());
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
        }


    }

    @Override
    public void onRefresh() {
        //加载数据
        mSwipe.setRefreshing(true);
        // The type chosen at construction picks the presenter call, and both calls answer through
        // getStrokeListSuccess or getStrokeListError.
        if(mStrokeType==STROKE_TYPE_ING)mPresenter.getStrokeIngList();
        else mPresenter.getStrokeEdList();
    }

    //加载行程数据成功
    @Override
    public void getStrokeListSuccess(StrokeListBean bean) {

        mSwipe.setRefreshing(false);

        // Null or empty rows show the empty view and leave both counters and the current list
        // untouched.
        if(bean.getRows()!=null && bean.getRows().size()>0){
            mLoading.showContent();
            // Example: total 25 with 10 rows gives serviceDataTotal 25 and loadDataTotal 10, so
            // the next load-more fetches.
            serviceDataTotal=bean.getTotal();
            // Clears the footer's loading state before the list is swapped.
            mAdapter.loadMoreComplete();
            loadDataTotal=0;//每次加载数据 都会重置
            loadDataTotal=bean.getRows().size();
            // setNewData replaces the list, so a refresh drops any pages added by load-more.
            mAdapter.setNewData(bean.getRows());
        }else{
            // mLoading becomes null after the view binding's unbind, and getContext() is null once
            // detached. In either case the empty view is skipped.
            if(mLoading==null||getContext()==null)return;
            mLoading.setEmptyText(getContext().getResources().getString(R.string.loading_empty_lead));
            mLoading.showEmpty();
        }

    }

    //加载行程数据失败
    @Override
    public void getStrokeListError(String message) {
        // Only the first-page request switches to the error view. Load-more failures mark the
        // footer failed, show a toast and keep the list.
        mLoading.showError();
        mSwipe.setRefreshing(false);
        CustomToast.makeText(getActivity(),message,1500).show();
    }

    @Override
    public void getStrokeMoreListSuccess(StrokeListBean bean) {
        mAdapter.loadMoreComplete();
        // Example: 10 rows plus a page of 10 gives loadDataTotal 20.
        loadDataTotal+=bean.getRows().size();
        mAdapter.addData(bean.getRows());
    }

    @Override
    public void getStrokeMoreListError(String message) {
        // Rows and counters stay as they were, so the next load-more request retries the same
        // page.
        mAdapter.loadMoreFail();
        CustomToast.makeText(getActivity(),message,1500).show();
    }

    @Override
    public void showProgress(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getLoadingDialog() {
        // getString throws IllegalStateException when the fragment is not attached to a context,
        // and an empty tag is returned then.
        try{
            return getString(R.string.dialog_tag);
        }catch (IllegalStateException e){
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // Here this listener is registered only as the loading layout's retry action.
        onRefresh();
    }
}
