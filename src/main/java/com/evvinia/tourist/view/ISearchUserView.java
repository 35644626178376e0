/*
 * User search contract with result and load-more pairs, getters for the search strings and type,
 * and follow and unfollow callbacks.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.SearchUserData;

/**
 * Des  用户搜索接口
 */
public interface ISearchUserView {
    void onSearchResultSuccess(SearchUserData data);

    void onSearchResultError(String error);

    void onSearchMoreSuccess(SearchUserData data);

    void onSearchMoreError(String error);

    String getContent();

    int getType();

    String getSearchContent();

    /**
     * The follow and unfollow success callbacks get the affected id with the message, but their
     * error callbacks get only a message.
     */
    void onFocusSuccess(String id , String msg);

    void onFucusError(String msg);

    void onCancelFocusSuccess(String id ,String msg);

    void onCancelFocusError(String msg);

}
