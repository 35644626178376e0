/*
 * Declares loading home page data, loading a banner for a position string, and a version check,
 * each with its own callback.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IHomePageListener;

public interface IHomePageModel {
    void getHomePageData(IHomePageListener.HomePageDataListener homePageModel);

    void banner(String position, IHomePageListener.Banner getBanner);

    void checkVersion(String versionStr, IHomePageListener.CheckVersion checkVersionListener);
}
