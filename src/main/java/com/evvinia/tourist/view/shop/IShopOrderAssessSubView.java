/*
 * Contract for submitting a goods review. Getters supply order and goods ids, a float star value,
 * text and an image list. Submission returns a ShopOrderAssessDetailBean, and each upload returns
 * a URL.
 */
package com.evvinia.tourist.view.shop;

import com.evvinia.tourist.bean.shop.ShopOrderAssessDetailBean;

import java.util.List;

public interface IShopOrderAssessSubView {
    String getOrderId();

    String getGoodsId();

    float getStar();

    String getContent();

    List<String> getImages();

    void subOrderAssessSuccess(ShopOrderAssessDetailBean assessDetailBean);

    void subOrderAssessError(String message);

    void uploadSuccess(String url);

    void uploadError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
