/*
 * Holds callbacks for user search, which delivers SearchUserData, and for the focus action, whose
 * result is a string. Both fail with an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.SearchUserData;

/**
 * @classname: ISearchUserListener
 * @describe: 首页搜索
 */
public class ISearchUserListener {
    public interface ISearchResultListener {
        void onSearchRusultSuccess(SearchUserData searchUserData);

        void onSearchResultError(String error);
    }

    public interface IFocusListener {
        void onFocusSuccess(String result);

        void onFocusError(String error);
    }
}
