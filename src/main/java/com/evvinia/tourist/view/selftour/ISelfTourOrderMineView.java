/*
 * Declares the same order-load and completion callbacks as ISelfTourOrderAttendView, with the same
 * SelfTourOrderAttendBean. It adds payment success and error callbacks that take no arguments.
 */
package com.evvinia.tourist.view.selftour;

import com.evvinia.tourist.bean.selftour.SelfTourOrderAttendBean;

public interface ISelfTourOrderMineView {
    String getOrderNo();

    void loadOrderDataSuccess(SelfTourOrderAttendBean orderBean);

    void loadOrderDataError(String message);

    void confirmCompleteSuccess(String message);

    void confirmCompleteError(String message);

    void paySuccess();

    void payError();

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
