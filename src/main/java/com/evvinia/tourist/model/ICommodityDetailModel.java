/*
 * Declares three commodity calls: loading detail info, setting a line collect on or off through
 * isCheck, and creating an order from counts, contact details and a price.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ICommodityDetailListener;

import java.math.BigDecimal;

public interface ICommodityDetailModel {
    void getCommodityDetailInfo(String userId, String commodityId, ICommodityDetailListener.OnGetCommodityDetailInfo onGetCommodityDetailInfo);

    void lineCollect(String userId, String commodityId, boolean isCheck, ICommodityDetailListener.OnLineCollectListener onLineCollectListener);

    /**
     * price is a BigDecimal, so the amount keeps exact decimal digits instead of binary floating
     * point.
     */
    void createOrder(String commodityId, String userId, long playId,int adultCount,int childCount,BigDecimal price,String userName,String userPhone,String remarks ,ICommodityDetailListener.OnCreateOrderListener onCreateOrderListener);//创建订单
}
