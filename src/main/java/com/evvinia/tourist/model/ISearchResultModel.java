/*
 * Declares keyword searches with first-load and load-more variants sharing five String filters, a
 * recommendation fetch by int keyword and page, and two people lists.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ISearchResultListener;

public interface ISearchResultModel {
    void getData(String UserId, String watchType, String type, String affectionType, String keyword, ISearchResultListener.GetData listener);

    void loadMore(String UserId, String watchType, String type, String affectionType, String keyword, ISearchResultListener.LoadMore listener);

    void getRecommendData(int keyword, int page, ISearchResultListener.GetRecommendData listener);

    void getHotPeopleData(String userid,ISearchResultListener.GetHotPeopleDataListener listener);

    /**
     * Unlike getHotPeopleData, takes no user id, only the listener.
     */
    void getRecommendPeopleData(ISearchResultListener.GetRecommendPeopleDataListener listener);
}
