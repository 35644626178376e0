/*
 * Contract for a goods page keyed by getGoodsId. Goods info and SKU info load through separate
 * callback pairs, and adding or removing a collect entry reports its own outcome.
 */
package com.evvinia.tourist.view.shop;

import com.evvinia.tourist.bean.shop.ShopGoodsHomeInfoBean;
import com.evvinia.tourist.bean.shop.ShopGoodsSkuInfoBean;

public interface IShopGoodsHomeView {
    String getGoodsId();

    void loadGoodsInfoSuccess(ShopGoodsHomeInfoBean infoBean);

    void loadGoodsInfoError(String message);

    /**
     * The isBuy flag travels with the SKU bean, so one callback delivers both values.
     */
    void loadGoodsSkuInfoSuccess(boolean isBuy, ShopGoodsSkuInfoBean skuInfoBeans);

    void loadGoodsSkuInfoError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();

    void deleteCollectSuccess();

    void deleteCollectError(String content);

    void collectAddSuccess(String goodsId);

    void collectAddError(String message);
}
