/*
 * Travel notes page contract with first-load and load-more pairs for notes and a separate
 * hot-people pair. Only the first-load success gets a total.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.HotPeopleData;
import com.evvinia.tourist.bean.TravelNotesData;

import java.util.List;

/**
 * Des   旅游记  游记页 接口
 */
public interface ITravelNotesView {

    void showProgress(String msg);

    void hideProgress();

    void onGetDataSuccess(List<TravelNotesData.RowsBean> rowsBeans, int total);

    void onGetDataFaild(String msg);

    //加载更多数据成功回调
    void onLoadMoreSuccess(List<TravelNotesData.RowsBean> dataBeans);

    void onLoadMoreFail(String msg);

    void onGetHotPeopleDataSuccess(List<HotPeopleData> data);

    void onGetHotPeopleDataFaild(String msg);
}
