/*
 * Contract for a saved-goods list. The list arrives as ShopCollectListBean items, getSelectedGoods
 * supplies a string list for deletion, and deletion success carries no data.
 */
package com.evvinia.tourist.view.shop;

import com.evvinia.tourist.bean.shop.ShopCollectListBean;

import java.util.List;

public interface IShopCollectView {
    void loadCollectDataSuccess(List<ShopCollectListBean> collectListBeans);

    void loadCollectDataError(String message);

    List<String> getSelectedGoods();

    void deleteCollectSuccess();

    void deleteCollectError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
