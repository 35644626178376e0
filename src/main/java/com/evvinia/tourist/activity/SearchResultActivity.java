/*
 * Lists the videos found for a search word below a people row, and falls back to recommended
 * videos when the search finds none. onCreate asks for the hot people and for the first video page
 * together; both answers edit the shared visitables list, and showPeople and resetList keep the
 * people row at the top whichever arrives first. Once set, the people row lives in peopleListBean
 * and is put back at the top on every refresh. Load-more compares loadDataTotal with
 * serviceDataTotal, and isRecommend chooses between more search results and more recommendations.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.SearchResultAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.HotPeopleListBean;
import com.evvinia.tourist.bean.ISearchResultBean;
import com.evvinia.tourist.bean.PeopleHotBean;
import com.evvinia.tourist.bean.ScenicAreaBean;
import com.evvinia.tourist.bean.ScenicUserDetailBean;
import com.evvinia.tourist.bean.SearchHotPeopleBean;
import com.evvinia.tourist.bean.SearchResultTitleBean;
import com.evvinia.tourist.bean.VideoSearchData;
import com.evvinia.tourist.bean.VideoSearchListBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.SearchResultPresenter;
import com.evvinia.tourist.type.SearchResultTypeFactory;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.ISearchResultView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页: the videos found for the text passed under "intentDataSearchTag", paged, below the
 * people found for it (the recommended people when none are). When nothing is found, the
 * recommended videos are listed instead, with their own paging.
 */
public class SearchResultActivity extends BaseActivity<ISearchResultView, SearchResultPresenter> implements ISearchResultView, OnRefreshListener, View.OnClickListener {

    /**
     * Extra key of the search text, the one HomePageSearchFragment puts.
     */
    public static final String INTENT_DATA_SEARCH_TAG = "intentDataSearchTag";
    /**
     * Sort sent with every search page; the model does not use it yet.
     */
    private static final int SORT = 0;

    /**
     * Found by findViewById in onCreate before initToolbar and initView use them.
     */
    CustomToolbar titleBar;
    LoadingLayout loadingLayout;
    LRecyclerView recyclerView;

    private SearchResultPresenter searchResultPresenter;
    private SearchResultAdapter mAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * The adapter keeps this list, so it is changed in place.
     */
    private final List<ISearchResultBean> visitables = new ArrayList<>();
    /**
     * People row, or null until they arrive; it stays at the top across refreshes.
     */
    private HotPeopleListBean peopleListBean;
    private String mSearchStr;
    /**
     * True while the list shows the recommended videos because the search found nothing; load
     * more then pages the recommendations.
     */
    private boolean isRecommend = false;
    //总数据
    private int serviceDataTotal = 0;
    //已加载的数据
    private int loadDataTotal = 0;

    @Override
    protected SearchResultPresenter createPresenter() {
        searchResultPresenter = new SearchResultPresenter(this);
        return searchResultPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        titleBar = findViewById(R.id.title_bar);
        loadingLayout = findViewById(R.id.searchResult_loadingLayout);
        recyclerView = findViewById(R.id.searchResult_rv);

        // A missing extra becomes "", so the titles and getSearchStr never show "null".
        mSearchStr = getIntent().getStringExtra(INTENT_DATA_SEARCH_TAG);
        if (mSearchStr == null) {
            mSearchStr = "";
        }
        initToolbar();
        initView();

        // Stays loading until an answer calls showContent, showEmpty or showError.
        loadingLayout.showLoading();
        // People and the first video page are requested together.
        searchResultPresenter.getHotPeople();
        onRefresh();
    }

