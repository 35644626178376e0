/*
 * In-progress trips contract with a first-load pair and a load-more pair, both carrying a whole
 * StrokeListBean, plus progress control and loading text.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.StrokeListBean;

/**
 * Des   行程中界面接口
 */
public interface IStrokeIngView {
    void showProgress(String msg);

    void hideProgress();

    void getStrokeListSuccess(StrokeListBean bean);

    void getStrokeListError(String error);

    void getStrokeMoreListSuccess(StrokeListBean bean);

    void getStrokeMoreListError(String error);

    String getLoadingDialog();
}
