/*
 * Contract for a refund detail screen that supplies getOrderId and an int getRefundType. Change
 * info and back info load through separate callback pairs, and cancelling reports its own outcome.
 */
package com.evvinia.tourist.view.shop;

import com.evvinia.tourist.bean.shop.ShopRefundOrderBackInfoBean;
import com.evvinia.tourist.bean.shop.ShopRefundOrderChangeInfoBean;

public interface IShopRefundOrderDetailBackView {
    String getOrderId();

    int getRefundType();

    void loadChangeInfoSuccess(ShopRefundOrderChangeInfoBean changeInfoBean);

    void loadChangeInfoError(String message);

    void loadBackInfoSuccess(ShopRefundOrderBackInfoBean backInfoBean);

    void loadBackInfoError(String message);

    void cancelSubAskSuccess();

    void cancelSubAskError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
