/*
 * Shows the user's travel records in an LRecyclerView, with a LoadingLayout for the loading, empty
 * and error states. lazyLoad, pull-to-refresh and the retry button all call getTravelRecord, and
 * the presenter answers through the refresh callbacks for the first page and the More callbacks
 * for later pages. The presenter gets the user id from getUserId. serviceDataTotal holds the
 * server total and loadDataTotal the rows shown, and together they decide whether load-more
 * fetches again. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.evvinia.tourist.fragment;

import android.os.Bundle;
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
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.FavoriteTravelRecorderAdapter;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.TravelRecordData;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.TravelRecordPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.ITravelRecorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游记记录界面
 */

public class TravelRecorFragment extends BaseFragment<ITravelRecorView, TravelRecordPresenter>
        implements ITravelRecorView, OnRefreshListener,View.OnClickListener {

    @BindView(R.id.loading)
    LoadingLayout mloadingLayout;
    @BindView(R.id.rv_travel)
    LRecyclerView rvTravel;



    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private FavoriteTravelRecorderAdapter travelRecorderAdapter;
    private TravelRecordPresenter travelRecordPresenter;
    private static final String ARG_TITLE = "title";

    //总页数据
    private int serviceDataTotal=0;
    //加载的数据
    private int loadDataTotal=0;


    /**
     * Stores the title in the arguments under "title".
     */
    public static TravelRecorFragment getInstance(String title) {
        TravelRecorFragment sf = new TravelRecorFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected TravelRecordPresenter createPresenter() {
        travelRecordPresenter=new TravelRecordPresenter(this);
        return travelRecordPresenter;
    }

    @Override
    protected int setContentView() {return R.layout.fragment_favorite_travel; }

    @Override
    protected void initView() {
        // Loading stays visible until a first-page callback shows the content, empty or error
        // state.
        mloadingLayout.showLoading();
        mloadingLayout.setRetryListener(this);
        // The adapter starts with null data and is filled by setNewData when the first page
        // arrives.
        travelRecorderAdapter = new FavoriteTravelRecorderAdapter(null, getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(travelRecorderAdapter);
        rvTravel.setAdapter(mLRecyclerViewAdapter);
        rvTravel.setFooterViewHint("加载中...", "没有更多数据了", "请检查网络");
        rvTravel.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTravel.setPullRefreshEnabled(true);//允许下拉
        rvTravel.setLoadMoreEnabled(true);//允许上拉
        rvTravel.setNestedScrollingEnabled(false);//防止滑动卡顿
        rvTravel.setOnRefreshListener(this);
        rvTravel.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Example: total 30 with 20 loaded fetches again. Once 30 rows are loaded, the
                // footer shows its no-more text.
                if(loadDataTotal<serviceDataTotal){
                    //加载更多
                    travelRecordPresenter.getTravelRecordMore();
                }else{
                    rvTravel.setNoMore(true);
                }

            }
        });
    }

    @Override
    protected void lazyLoad() {
        //首次加载数据
        travelRecordPresenter.getTravelRecord();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view= super.onCreateView(inflater, container, savedInstanceState);

        // The fields are bound to the view that super.onCreateView returns. The Unbinder is kept
        // for onDestroyView.
        unbinder =ButterKnife.bind(this,view);

        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets both view fields to null. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }


    //获取游记记录数据成功
    @Override
    public void refreshTravelRecordSuccess(TravelRecordData data) {

        List<TravelRecordData.RowsBean>  datas=data.getRows();
        // The empty case clears the rows, resets the counters and ends the refresh state before
        // showing the empty view.
        if(datas==null || datas.size()<=0){
            loadDataTotal=0;
            serviceDataTotal=0;
            rvTravel.refreshComplete(10);
            travelRecorderAdapter.setNewData(new ArrayList<TravelRecordData.RowsBean>());
            mloadingLayout.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            mloadingLayout.showEmpty();
            return;
        }else{
            // The content view is shown before the list is swapped, so a retry from the error view
            // ends on the list.
            mloadingLayout.showContent();
        }

        // Example: total 30 with 10 rows gives serviceDataTotal 30 and loadDataTotal 10.
        loadDataTotal=0;//每次加载数据 都会重置
        // Load-more is re-enabled on every successful first page.
        rvTravel.setLoadMoreEnabled(true);
        rvTravel.refreshComplete(10);
        serviceDataTotal=data.getTotal();
        travelRecorderAdapter.setNewData(datas);
        loadDataTotal+=datas.size();


    }

    //获取游记记录失败
    @Override
    public void refreshTravelRecordError(String message) {
        rvTravel.refreshComplete(10);
        // The error view replaces the list even when earlier rows were loaded.
        mloadingLayout.showError();
        CustomToast.makeText(getActivity(),message,1000).show();
    }

    @Override
    public void refreshTravelRecordMoreSuccess(TravelRecordData data) {
        List<TravelRecordData.RowsBean>  datas=data.getRows();
        rvTravel.setLoadMoreEnabled(true);
        rvTravel.refreshComplete(10);
        // A null or empty page adds nothing and leaves loadDataTotal unchanged, so a later
        // load-more can ask again.
        if(datas!=null&&datas.size()>0){
            travelRecorderAdapter.addNewData(datas);
            loadDataTotal+=datas.size();
        }
    }

    @Override
    public void refreshTravelRecordMoreError(String message) {
        rvTravel.refreshComplete(10);
        CustomToast.makeText(getActivity(),message,1000).show();
    }

    //获取用户唯一ID
    @Override
    public String getUserId() {
        // Reads the id through the application instance rather than the fragment's context.
        return UserUtil.getUserIdStr(MyApplication.instance);
    }

    @Override
    public void onRefresh() {
        travelRecordPresenter.getTravelRecord();
    }

    @Override
    public void onClick(View v) {
        //获取游记记录数据
        travelRecordPresenter.getTravelRecord();
    }
}
