/*
 * Contract behind a goods detail page: load goods info for a user, load the goods' sku options,
 * and add it to or remove it from the user's collection. Each call reports to its own listener.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.shop.IHomeShopListener;
import com.evvinia.tourist.listener.shop.IShoppingCartListener;

public interface IShopGoodsHomeModel {
    void loadGoodsInfo(String userId,String goodsId,IHomeShopListener.OnShopGoodsHomeInfoListener onShopGoodsHomeInfoListener);

    void loadGoodsSkuInfo(String goodsId,IHomeShopListener.OnLoadGoodsSkuInfoListener onLoadGoodsSkuInfoListener);

    void deleteCollect(String goodsId,IShoppingCartListener.OnDeleteCollectListener onDeleteCollectListener);

    void collectAdd(String id,String userId,IShoppingCartListener.OnShopAddCollectListener onShopAddCollectListener);
}
