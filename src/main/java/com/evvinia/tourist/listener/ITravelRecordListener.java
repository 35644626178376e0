/*
 * Holds one callback for refreshing travel records. It delivers TravelRecordData or an error
 * string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.TravelRecordData;

/**
 * @classname: ITravelRecordListener
 * @describe: 游记页面Listener
 */
public class ITravelRecordListener {
    public interface TravelRecordListener {
        void RefreshTravelRecordSuccess(TravelRecordData travelRecordData);
        void RefreshTravelRecordError(String error);
    }

}
