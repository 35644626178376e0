/*
 * Declares first and further travel-record fetches with identical paging arguments and one shared
 * listener type.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ITravelRecordListener;

public interface ITravelRecordModel {
    void getTravelRecordList(String userId, int pageIndex, int pageSize, ITravelRecordListener.TravelRecordListener listener);

    void getTravelRecordMoreList(String userId, int pageIndex, int pageSize, ITravelRecordListener.TravelRecordListener listener);
}
