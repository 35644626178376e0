/*
 * Contract for the shopping cart: load a user's cart goods, change the quantity of one cart entry,
 * and delete several entries by cart id.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.shop.IShoppingCartListener;

import java.util.List;

public interface IShoppingCartModel {

    void loadGoodsListData(String userId, IShoppingCartListener.OnLoadGoodsDataListener onLoadGoodsDataListener);

    void updataNumChange(String goodsId,String cartId,int num,IShoppingCartListener.OnChangeGoodsNumListener onChangeGoodsNumListener);

    void deleteGoods(List<String> cartIdList,IShoppingCartListener.OnDeleteGoodsListener onDeleteGoodsListener);
}
