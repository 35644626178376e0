/*
 * Callbacks for the home page: a banner list with a position, the home page data list, and a
 * version check. The version-check interface has the same shape as ICSettingListener.CheckVersion,
 * but the two are distinct types and cannot be swapped.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.BannerBean;
import com.evvinia.tourist.bean.HomePageData;
import com.evvinia.tourist.bean.VersionData;

import java.util.List;

public class IHomePageListener {


    /**
     * 首页banner获取
     */
    public interface Banner{
        void onBannerSuccess(List<BannerBean> data,int position);
        void onBannerFaild(String error);
    }

    /**
     * 首页数据数据请求
     */
    public interface HomePageDataListener{
        void getHomePageDataSuccess(List<HomePageData> data);
        void getHomePageDataError(String error);
    }

    /**
     * 版本检测
     */
    public interface CheckVersion {
        void getVersionDataSuccess(VersionData data);
        void getVersionDataFail(String error);
    }
}
