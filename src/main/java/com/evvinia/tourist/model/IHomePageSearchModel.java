/*
 * Declares loading hot search data through a single callback.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.HomePageSearchListener;

public interface IHomePageSearchModel {

    void getHotSearchData(HomePageSearchListener.onGetHotSearchData onGetHotSearchData);
}
