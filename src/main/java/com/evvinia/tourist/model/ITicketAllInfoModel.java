/*
 * Declares a first and a further ticket-data fetch that take the same ticket id, index and size
 * arguments but different listener types.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ITicketAllInfoListener;

public interface ITicketAllInfoModel {
    void getData(int ticketId, int pageIndex, int pageSize, ITicketAllInfoListener.ITicketDataListener listener);
    void getMoreData(int ticketId, int pageIndex, int pageSize, ITicketAllInfoListener.ITicketMoreDataListener listener);
}
