/*
 * Contract for loading delivery addresses one page at a time and for deleting a single address by
 * its id, each reporting to its own listener.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.shop.IShopDeliveryAddressListener;

public interface IShopDeliveryAddressModel {

    void loadAddressList(int page, int rows,IShopDeliveryAddressListener.OnShopDeliveryAddressLoadListener onShopDeliveryAddressLoadListener);

    void deleteAddress(String addressId,IShopDeliveryAddressListener.OnShopDeliveryAddressDeleteListener onShopDeliveryAddressDeleteListener);
}
