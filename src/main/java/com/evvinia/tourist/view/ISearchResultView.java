/*
 * Contract for a search results screen with four result streams: matching videos, hot people,
 * recommended people and recommended videos. Both video streams have a first-load pair and a
 * load-more pair. Only the first-load successes also get a page count. showProgress and
 * hideProgress bracket the work, and getLoadingDialog returns a String rather than a dialog.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.ScenicUserDetailBean;
import com.evvinia.tourist.bean.SearchHotPeopleBean;
import com.evvinia.tourist.bean.VideoSearchData;

import java.util.List;

/**
 * Des  搜索结果页接口
 */
public interface ISearchResultView {

    void onGetDataSuccess(List<VideoSearchData.RowsBean> data, int pages);

    void onGetDataFaild(String error);

    void onLoadMoreSuccess(List<VideoSearchData.RowsBean> data);

    void onLoadMoreFail(String error);

    void onGetHotPeopleDataSuccess(SearchHotPeopleBean data);

    void onGetHotPeopleDataFaild(String error);

    void onGetRecommendPeopleDataSuccess(List<ScenicUserDetailBean> data);

    void onGetRecommendPeopleDataFaild(String error);

    void onGetRecommendDataSuccess(List<VideoSearchData.RowsBean> data, int pages);

    void onGetRecommendDataFaild(String error);

    void onRecommendDataMoreSuccess(List<VideoSearchData.RowsBean> data);

    void onRecommendDataMoreFail(String error);

    /**
     * getSearchStr is the only query getter here, so both video streams read the same query text.
     */
    String getSearchStr();

    String getLoadingDialog();

    void showProgress(String msg);

    void hideProgress();

}
