/*
 * Trip favourites contract with a first-load pair and a load-more pair, both carrying a whole
 * LineCollectBean, plus progress control and loading text.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.LineCollectBean;

/**
 * Des    行程收藏界面接口
 */
public interface IStrokeCollectsView {
    void showProgress(String msg);

    void hideProgress();

    void getCollectDataSuccess(LineCollectBean data);

    void getCollectDataError(String msg);

    void getCollectMoreDataSuccess(LineCollectBean data);

    void getCollectMoreDataError(String msg);

    String getLoadingDialog();
}
