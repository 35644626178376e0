/*
 * Contract for an attended self-tour order screen. getOrderNo supplies the key, order data arrives
 * as a SelfTourOrderAttendBean, and completion reports a message on success or failure.
 */
package com.evvinia.tourist.view.selftour;

import com.evvinia.tourist.bean.selftour.SelfTourOrderAttendBean;

public interface ISelfTourOrderAttendView {
    String getOrderNo();

    void loadOrderDataSuccess(SelfTourOrderAttendBean orderBean);

    void loadOrderDataError(String message);

    void confirmCompleteSuccess(String message);

    void confirmCompleteError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
