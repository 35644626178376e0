/*
 * Hot-search contract with a single list-or-error callback pair and getContent supplying a String.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.HotSearchData;

import java.util.List;

/**
 * Des   搜索界面接口
 */
public interface ISearchView {
    void getHotSearchSuccess(List<HotSearchData> data);

    void getHotSearchError(String error);

    String getContent();
}
