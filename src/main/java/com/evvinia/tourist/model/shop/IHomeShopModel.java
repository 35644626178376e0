/*
 * Contract for loading the shop home data and paged goods of a type, each reporting to its own
 * listener.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.shop.IHomeShopListener;

public interface IHomeShopModel {

    void loadHomeData(IHomeShopListener.OnShopMainLoadListener onShopMainLoadListener);

    void loadShopGoods(String typeId,int page ,int rows,IHomeShopListener.OnShopMainLoadGoodsListener onShopMainLoadGoodsListener);
}
