/*
 * Holds one callback interface for loading home page data. It reports either a HomePageMainBean or
 * an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.HomePageMainBean;

/**
 * @classname: IHomePageMainListener
 * @describe: 首页主页面listener
 */
public class IHomePageMainListener {
    public interface OnLoadHomeDataListener {
        void onLoadHomeDataSuccess(HomePageMainBean homePageMainBean);

        void onLoadHomeDataError(String error);
    }

}
