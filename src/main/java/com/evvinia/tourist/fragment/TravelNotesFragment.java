/*
 * Shows travel notes in an LRecyclerView whose rows are a mixed list: a hot-people row, a
 * PropertyBean row, then one NotesHotListBean per loaded page. The rows are typed through
 * TravelNotesTypeFactory and wrapped in LRecyclerViewAdapter, which adds the search header, pull
 * refresh and the load-more footer. lazyLoad builds the list and header, then requests hot people
 * and the first page. Each presenter callback edits visitables in place and notifies both
 * adapters. searchType goes with every notes request and changes through the type factory's
 * listener, which reloads the first page. serviceDataTotal and loadDataTotal gate load-more.
 */
package com.evvinia.tourist.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.activity.SearchNoteActivity;
import com.evvinia.tourist.activity.TravelNewBuiltActivity;
import com.evvinia.tourist.adapter.TravelNotesAdapter;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.HotPeopleData;
import com.evvinia.tourist.bean.ITravelNotesBean;
import com.evvinia.tourist.bean.NotesHotListBean;
import com.evvinia.tourist.bean.PeopleHotBean;
import com.evvinia.tourist.bean.PeopleHotListBean;
import com.evvinia.tourist.bean.PropertyBean;
import com.evvinia.tourist.bean.TravelNotesData;
import com.evvinia.tourist.presenter.TravelNotesPresenter;
import com.evvinia.tourist.type.TravelNotesTypeFactory;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.ITravelNotesView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游记界面fragment
 */

