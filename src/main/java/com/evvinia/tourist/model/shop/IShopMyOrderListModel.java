/*
 * Contract behind the user's order list: load orders by status one page at a time, then act on one
 * order by number.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.listener.shop.IShoppingCartListener;

public interface IShopMyOrderListModel {
    void loadOrderData(String userId,int status,int page,int rows,IShopOrderListener.OnLoadOrderListListener onLoadOrderListListener);

    /**
     * askType selects which kind of pending request on the order is cancelled.
     */
    void cancelSubAsk(String OrderNo,int askType,IShopOrderListener.OnCancelSubAskListener onCancelSubAskListener);

    void confirmReceipt(String OrderNo,IShopOrderListener.OnConfirmReceiptListener onConfirmReceiptListener);

    void deleteOrder(String orderNo,IShopOrderListener.OnDeleteOrderListener onDeleteOrderListener);

    /**
     * Buys again by adding the given goods, sku and quantity to the cart, and reports through the
     * cart listener.
     */
    void reBuy(String goodsId, String skuId,String skuIdStr,int num, IShoppingCartListener.OnAddGoodsCartListener onAddGoodsCartListener);
}
