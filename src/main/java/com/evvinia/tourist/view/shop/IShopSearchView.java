/*
 * Contract for goods search: getInputTxt supplies the query, and first and further result pages
 * arrive as ShopGoodsListBean through separate callbacks.
 */
package com.evvinia.tourist.view.shop;

import com.evvinia.tourist.bean.shop.ShopGoodsListBean;

public interface IShopSearchView {
    String getInputTxt();

    void searchGoodsSuccess(ShopGoodsListBean goodsListBean);

    void searchGoodsError(String message);

    void searchMoreGoodsSuccess(ShopGoodsListBean goodsListBean);

    void searchMoreGoodsError(String message);
}
