/*
 * Supplies a city and search text, and receives banners, scenic tags, scenic areas, search results
 * and appended pages, each with a failure callback.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.BannerBean;
import com.evvinia.tourist.bean.ScenicAreaBean;
import com.evvinia.tourist.bean.ScenicTagBean;

import java.util.List;

public interface IScenicAreaFindView {

    String getCity();
    String getSearchContent();

    void showProgress(String string);

    void hideProgress();

    void onBannerSuccess(List<BannerBean> list, int type);

    void onBannerFail(String result);

    void onScenicTagSuccess(List<ScenicTagBean> list, int type);

    void onScenicTagFaild(String result);

    void onScenicAreaSuccess(List<ScenicAreaBean> list, int type);

    void onScenicAreaFaild(String result);

    void onSearchSuccess(List<ScenicAreaBean> list, int type);

    void onSearchFaild(String result);

    /**
     * Loading more gets no type argument, unlike the other list callbacks here.
     */
    void onLoadMoreSuccess(List<ScenicAreaBean> list);

    void onLoadMoreFail(String result);

}
