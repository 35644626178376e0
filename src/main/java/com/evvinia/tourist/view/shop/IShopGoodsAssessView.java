/*
 * Contract for a goods review list. getGoodsId and getTypeId supply the keys, and first-page and
 * further-page ShopGoodsAssessBean results arrive through separate callback pairs.
 */
package com.evvinia.tourist.view.shop;

import com.evvinia.tourist.bean.shop.ShopGoodsAssessBean;

public interface IShopGoodsAssessView {
    String getGoodsId();

    String getTypeId();

    void loadAssessDataSuccess(ShopGoodsAssessBean assessBean);

    void loadAssessDataError(String message);

    void loadAssessMoreDataSuccess(ShopGoodsAssessBean assessBean);

    void loadAssessMoreDataError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
