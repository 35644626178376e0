/*
 * Contract for a refund detail view: load return or exchange details by order goods number, and
 * cancel a pending request of a given type.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.listener.shop.IShopRefundOrderListener;

public interface IShopRefundOrderDetailBackModel {
    void loadBackInfo(String orderGoodsNo,IShopRefundOrderListener.OnLoadBackOrderListener onLoadBackOrderListener);

    void loadChangeInfo(String orderGoodsNo,IShopRefundOrderListener.OnLoadChangeOrderListener onLoadChangeOrderListener);

    void cancelSubAsk(String OrderGoodsNo,int askType,IShopOrderListener.OnCancelSubAskListener onCancelSubAskListener);
}
