/*
 * Declares first-page and further-page travel order loading filtered by an int type, with a
 * separate listener for each.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IOrderTravelListener;

public interface IOrderTravelModel {

    void getDataInfo(String userId, int type, int page, int rows, IOrderTravelListener.OrderTravelListener orderTravelListener);
    void getDataMoreInfo(String userId, int type, int page, int rows, IOrderTravelListener.OrderTravelMoreListener orderTravelMoreListener);
}
