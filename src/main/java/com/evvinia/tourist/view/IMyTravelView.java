/*
 * Receives the first MyTravelData result and later pages through separate callbacks, each paired
 * with an error callback that takes text.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.MyTravelData;

public interface IMyTravelView {

    /**
     * 我的旅行
     * @param myTravelData
     */
    void getMyTravelSuccess(MyTravelData myTravelData);
    void getMyTravelError(String msg);
    /**
     * 加载更多
     * @param myTravelData
     */
    void getMyTravelMoreSuccess(MyTravelData myTravelData);
    void getMyTravelMoreError(String msg);
}
