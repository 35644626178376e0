/*
 * Loads the first page of scenic areas for the cached city and location when the fragment first
 * becomes visible. It appends further pages when the list is scrolled to its end. The presenter
 * calls back into the view methods below: first-page and search results replace scenicList, and
 * load-more results append to it. serviceDataTotal and loadingMore together decide whether another
 * page may be requested. Banner and tag callbacks are required by the view interface but do
 * nothing here.
 */
package com.evvinia.tourist.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ScenicAreaFindAdapter;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.BannerBean;
import com.evvinia.tourist.bean.IScenicAreaFindBean;
import com.evvinia.tourist.bean.ScenicAreaBean;
import com.evvinia.tourist.bean.ScenicAreaListBean;
import com.evvinia.tourist.bean.ScenicTagBean;
import com.evvinia.tourist.bean.UserLocationData;
import com.evvinia.tourist.presenter.ScenicAreaFindPresenter;
import com.evvinia.tourist.type.ScenicAreaFindTypeFactory;
import com.evvinia.tourist.untils.ACacheUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.IScenicAreaFindView;

import java.util.ArrayList;
import java.util.List;

/**
 * 景区列表页: the scenic areas of the user's city (nearest first when a location is cached),
 * shown through ScenicAreaFindTypeFactory as one list row, with the next page loaded when the
 * list is scrolled to its end.
 */
public class ScenicFragment extends BaseFragment<IScenicAreaFindView, ScenicAreaFindPresenter> implements IScenicAreaFindView {

    @BindView(R.id.rv_scenic)
    RecyclerView rvScenic;

    private ScenicAreaFindPresenter scenicAreaFindPresenter;
    private ScenicAreaFindAdapter scenicAreaFindAdapter;
    /**
     * items always holds exactly one row bean, built around scenicList. scenicList is changed in
     * place and never reassigned, so the row keeps working on the same list object that showList
     * and onLoadMoreSuccess fill.
     */
    private final List<IScenicAreaFindBean> items = new ArrayList<>();
    private final List<ScenicAreaBean> scenicList = new ArrayList<>();
    /**
     * 服务端总条数; a further page is asked for only while fewer rows are shown
     */
    private int serviceDataTotal = 0;
    /**
     * True from a load-more request until its answer arrives, so scrolling to the end again
     * meanwhile does not send a duplicate request.
     */
    private boolean loadingMore;

    @Override
    protected ScenicAreaFindPresenter createPresenter() {
        // Kept in a field as well as returned, because the scroll listener and lazyLoad call it
        // directly.
        scenicAreaFindPresenter = new ScenicAreaFindPresenter(this);
        return scenicAreaFindPresenter;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_scenic;
    }

    @Override
    protected void initView() {
        // Cleared before adding the single row, so a recreated view does not end up with two list
        // rows.
        items.clear();
        items.add(new ScenicAreaListBean(scenicList));
        scenicAreaFindAdapter = new ScenicAreaFindAdapter(new ScenicAreaFindTypeFactory(), items);
        rvScenic.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvScenic.setAdapter(scenicAreaFindAdapter);
        rvScenic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 滑到底部时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                        && !loadingMore && scenicList.size() < serviceDataTotal) {
                    loadingMore = true;
                    UserLocationData location = getLocation();
                    // Without a cached location, latitude and longitude are sent as 0.
                    scenicAreaFindPresenter.getMoreData(getCity(), "", "", "", "",
                            location == null ? 0 : location.getLat(), location == null ? 0 : location.getLon());
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The waiting dialog is hidden in every first-page answer, success or failure.
        showProgress(getDialogTip());
        UserLocationData location = getLocation();
        scenicAreaFindPresenter.scenicAreaData(getCity(), "", "", "", "",
                location == null ? 0 : location.getLat(), location == null ? 0 : location.getLon());
    }

    /**
     * 缓存的定位信息 (written by the city picker), or null before any location is known
     */
    private UserLocationData getLocation() {
        // Read from the cache on every call, so a location saved later is picked up by the next
        // request without reopening the page.
        return (UserLocationData) ACacheUtils.get(MyApplication.instance).getAsObject("user_location");
    }

    private void showList(List<ScenicAreaBean> list, int total) {
        // The server total is stored before the list is replaced, so the next scroll check
        // compares against the new total.
        serviceDataTotal = total;
        scenicList.clear();
        // A null list from the server leaves the list empty rather than failing.
        if (list != null) {
            scenicList.addAll(list);
        }
        scenicAreaFindAdapter.notifyDataSetChanged();
    }

    /**
     * 城市编码, sent as SceneryCityCode; empty when no location is cached
     */
    @Override
    public String getCity() {
        UserLocationData location = getLocation();
        // A cached location without a city code is also treated as no city.
        return location == null || location.getCityCode() == null ? "" : location.getCityCode();
    }

    /**
     * This page has no search box.
     */
    @Override
    public String getSearchContent() {
        return "";
    }

    @Override
    public void showProgress(String string) {
        showWaitingDialog(string);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    // 本页不显示轮播图和标签
    @Override
    public void onBannerSuccess(List<BannerBean> list, int type) {
    }

    @Override
    public void onBannerFail(String result) {
    }

    @Override
    public void onScenicTagSuccess(List<ScenicTagBean> list, int type) {
    }

    @Override
    public void onScenicTagFaild(String result) {
    }

    /**
     * The model hands the server's total in as type.
     */
    @Override
    public void onScenicAreaSuccess(List<ScenicAreaBean> list, int type) {
        hideProgress();
        // type carries the server total here. A total of 0 blocks all load-more requests.
        showList(list, type);
    }

    @Override
    public void onScenicAreaFaild(String result) {
        hideProgress();
        CustomToast.makeText(getActivity(), result, 1000L).show();
    }

    @Override
    public void onSearchSuccess(List<ScenicAreaBean> list, int type) {
        hideProgress();
        // Search results replace the list the same way as the first page, including the total.
        showList(list, type);
    }

    @Override
    public void onSearchFaild(String result) {
        hideProgress();
        CustomToast.makeText(getActivity(), result, 1000L).show();
    }

    @Override
    public void onLoadMoreSuccess(List<ScenicAreaBean> list) {
        // Reset on both success and failure, so the next scroll to the end can try again.
        loadingMore = false;
        if (list != null && list.size() > 0) {
            scenicList.addAll(list);
            scenicAreaFindAdapter.notifyDataSetChanged();
        } else {
            // 没有更多数据了
            serviceDataTotal = scenicList.size();
        }
    }

    @Override
    public void onLoadMoreFail(String result) {
        // Failure leaves the list and the total unchanged, so scrolling to the end retries the
        // same page.
        loadingMore = false;
        CustomToast.makeText(getActivity(), result, 1000L).show();
    }
}
