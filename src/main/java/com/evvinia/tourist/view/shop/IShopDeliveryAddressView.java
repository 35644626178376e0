/*
 * Contract for an address list: the first and further pages arrive as ShopDeliveryAddressBean, and
 * deletion success returns the int position that was removed.
 */
package com.evvinia.tourist.view.shop;

import com.evvinia.tourist.bean.shop.ShopDeliveryAddressBean;

public interface IShopDeliveryAddressView {
    void loadAddressListSuccess(ShopDeliveryAddressBean addressList);

    void loadAddressListError(String message);

    void loadAddressMoreListSuccess(ShopDeliveryAddressBean addressList);

    void loadAddressMoreListError(String message);

    void deleteAddressSuccess(int position);

    void deleteAddressError(String message);
}
