/*
 * Two callback pairs load return-order data and exchange-order data. Each pair gives a String on
 * failure and its own info bean on success.
 */
package com.evvinia.tourist.listener.shop;

import com.evvinia.tourist.bean.shop.ShopRefundOrderBackInfoBean;
import com.evvinia.tourist.bean.shop.ShopRefundOrderChangeInfoBean;

public class IShopRefundOrderListener {

    /**退换货订单数据加载*/
    public interface OnLoadBackOrderListener{

        /**
         * Capitalized names; implementations must match the case exactly.
         */
        void OnLoadBackOrderError(String error);

        /**
         * Success gives a ShopRefundOrderBackInfoBean.
         */
        void OnLoadBackOrderSuccess(ShopRefundOrderBackInfoBean backInfoBean);

    }

    /**退换货订单数据加载*/
    public interface OnLoadChangeOrderListener{

        /**
         * This pair uses lowercase names.
         */
        void onLoadChangeOrderError(String error);

        /**
         * Success gives a ShopRefundOrderChangeInfoBean, a different type from the return bean
         * above.
         */
        void onLoadChangeOrderSuccess(ShopRefundOrderChangeInfoBean changeInfoBean);

    }
}
