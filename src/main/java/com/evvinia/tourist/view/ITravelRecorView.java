/*
 * Footprint contract keyed by getUserId, with refresh and load-more pairs that both carry a whole
 * TravelRecordData.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.TravelRecordData;

/**
 * Des    足迹界面接口
 */
public interface ITravelRecorView {
    void refreshTravelRecordSuccess(TravelRecordData data);

    void refreshTravelRecordError(String msg);

    void refreshTravelRecordMoreSuccess(TravelRecordData data);

    void refreshTravelRecordMoreError(String msg);

    String getUserId();
}
