/*
 * Callbacks for the product detail page: loading the product detail, creating a pre-order that
 * returns a CreateLineOrderBean, and adding the product to favourites. Each failure method
 * receives a message string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.CommodityDetailBean;
import com.evvinia.tourist.bean.CreateLineOrderBean;

public class ICommodityDetailListener {

    /**
     * 获取商品详情
     */
    public interface OnGetCommodityDetailInfo {
        void onGetCommodityDetailInfoSuccess(CommodityDetailBean data);
        void onGetCommodityDetailInfoError(String message);
    }

    /**
     * 预下单
     */
    public interface OnCreateOrderListener {
        void onCreateOrderSuccess(CreateLineOrderBean data);
        void onCreateOrderError(String message);
    }

    /**
     * 商品收藏
     */
    public interface OnLineCollectListener{
        void onLineCollectSuccess(String data);
        void onLineCollectError(String message);
    }
}
