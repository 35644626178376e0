/*
 * Contract for loading paged reviews of a goods item, selected by sku id and goods id.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.shop.IHomeShopListener;

public interface IShopGoodsAssessModel {

    void loadAssessData(String skuId, String goodsId, int page, int rows,IHomeShopListener.OnLoadShopGoodsAssessListener onLoadShopGoodsAssessListener);
}