public class TravelNotesFragment extends BaseFragment<ITravelNotesView, TravelNotesPresenter>
        implements ITravelNotesView, OnRefreshListener,TravelNotesTypeFactory.TypeChangeListener {

    /**
     * Looked up by findViewById in initView instead of through a view binding.
     */
    LRecyclerView rv_travelnotes;
    private FloatingActionButton fb_add_notes;
    /**
     * getData returns visitables itself, so this field and visitables name the same list object
     * that is given to TravelNotesAdapter.
     */
    List<ITravelNotesBean> mTravelNotes;
    private TravelNotesAdapter mDataAdapter;
    private TravelNotesTypeFactory travelNotesTypeFactory;

    private TravelNotesPresenter travelNotesPresenter;
    //总页数据
    private int serviceDataTotal=0;
    //加载的数据
    private int loadDataTotal=0;


    //recyclerview头部
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Notes category sent with getData and getMoreData. It starts at 1 and is changed only by
     * onTypeChangeListener.
     */
    private int searchType=1;

    private List<ITravelNotesBean> visitables;
    private List<PeopleHotBean> peopleHotBeanList=new ArrayList<>();
    /**
     * Wraps the initial empty list as the placeholder first row. onGetHotPeopleDataSuccess later
     * swaps both the list and the bean.
     */
    private PeopleHotListBean peopleHotListBean=new PeopleHotListBean(peopleHotBeanList);


    @Override
    protected int setContentView() {

        return R.layout.fragment_travelnotes;
    }

    @Override
    protected TravelNotesPresenter createPresenter() {
        travelNotesPresenter=new TravelNotesPresenter(this);

        return travelNotesPresenter;
    }

    @Override
    protected void initView() {
        rv_travelnotes=(LRecyclerView) findViewById(R.id.rv_travelnotes);
        fb_add_notes =(FloatingActionButton) findViewById(R.id.fb_add_notes);

        rv_travelnotes.setOnRefreshListener(this);
        // Example: total 25 with 10 loaded asks for more. Once loadDataTotal reaches 25, the
        // footer shows its no-more text.
        rv_travelnotes.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                if(loadDataTotal<serviceDataTotal) {
                    //加载更多
                    travelNotesPresenter.getMoreData(searchType);
                }else{
                    rv_travelnotes.setNoMore(true);
                }

            }
        });



    }

    @Override
    protected void lazyLoad() {
        //添加头部布局
        View headView =LayoutInflater.from(getActivity()).inflate(R.layout.layout_title_travelnotes, (ViewGroup) getActivity().findViewById(android.R.id.content),false);
        LinearLayout ll_search=headView.findViewById(R.id.ll_search);
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), SearchNoteActivity.class);
                startActivity(intent);
            }
        });


        // The list must exist before the adapter is built and before getHotPeople or onRefresh,
        // because their callbacks write into visitables.
        mTravelNotes = getData();

        travelNotesTypeFactory = new TravelNotesTypeFactory();
        travelNotesTypeFactory.setTypeChangeListener(this);
        mDataAdapter=new TravelNotesAdapter(travelNotesTypeFactory,mTravelNotes);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        rv_travelnotes.setAdapter(mLRecyclerViewAdapter);
        rv_travelnotes.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_travelnotes.setPullRefreshEnabled(true);//允许下拉
        rv_travelnotes.setLoadMoreEnabled(true);//允许上拉
        rv_travelnotes.setFooterViewHint("加载中...", "没有更多数据了", "请检查网络");
        rv_travelnotes.setNestedScrollingEnabled(false);//防止滑动卡顿

        //跳转编辑游记
        fb_add_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(UserUtil.getIsLogin(MyApplication.instance)){
                    // 跳转发布游记界面
                    Intent intent=new Intent(getActivity(), TravelNewBuiltActivity.class);
                    startActivity(intent);
                }else{
                    // 跳转登录界面
                    Intent intent=new Intent(getActivity(), C_LoginActivity.class);
                    startActivity(intent);
                }

            }
        });

        mLRecyclerViewAdapter.addHeaderView(headView);
        //获取热门达人
        travelNotesPresenter.getHotPeople();

        onRefresh();

    }

    private List<ITravelNotesBean> getData() {


        visitables = new ArrayList<>();

        // The placeholder hot-people row always comes first and the property row second, ahead of
        // any notes pages.
        visitables.add(peopleHotListBean);
        visitables.add(new PropertyBean(""));

        return visitables;
    }

    /**
     * Copies id, nickname and icon into one PeopleHotBean per entry. Empty input gives an empty
     * list.
     */
    private List<PeopleHotBean> getProducts(List<HotPeopleData> data){
        List<PeopleHotBean> beans=new ArrayList<>();
        for(HotPeopleData da:data){
            beans.add(new PeopleHotBean(da.getId(),da.getNickName(),da.getIco()));
        }

        return beans;
    }

    @Override
    public void onGetDataSuccess(List<TravelNotesData.RowsBean> data,int total) {
        // A refresh rebuilds the fixed rows: the hot-people row comes back only when it has
        // entries, then the property row. Example: rows [hot, property, page1, page2] become [hot,
        // property, newPage].
        if(visitables!=null&&visitables.size()>0){
            //重建列表头部条目
            visitables.clear();
           if(peopleHotBeanList.size()>0)visitables.add(new PeopleHotListBean(peopleHotBeanList));
            visitables.add(new PropertyBean(""));

        }

        // The count restarts from this page alone, and setNoMore(false) reopens the footer after
        // an earlier end.
        loadDataTotal=0;
        rv_travelnotes.setLoadMoreEnabled(true);


        // Ends the pull-refresh state whether or not rows came back.
        rv_travelnotes.refreshComplete(10);
        rv_travelnotes.setNoMore(false);
        serviceDataTotal=total;
        // A null or empty page adds no notes row and leaves loadDataTotal at 0.
        if(data!=null&&data.size()>0){
            visitables.add(new NotesHotListBean(data));
            loadDataTotal+=data.size();
        }

        //更新数据
        mDataAdapter.notifyDataSetChanged();
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * The rows and counters stay as they were, and only the refresh state ends.
     */
    @Override
    public void onGetDataFaild(String message) {
        rv_travelnotes.refreshComplete(10);
        CustomToast.makeText(getActivity(),message,1000).show();
    }

    @Override
    public void onLoadMoreSuccess(List<TravelNotesData.RowsBean> data) {

        rv_travelnotes.refreshComplete(10);

        if(data!=null&&data.size()>0){
            // Each page is appended as its own NotesHotListBean row, not merged into an earlier
            // one.
            visitables.add(new NotesHotListBean(data));
            loadDataTotal+=data.size();
        }
        //更新数据
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreFail(String message) {
        // A failed page leaves the rows and counters unchanged, so the next load-more asks again.
        rv_travelnotes.refreshComplete(10);
        CustomToast.makeText(getActivity(),message,1000).show();
    }

    @Override
    public void onGetHotPeopleDataSuccess(List<HotPeopleData> data) {
        //添加
        peopleHotBeanList=getProducts(data);
        // The hot-people entry is the first row: it takes the place of the one there, if any.
        if (!visitables.isEmpty() && visitables.get(0) instanceof PeopleHotListBean) {
            visitables.remove(0);
        }
        visitables.add(0, new PeopleHotListBean(peopleHotBeanList));

        mDataAdapter.notifyDataSetChanged();
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetHotPeopleDataFaild(String message) {
        // The current hot-people row, or the placeholder, stays in place.
        CustomToast.makeText(getActivity(),message,1000).show();
    }

    @Override
    public void onRefresh() {
        //获取游记
        travelNotesPresenter.getData(searchType);
    }

    /**
     * Both progress callbacks do nothing in this screen, and the pull-refresh header is the only
     * indicator.
     */
    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    //游记类型改变
    @Override
    public void onTypeChangeListener(int type) {
        // Tapping the current type does nothing. A new type is stored first so the reload asks for
        // that category.
        if(searchType!=type){
            searchType=type;
            onRefresh();
        }
    }

}
