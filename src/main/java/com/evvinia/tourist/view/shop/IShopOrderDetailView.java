/*
 * Contract for a shop order detail screen keyed by getOrderId. The detail bean loads through one
 * callback pair, and the cancel, delete, receipt and rebuy actions each report success without
 * data, or an error message.
 */
package com.evvinia.tourist.view.shop;

import com.evvinia.tourist.bean.shop.ShopOrderDetailBean;

public interface IShopOrderDetailView {
    String getOrderId();

    void loadOrderDetailDataSuccess(ShopOrderDetailBean shopOrderDetailBean);

    void loadOrderDetailDataError(String message);

    void cancelSubAskSuccess();

    void cancelSubAskError(String message);

    void deleteOrderSuccess();

    void deleteOrderError(String message);

    void confirmReceiptSuccess();

    void confirmReceiptError(String message);

    void reBuySuccess();

    void reBuyError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
