/*
 * Receives version data, a first page and further pages of video data as CollectListBean, and a
 * request to show a pushed commodity.
 */
package com.evvinia.tourist.view;

import android.view.View;

import com.evvinia.tourist.bean.CollectListBean;
import com.evvinia.tourist.bean.CommodityPushInfoBean;
import com.evvinia.tourist.bean.VersionData;

public interface IHomePageVideoView {
    /**
     * 获取版本信息
     * @param versionData 返回信息
     */
    void getVersionDataSuccess(VersionData versionData);
    void getVersionDataFail(String msg);


    void getVideoDataSuccess(CollectListBean mainBean);
    void getVideoDataError(String msg);

    void getVideoDataMoreSuccess(CollectListBean mainBean);
    void getVideoDataMoreError(String msg);

    /**
     * Besides the bean, this passes an Android View and an int startPlay to the implementer.
     */
    void showPushCommodity(CommodityPushInfoBean commodityPushInfoBean, View view, int startPlay);
}
