/*
 * Contract for the shop home screen: home data and goods lists arrive through separate success and
 * error callbacks, and getTypeId supplies the type key for goods loads.
 */
package com.evvinia.tourist.view.shop;

import com.evvinia.tourist.bean.shop.ShopGoodsListBean;
import com.evvinia.tourist.bean.shop.ShopMainBean;

public interface IHomeShopView {
    void loadHomeDataSuccess(ShopMainBean mainBean);

    void loadHomeDataError(String message);

    void loadShopGoodsSuccess(ShopGoodsListBean goodsListBean);

    void loadShopGoodsError(String message);

    String getTypeId();

    /**
     * Further-page goods loads use their own callback pair.
     */
    void loadShopMoreGoodsSuccess(ShopGoodsListBean goodsListBean);

    void loadShopMoreGoodsError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
