/*
 * Contract for a shopping cart: goods load as a list, getSelectedGoods supplies strings for
 * deletion, and deletion success hands back a string list.
 */
package com.evvinia.tourist.view.shop;

import com.evvinia.tourist.bean.shop.ShoppingCartGoodsBean;

import java.util.List;

public interface IShoppingCartView {
    void loadGoodsListDataSuccess(List<ShoppingCartGoodsBean> shoppingCartGoodsBeans);

    void loadGoodsListDataError(String message);

    List<String> getSelectedGoods();

    void deleteGoodsSuccess(List<String> goodsIds);

    void deleteGoodsError(String message);

    void changeGoodsNumSuccess(String numTxt);

    /**
     * This error callback also carries the goods id, unlike the other error callbacks here, and
     * success carries a text value.
     */
    void changeGoodsNumError(String message,String goodsId);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
