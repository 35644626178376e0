/*
 * Declares a refund by user and int order id, plus ticket and order detail lookups, each reporting
 * to its own listener type.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IRefundListener;

public interface IRefundModel {
    void refundMoney(String userId, int orderId,IRefundListener.RefundListener listener);

    void ticketDetailInfo(int ticketId,IRefundListener.TicketDetailListener listener);

    void orderDetailInfo(String userId,IRefundListener.OrderDetailListener listener);
}
