/*
 * Declares the video feed calls, which HomePageVideoModelImpl carries out as network requests.
 * shareStatistics is the only one without a listener, so it reports nothing back. checkVersion has
 * the same signature as in IHomePageModel and IC_HomePageModel.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.HomePageVideoListener;
import com.evvinia.tourist.listener.IHomePageListener;

public interface IHomePageVideoModel {

    void getVideoData(int page, int row, String userId, HomePageVideoListener.OnGetVideoPlayer onGetVideoPlayer);

    void addLike(String userId, String targetId, String noteId, boolean isLiked, HomePageVideoListener.OnAddLikeListener onAddLikeListener);

    void addCollect(String userId, String targetId, String noteId, boolean isCollected, HomePageVideoListener.OnAddCollectListener onAddCollectListener);

    void shareStatistics(String userId, String id);

    void getCommodityInfo(String userId,HomePageVideoListener.OnGetCommodityInfoListener onGetCommodityInfoListener);

    void checkVersion(String versionStr, IHomePageListener.CheckVersion checkVersionListener);
}
