/*
 * Declares three shop lookups by the same String shopId, for details, tickets and comments, each
 * with its own listener type.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IShopDetailsListener;

public interface IShopDetailsModel {
    void getShopDetailsData(String shopId, IShopDetailsListener.ShopDetailDataListener listener);

    void getShopTicketData(String shopId, IShopDetailsListener.TicketDataListener listener);

    void getShopCommentData(String shopId, IShopDetailsListener.ShopCommentDataListener listener);
}
