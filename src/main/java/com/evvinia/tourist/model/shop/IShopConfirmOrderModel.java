/*
 * Contract behind order confirmation: load the user's default delivery address, create an order
 * from a request bean, and check by order number whether the order is paid.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.bean.shop.ShopHttpCreateOrderBean;
import com.evvinia.tourist.listener.shop.IShopDeliveryAddressListener;
import com.evvinia.tourist.listener.shop.IShopOrderListener;

public interface IShopConfirmOrderModel {
    void loadDefaultDeliveryAddress(String userId,IShopDeliveryAddressListener.OnDefaultDeliveryAddressListener onDefaultDeliveryAddressListener);

    void createOrder(ShopHttpCreateOrderBean shopCreateOrderBean,IShopOrderListener.OnCreateOrderListener onCreateOrderListener);

    void payIsSeccuss(String orderNo,IShopOrderListener.OnShopOrderPayOkListener onShopOrderPayOkListener);
}