    private void initToolbar() {
        ImmersionBar.setTitleBar(this, titleBar);
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle(mSearchStr);
        titleBar.setCenterSize(17);
        titleBar.setCenterTitleColor(ContextCompat.getColor(this, R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        loadingLayout.setRetryListener(this);
        mAdapter = new SearchResultAdapter(new SearchResultTypeFactory(searchResultPresenter), visitables);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh calls onRefresh; load-more goes through the listener set below.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setFooterViewHint("加载中...", "没有更多数据了", "请检查网络");
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only while loadDataTotal is below serviceDataTotal;
                // after an empty search serviceDataTotal is 0 until onGetRecommendDataSuccess sets
                // it, so load-more stops at once in that gap.
                if (loadDataTotal < serviceDataTotal) {
                    if (isRecommend) {
                        searchResultPresenter.getMoreRecommendData();
                    } else {
                        searchResultPresenter.getMoreData(SORT);
                    }
                } else {
                    // Shows the "没有更多数据了" footer.
                    recyclerView.setNoMore(true);
                }
            }
        });
    }

    /**
     * Empties the list down to the recommended people row (with its title), if there is one.
     */
    private void resetList() {
        // Cleared in place because the adapter holds this same list.
        visitables.clear();
        if (peopleListBean != null) {
            // The same title showPeople uses, so the row looks the same either way it is added.
            visitables.add(new SearchResultTitleBean("推荐达人"));
            visitables.add(peopleListBean);
        }
    }

    private void notifyList() {
        // Notifies the wrapper the RecyclerView is attached to, which passes the change to
        // mAdapter.
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Only the videos are reloaded; the people row is kept by resetList.
        searchResultPresenter.getData(SORT);
    }

    // 加载失败后的重试
    @Override
    public void onClick(View v) {
        // Retry from the error page shows loading and runs the search again.
        loadingLayout.showLoading();
        onRefresh();
    }

    @Override
    public void onGetDataSuccess(List<VideoSearchData.RowsBean> data, int pages) {
        // Ends the pull-refresh or load-more indicator.
        recyclerView.refreshComplete(10);
        recyclerView.setLoadMoreEnabled(true);
        loadDataTotal = 0;
        // The total comes from the pages argument, while loadDataTotal counts items.
        serviceDataTotal = pages;
        // Rebuilds the list from the people row, so earlier pages and titles are dropped.
        resetList();
        if (data != null && data.size() > 0) {
            isRecommend = false;
            visitables.add(new SearchResultTitleBean("“" + mSearchStr + "”的相关视频"));
            visitables.add(new VideoSearchListBean(data));
            loadDataTotal += data.size();
            loadingLayout.showContent();
        } else {
            // 没有搜索结果时展示推荐视频
            isRecommend = true;
            // Set to 0 so load-more stops until the recommendation answer sets its own total.
            serviceDataTotal = 0;
            visitables.add(new SearchResultTitleBean("没有找到“" + mSearchStr + "”的相关视频，为你推荐"));
            // Until that answer comes the list shows only the people row and the "not found"
            // title, and the loading layout is left as it is.
            searchResultPresenter.getRecommendData();
        }
        notifyList();
    }

    @Override
    public void onGetDataFaild(String error) {
        // A failed first page shows the error page over the whole list, people row included; its
        // retry calls onClick.
        recyclerView.refreshComplete(10);
        loadingLayout.showError();
        CustomToast.makeText(this, error, 1000).show();
    }

    @Override
    public void onLoadMoreSuccess(List<VideoSearchData.RowsBean> data) {
        recyclerView.refreshComplete(10);
        // An empty page adds nothing and does not mark no-more; the next scroll asks again while
        // the counts allow it.
        if (data != null && data.size() > 0) {
            // Each page becomes its own item at the end of the list.
            visitables.add(new VideoSearchListBean(data));
            loadDataTotal += data.size();
            notifyList();
        }
    }

    @Override
    public void onLoadMoreFail(String error) {
        recyclerView.refreshComplete(10);
        CustomToast.makeText(this, error, 1000).show();
    }

    /**
     * The scenic accounts matching the word fill the people row; when none match, the recommended
     * ones do.
     */
    @Override
    public void onGetHotPeopleDataSuccess(SearchHotPeopleBean data) {
        // No match asks for the recommended people, which arrive in
        // onGetRecommendPeopleDataSuccess.
        if (data == null || data.getRows() == null || data.getRows().isEmpty()) {
            searchResultPresenter.getRecommendPeople();
            return;
        }
        List<PeopleHotBean> people = new ArrayList<>();
        for (ScenicAreaBean bean : data.getRows()) {
            List<ScenicAreaBean.PictureListInfoBean> pictures = bean.getPictureListInfo();
            // Uses the first picture as the image, or null when the spot has none.
            people.add(new PeopleHotBean(bean.getId(), bean.getSceneryName(),
                    pictures == null || pictures.isEmpty() ? null : pictures.get(0).getSceneryImgPath()));
        }
        showPeople(people);
    }

    /**
     * Failure is ignored; the list simply has no people row.
     */
    @Override
    public void onGetHotPeopleDataFaild(String error) {
    }

    @Override
    public void onGetRecommendPeopleDataSuccess(List<ScenicUserDetailBean> data) {
        // An empty answer adds no people row.
        if (data == null || data.isEmpty()) {
            return;
        }
        List<PeopleHotBean> people = new ArrayList<>();
        for (ScenicUserDetailBean bean : data) {
            // A tap opens the scenic spot's page with this id.
            people.add(new PeopleHotBean(bean.getId(), bean.getName(), bean.getImage()));
        }
        showPeople(people);
    }

    /**
     * Puts the people row (with its title) at the top of the list, or replaces the one there.
     */
    private void showPeople(List<PeopleHotBean> people) {
        // Index 1 is safe because resetList and showPeople always put the title at 0 and the row
        // at 1 whenever peopleListBean is set.
        boolean hadPeople = peopleListBean != null;
        peopleListBean = new HotPeopleListBean(people);
        if (hadPeople) {
            visitables.set(1, peopleListBean);
        } else {
            // Example: [related title, videos] becomes [推荐达人, people, related title, videos].
            visitables.add(0, new SearchResultTitleBean("推荐达人"));
            visitables.add(1, peopleListBean);
        }
        notifyList();
    }

    /**
     * Failure is ignored, as for the hot people.
     */
    @Override
    public void onGetRecommendPeopleDataFaild(String error) {
    }

    @Override
    public void onGetRecommendDataSuccess(List<VideoSearchData.RowsBean> data, int pages) {
        // Recommendations have their own total, and the loaded count restarts from zero for them.
        serviceDataTotal = pages;
        loadDataTotal = 0;
        if (data != null && data.size() > 0) {
            // Appended after the "not found" title that onGetDataSuccess added just before asking.
            visitables.add(new VideoSearchListBean(data));
            loadDataTotal += data.size();
            loadingLayout.showContent();
        } else {
            // With no recommendations either, the page shows the empty state.
            loadingLayout.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            loadingLayout.showEmpty();
        }
        notifyList();
    }

    @Override
    public void onGetRecommendDataFaild(String error) {
        // The error page's retry runs the search again, not the recommendation request.
        loadingLayout.showError();
        CustomToast.makeText(this, error, 1000).show();
    }

    @Override
    public void onRecommendDataMoreSuccess(List<VideoSearchData.RowsBean> data) {
        // Same handling as onLoadMoreSuccess, for recommended pages.
        recyclerView.refreshComplete(10);
        if (data != null && data.size() > 0) {
            visitables.add(new VideoSearchListBean(data));
            loadDataTotal += data.size();
            notifyList();
        }
    }

    @Override
    public void onRecommendDataMoreFail(String error) {
        recyclerView.refreshComplete(10);
        CustomToast.makeText(this, error, 1000).show();
    }

    @Override
    public String getSearchStr() {
        return mSearchStr;
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @Override
    public void showProgress(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }
}
