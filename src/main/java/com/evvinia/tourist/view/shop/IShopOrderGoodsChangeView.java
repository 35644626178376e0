/*
 * Contract for a goods exchange request: it matches the return contract but adds getAddress.
 * Submission and each upload report through their own callbacks.
 */
package com.evvinia.tourist.view.shop;

import java.util.List;

public interface IShopOrderGoodsChangeView {
    String getOrderId();

    String getReason();

    String getAddress();

    String getContent();

    List<String> getImages();

    void subGoodsChangeSuccess();

    void subGoodsChangeError(String message);

    void uploadSuccess(String url);

    void uploadError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
