/*
 * Contract for cancelling a shop order: supplies a reason and an order id, and cancellation
 * reports success or an error message.
 */
package com.evvinia.tourist.view.shop;

public interface IShopOrderSubCancelView {
    String getReason();

    String getOrderId();

    void cancelOrderSuccess();

    void cancelOrderError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
