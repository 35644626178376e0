/*
 * Contract for a shop order list. getListType supplies an int selector, and pages load through
 * first and further callback pairs. The delete, rebuy, cancel and receipt actions each report
 * success without data, or an error message.
 */
package com.evvinia.tourist.view.shop;

import com.evvinia.tourist.bean.shop.ShopOrderListBean;

public interface IShopMyOrderListView {
    int getListType();

    void loadOrderDataSuccess(ShopOrderListBean shopOrderListBean);

    void loadOrderDataError(String message);

    void loadOrderDataMoreSuccess(ShopOrderListBean shopOrderListBean);

    void loadOrderDataMoreError(String message);

    void deleteOrderSuccess();

    void deleteOrderError(String message);

    void reBuySuccess();

    void reBuyError(String message);

    void cancelSubAskSuccess();

    void cancelSubAskError(String message);

    void confirmReceiptSuccess();

    void confirmReceiptError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
