/*
 * Holds one callback for scenic search results. It delivers SearchScenicData or an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.SearchScenicData;

/**
 * @classname: ISearchScenicListener
 * @describe: 首页搜索
 */
public class ISearchScenicListener {
    public interface ISearchResultListener {
        void onSearchRusultSuccess(SearchScenicData searchScenicData);

        void onSearchResultError(String error);
    }
}
