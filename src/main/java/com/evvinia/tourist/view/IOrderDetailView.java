/*
 * Supplies an order number and receives ticket detail and order detail, each through its own
 * success and error callback.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.TicketsBean;

public interface IOrderDetailView {
    String getOrderNumber();

    /**
     * 获取门票信息
     * @param ticketsBean 返回数据实体
     */
    void getTicketDetailSuccess(TicketsBean ticketsBean);
    void getTicketDetailError(String msg);
    /**
     * 获取订单详情
     * @param orderDetailData 返回数据实体
     */
    void getOrderDetailSuccess(OrderDetailData orderDetailData);
    void getOrderDetailError(String msg);
}
