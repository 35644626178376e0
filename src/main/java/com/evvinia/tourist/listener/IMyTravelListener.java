/*
 * Holds one callback for loading the user's trips. It delivers MyTravelData on success or an error
 * string on failure.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.MyTravelData;

/**
 * @classname: IMyTravelListener
 * @describe: 我的行程接口
 */
public class IMyTravelListener {
    public interface MyTravelListener {
        void onMyTravelListenerSuccess(MyTravelData myTravelData);
        void onMyTravelListenerError(String error);
    }

}
