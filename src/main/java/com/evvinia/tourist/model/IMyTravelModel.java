/*
 * Declares first-page and further-page loading of a user's travel items, both reporting to
 * MyTravelListener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IMyTravelListener;

public interface IMyTravelModel {

    void getMyTravelData(String userId, int page, int rows, IMyTravelListener.MyTravelListener myTravelListener);

    void getMyTravelMoreData(String userId, int page, int rows, IMyTravelListener.MyTravelListener myTravelListener);

}
