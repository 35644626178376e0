/*
 * Declares loading a ticket's details by int id and creating an order from a commodity id, each
 * with its own listener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IConfirmPurchaseListener;

public interface IConfirmPurchaseModel {

    /**
     * 票的详情
     * @param id
     */
    void ticketInfo(int id,IConfirmPurchaseListener.ticketInfoListener ticketInfoListener);

    //生成订单
    void payOrder(String commodityId,IConfirmPurchaseListener.OrderInfoListener orderInfoListener);
}
