/*
 * Contract for confirming a shop order. Name, phone and address plus a goods list are supplied,
 * creation yields an order number string, and a payment check yields a ShopOrderIsPayBean.
 */
package com.evvinia.tourist.view.shop;

import com.evvinia.tourist.bean.shop.ShopDeliveryAddressBean;
import com.evvinia.tourist.bean.shop.ShopDownOrderGoodsBean;
import com.evvinia.tourist.bean.shop.ShopOrderIsPayBean;

import java.util.List;

public interface IShopConfirmOrderView {
    String getDeliveryAddress();
    String getDeliveryName();
    String getDeliveryPhone();

    List<ShopDownOrderGoodsBean> getGoodsList();

    void createOrderSuccess(String orderNo);

    void createOrderError(String message);

    void payIsSuccessOver(ShopOrderIsPayBean payBean);

    void payIsSuccessError(String message);

    /**
     * Only a success callback is declared for the default delivery address; there is no matching
     * error callback.
     */
    void loadDefaultDeliveryAddressSuccess(ShopDeliveryAddressBean.RowsBean rowsBean);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
