/*
 * Contract for paged keyword search of goods, reusing the listener for shop goods lists.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.shop.IHomeShopListener;

public interface IShopSearchModel {
    void searchGoods(String keyWord,int page,int rows,IHomeShopListener.OnShopMainLoadGoodsListener onShopMainLoadGoodsListener);
}
