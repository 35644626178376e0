/*
 * Trip cancellation contract with an upload pair whose success returns a URL and a cancel-order
 * pair. Getters supply the image array, the reason, the refund cause and the order number.
 */
package com.evvinia.tourist.view;

/**
 * Des  行程取消界面接口
 */
public interface IStrokeCancelView {
    void uploadSuccess(String url);

    void uploadError(String msg);

    void cancelOrderSuccess(String msg);

    void cancelOrderError(String msg);

    String[] getImages();

    String getReason();

    String getRefundCaus();

    String getOrderNo();

    void showProgress(String msg);

    void hideProgress();

    String getLoadingDialog();
}
