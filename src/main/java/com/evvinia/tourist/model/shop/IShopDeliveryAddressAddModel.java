/*
 * Contract for saving one delivery address from its id, consignee, phone, area, street address and
 * default flag, with a listener for the result.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.shop.IShopDeliveryAddressListener;

public interface IShopDeliveryAddressAddModel {
    void saveAddressInfo(String id, String consigneeName, String iphone, String area, String address, boolean isDefault,IShopDeliveryAddressListener.OnShopDeliveryAddressAddListener onShopDeliveryAddressAddListener);
}
