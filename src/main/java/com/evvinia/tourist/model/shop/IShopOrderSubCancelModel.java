/*
 * Contract for cancelling a shop order by its number, with a reason.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.shop.IShopOrderListener;

public interface IShopOrderSubCancelModel {
    void cancelOrder(String orderNo, String reason, IShopOrderListener.OnCancelOrderListener onCancelOrderListener);
}
