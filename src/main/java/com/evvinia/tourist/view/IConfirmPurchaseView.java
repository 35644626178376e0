/*
 * Supplies an order number and receives two separate results: ticket info as a TicketsBean and
 * order detail as OrderDetailData, each with its own error callback.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.TicketsBean;

public interface IConfirmPurchaseView {

    /**
     * 获取门票信息
     * @param ticketsBean 返回数据实体
     */
    void getTicketInfoSuccess(TicketsBean ticketsBean);
    void getTicketInfoError(String msg);
    /**
     * 获取订单详情
     * @param orderDetailData 返回数据实体
     */
    void getOrderInfoSuccess(OrderDetailData orderDetailData);
    void getOrderInfoError(String msg);
    String getOrderNum();
}
