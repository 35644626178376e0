/*
 * Contract for loading a user's refund orders page by page, and for deleting one by its order
 * goods number and type.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.shop.IShopOrderListener;

public interface IShopMyRefundOrderListModel {
    void loadRefundOrderData(String userId,int page,int rows,IShopOrderListener.OnLoadRefundOrderDataListener onLoadRefundOrderDataListener);

    void deleteRefundOrder(String orderGoodsNo,int orderGoodsType,IShopOrderListener.OnDeleteRefundOrderListener onDeleteRefundOrderListener);
}
