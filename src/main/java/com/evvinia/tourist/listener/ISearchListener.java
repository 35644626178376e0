/*
 * Holds one callback for loading hot searches. It delivers a list of HotSearchData or an error
 * string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.HotSearchData;

import java.util.List;

/**
 * @classname: ISearchListener
 * @describe: 搜索listener
 */
public class ISearchListener {
    public interface ISearchResultListener {
        void onHotSearchSuccess(List<HotSearchData> hotSearchData);

        void onHotSearchError(String error);
    }

}
