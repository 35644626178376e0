/*
 * Contract for a goods return request: supplies an order id, reason, text and image list.
 * Submission and each upload report through their own success and error callbacks.
 */
package com.evvinia.tourist.view.shop;

import java.util.List;

public interface IShopOrderGoodsBackView {
    String getOrderId();

    String getReason();

    String getContent();

    List<String> getImages();

    void subGoodsBackSuccess();

    void subGoodsBackError(String message);

    void uploadSuccess(String url);

    void uploadError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
