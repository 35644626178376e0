/*
 * Contract for loading a user's collected goods and for removing several collected entries at once
 * by their ids, each with its own listener.
 */
package com.evvinia.tourist.model.shop;

import com.evvinia.tourist.listener.shop.IShoppingCartListener;

import java.util.List;

public interface IShopCollectModel {
    void loadCollectData(String userId,IShoppingCartListener.OnLoadCollectGoodsListener onLoadCollectGoodsListener);

    void deleteCollect(List<String> idList,IShoppingCartListener.OnDeleteCollectListener onDeleteCollectListener);
}
