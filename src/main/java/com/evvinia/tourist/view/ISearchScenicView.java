/*
 * Mirrors the note search contract but carries SearchScenicData: result and load-more pairs, plus
 * getters for the search strings and an int type.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.SearchScenicData;

/**
 * Des  景点搜索接口
 */
public interface ISearchScenicView {
    void onSearchResultSuccess(SearchScenicData data);

    void onSearchResultError(String error);

    void onSearchMoreSuccess(SearchScenicData data);

    void onSearchMoreError(String error);

    String getContent();

    int getType();

    String getSearchContent();
}
