/*
 * Serves a commodity detail screen: it loads the detail bean, creates an order with progress hooks
 * shown, and collects or uncollects the item.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.CommodityDetailBean;
import com.evvinia.tourist.bean.CreateLineOrderBean;

public interface ICommodityDetailView {
    //商品详情信息
    void onGetCommodityDetailInfoSuccess(CommodityDetailBean bean);
    void onGetCommodityDetailInfoError(String msg);
    //提交订单
    void showProgress(String msg);
    void hideProgress();
    /**
     * A successful order creation delivers a CreateLineOrderBean, while its failure delivers only
     * a message.
     */
    void onCreateOrderSuccess(CreateLineOrderBean bean);
    void onCreateOrderError(String msg);
    //收藏
    void onLineCollectSuccess(String msg);
    void onLineCollectError(String msg);
    //取消收藏
    void onLineCollectCancelSuccess(String msg);
    void onLineCollectCancelError(String msg);


    String getLoadingDialog();

    String getCommodityId();

    CommodityDetailBean getDetailInfo();
}
