/*
 * Delivers banners with an int type, version data, and a refreshed HomePageData list, each with a
 * failure callback that takes text.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.BannerBean;
import com.evvinia.tourist.bean.HomePageData;
import com.evvinia.tourist.bean.VersionData;

import java.util.List;

public interface IHomePageView {
    //banner
    void onBannerFail(String msg);
    void onBannerSuccess(List<BannerBean> list, int type);

    /**
     * 获取版本信息
     * @param versionData 返回信息
     */
    void getVersionDataSuccess(VersionData versionData);
    void getVersionDataFail(String msg);

    /**
     * Refresh results come as a plain list with no paging argument.
     */
    void RefreshDataSuccess(List<HomePageData> list);
    void RefreshDataError(String msg);
}
