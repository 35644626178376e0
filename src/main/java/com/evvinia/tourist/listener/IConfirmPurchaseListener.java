/*
 * Callbacks for confirming a purchase: loading ticket info as TicketsBean and loading order
 * details as OrderDetailData, each with an error method that takes a message.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.TicketsBean;

public class IConfirmPurchaseListener {

    /**
     * 获取门票
     */
    public interface ticketInfoListener{
        void  onTicketInfoSuccess(TicketsBean data);
        void  onticketInfoError(String error);
    }

    /**
     * 获取订单信息
     */
    public interface OrderInfoListener{
          void onOrderInfoSuccess(OrderDetailData data);
          void onOrderInfoError(String msg);
    }
}
