/*
 * Groups the callback for loading hot-search entries, which receives either a list of
 * HotSearchData or an error text.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.HotSearchData;

import java.util.List;

public class HomePageSearchListener {

    /**
     * 获取热搜词条数据
     */
    public interface onGetHotSearchData {
        void getHotSearchDataSuccess(List<HotSearchData> dataList);
        void getHotSearchDataError(String error);
    }
}
