/*
 * Contract for a refund order list: first and further pages arrive as ShopRefundOrderListBean
 * through separate callback pairs. Deletion reports success without data, or an error message.
 */
package com.evvinia.tourist.view.shop;

import com.evvinia.tourist.bean.shop.ShopRefundOrderListBean;

public interface IShopMyRefundOrderListView {
    void loadRefundOrderDataSuccess(ShopRefundOrderListBean refundOrderListBean);

    void loadRefundOrderDataError(String message);

    void loadRefundOrderMoreDataSuccess(ShopRefundOrderListBean refundOrderListBean);

    void loadRefundOrderMoreDataError(String message);

    void deleteRefundOrderSuccess();

    void deleteRefundOrderError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
