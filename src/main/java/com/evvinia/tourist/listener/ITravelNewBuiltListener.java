/*
 * Holds one callback for loading template rows as TempLateData.RowsBean entries with the total
 * page count, or for a failure message.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.TempLateData;

import java.util.List;

/**
 * @classname: ITravelNewBuiltListener
 * @describe: 游记页面Listener
 */
public class ITravelNewBuiltListener {

    public interface GetData {
        void onGetDataSuccess(List<TempLateData.RowsBean> list, int totalPage);

        void onGetDataFaild(String message);
    }

}
