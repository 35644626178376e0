/*
 * Declares first-page and further-page order history loading filtered by an int type, with a
 * separate listener for each.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IOrderHistoryListener;

public interface IOrderHistoryModel {

    void getDataInfo(String userId, int type, int page, int rows, IOrderHistoryListener.OrderHistoryListener orderHistoryListener);
    void getDataMoreInfo(String userId, int type, int page, int rows, IOrderHistoryListener.OrderHistoryMoreListener orderHistoryMoreListener);
}
