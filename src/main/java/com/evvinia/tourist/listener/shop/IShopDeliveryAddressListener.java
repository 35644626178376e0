/*
 * Callbacks for delivery addresses: reading the default address, adding one, deleting one, and
 * loading all of them. Errors come as Strings. Add and delete report success with no data, while
 * the two reads return address beans.
 */
package com.evvinia.tourist.listener.shop;

import com.evvinia.tourist.bean.shop.ShopDeliveryAddressBean;

public class IShopDeliveryAddressListener {

    /**默认的收货地址信息*/
    public interface OnDefaultDeliveryAddressListener{

        void onDefaultDeliveryAddressError(String error);

        /**
         * Success passes a single RowsBean entry, not the whole ShopDeliveryAddressBean that the
         * load-all pair returns.
         */
        void onDefaultDeliveryAddressSuccess(ShopDeliveryAddressBean.RowsBean defaultDelivery);

    }

    /**添加收货地址*/
    public interface OnShopDeliveryAddressAddListener{

        void onShopDeliveryAddressAddError(String error);

        /**
         * Success takes no argument, so the caller learns only that the add worked.
         */
        void onShopDeliveryAddressAddSuccess();

    }

    /**删除收货地址*/
    public interface OnShopDeliveryAddressDeleteListener{

        void onShopDeliveryAddressDeleteError(String error);

        /**
         * Delete success also takes no argument.
         */
        void onShopDeliveryAddressDeleteSuccess();

    }

    /**获取所有的收货地址信息*/
    public interface OnShopDeliveryAddressLoadListener{

        /**
         * These method names begin with a capital letter, unlike the others in this class, and
         * implementations must match that case exactly.
         */
        void OnShopDeliveryAddressLoadError(String error);

        void OnShopDeliveryAddressLoadSuccess(ShopDeliveryAddressBean deliveryAddressBean);

    }
}
