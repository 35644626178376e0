/*
 * Callbacks for a note search, split into a first-result pair and a load-more pair, plus getters
 * that supply the search strings and an int type.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.SearchNoteData;

/**
 * Des  游记搜索接口
 */
public interface ISearchNoteView {
    void onSearchResultSuccess(SearchNoteData data);

    void onSearchResultError(String error);

    void onSearchMoreSuccess(SearchNoteData data);

    void onSearchMoreError(String error);

    String getContent();

    int getType();

    String getSearchContent();
}
