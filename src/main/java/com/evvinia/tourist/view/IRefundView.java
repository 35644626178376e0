/*
 * Supplies an order number and an int type, and receives order detail, ticket detail and the
 * refund submission result, each with an error callback.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.TicketsBean;

public interface IRefundView {
    /**
     * 订单详情
     * @param orderDetailData 结果信息
     */
    void getOrderDetailSuccess(OrderDetailData orderDetailData);
    void getOrderDetailError(String msg);

    /**
     * 门票信息
     * @param ticketData 结果信息
     */
    void getTicketDetailSuccess(TicketsBean ticketData);
    void getTicketDetailError(String msg);

    /**
     * 提交退款申请
     * @param msg 结果信息
     */
    void refundMoneySuccess(String msg);
    void refundMoneyError(String msg);

    String getOrderNumber();

    int getType();
}
