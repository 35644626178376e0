/*
 * Single trip order contract: getOrderNo names the order, and one success or error callback
 * returns its LineOrderBean.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.LineOrderBean;

/**
 * Des   行程单个订单的界面回调接口
 */
public interface IStrokeDetailView {
    String getOrderNo();

    void getStrokeOrderInfoSuccess(LineOrderBean bean);

    void getStrokeOrderInfoError(String error);
}
