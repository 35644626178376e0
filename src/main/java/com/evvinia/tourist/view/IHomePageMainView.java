/*
 * Two success and error pairs for a HomePageMainBean, one for the first load and one for loading
 * more.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.HomePageMainBean;

public interface IHomePageMainView {
    void onLoadHomeDataSuccess(HomePageMainBean homePageMainBean);
    void onLoadHomeDataError(String msg);

    void onLoadHomeMoreDataSuccess(HomePageMainBean homePageMainBean);
    void onLoadHomeMoreDataError(String msg);
}
