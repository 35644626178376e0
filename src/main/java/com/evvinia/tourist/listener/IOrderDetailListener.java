/*
 * Holds order detail callbacks. One delivers the order as OrderDetailData and the other delivers a
 * single TicketsBean, and both fail with an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.TicketsBean;

/**
 * @classname: IOrderDetailListener
 * @describe: 订单详情接口
 */
public class IOrderDetailListener {
    public interface OrderDetailListener {
        void onOrderDetailSuccess(OrderDetailData orderDetailData);

        void onOrderDetailError(String error);
    }

    public interface TicketDetailListener {
        void onTicketDetailSuccess(TicketsBean ticketsBean);

        void onTicketDetailError(String error);
    }
}
