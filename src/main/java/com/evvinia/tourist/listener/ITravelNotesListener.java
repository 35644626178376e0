/*
 * Holds travel note list callbacks: a first load with the total page count, a load-more without
 * it, and a list of HotPeopleData.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.HotPeopleData;
import com.evvinia.tourist.bean.TravelNotesData;

import java.util.List;

/**
 * @classname: ITravelNotesListener
 * @describe: 游记列表接口
 */
public class ITravelNotesListener {
    public interface GetData {
        /**
         * The rows are the nested TravelNotesData.RowsBean type, not the outer TravelNotesData.
         */
        void onGetDataSuccess(List<TravelNotesData.RowsBean> list, int totalPage);

        void onGetDataFaild(String message);
    }

    public interface LoadMore {
        void onLoadMoreSuccess(List<TravelNotesData.RowsBean> rowsBeans);

        void onLoadMoreFaild(String message);
    }

    public interface GetHotPeopleDataListener {
        void onGetHotPeopleDataSuccess(List<HotPeopleData> hotPeopleDataList);

        void onGetHotPeopleDataFaild(String message);
    }

 }
