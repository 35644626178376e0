/*
 * Declares loading order detail by a user id string and ticket detail by an int id, each with its
 * own listener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IOrderDetailListener;

public interface IOrderDetailModel {

    void orderDetailInfo(String userId, IOrderDetailListener.OrderDetailListener orderDetailListener);

    void ticketDetailInfo(int ticketId, IOrderDetailListener.TicketDetailListener ticketDetailListener);
}
