/*
 * Holds refund flow callbacks: loading the order as OrderDetailData, loading one TicketsBean, and
 * submitting the refund request. The refund result arrives as a string, and every failure arrives
 * as an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.TicketsBean;

/**
 * @classname: IRefundListener
 * @describe: 订单退款Listener
 */
public class IRefundListener {
    public interface OrderDetailListener{
        void onOrderDetailSuccess(OrderDetailData orderDetailData);
        void onOrderDetailError(String error);
    }

    public interface TicketDetailListener{
        void onTicketDetailSuccess(TicketsBean ticketsBean);
        void onTicketDetailError(String error);
    }

    public interface RefundListener{
        void onRefundSuccess(String result);
        void onRefundError(String error);
    }
}
