/*
 * Contract behind a single order's detail view: load it by order number, then cancel a request of
 * a given type, confirm receipt, delete the order, or add its goods to the cart again.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.listener.shop.IShoppingCartListener;

public interface IShopOrderDetailModel {
    void loadOrderDetailData(String orderNo,IShopOrderListener.OnLoadOrderDetailDataListener onLoadOrderDetailDataListener);

    void cancelSubAsk(String OrderNo,int askType,IShopOrderListener.OnCancelSubAskListener onCancelSubAskListener);

    void confirmReceipt(String OrderNo,IShopOrderListener.OnConfirmReceiptListener onConfirmReceiptListener);

    void deleteOrder(String orderNo,IShopOrderListener.OnDeleteOrderListener onDeleteOrderListener);

    void reBuy(String goodsId, String skuId,String skuIdStr,int num, IShoppingCartListener.OnAddGoodsCartListener onAddGoodsCartListener);
}
