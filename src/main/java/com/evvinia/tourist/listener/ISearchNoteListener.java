/*
 * Holds one callback for note search results. It delivers SearchNoteData or an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.SearchNoteData;

/**
 * @classname: ISearchNoteListener
 * @describe: 首页搜索
 */
public class ISearchNoteListener {
    public interface ISearchResultListener {
        void onSearchRusultSuccess(SearchNoteData searchNoteData);

        void onSearchResultError(String error);
    }
}
