/*
 * New note template contract, where success gets the rows together with both pages and pageNum.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.TempLateData;

import java.util.List;

/**
 * Des    新建游记界面接口
 */
public interface ITravelNewBuiltView {

    void showProgress(String msg);

    void hideProgress();

    /**
     * pageNum arrives with the data, so the screen can tell which page these rows fill.
     */
    void onGetDataSuccess(List<TempLateData.RowsBean> list, int pages, int pageNum);

    void onGetDataFaild(String msg);
}
