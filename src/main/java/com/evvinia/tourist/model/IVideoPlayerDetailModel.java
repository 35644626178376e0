/*
 * Declares a video detail fetch, collect and like calls driven by a boolean flag, and share
 * counting.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.HomePageVideoListener;
import com.evvinia.tourist.listener.IVideoPlayerDetailListener;

public interface IVideoPlayerDetailModel {
     void getVideoDetail(String videoId, String userId, IVideoPlayerDetailListener.OnGetVideoDetailListener listener);
     void addCollect(String userId, String type, String videoId, boolean isCollect, HomePageVideoListener.OnAddCollectListener listener);
     void addLike(String userId, String type, String videoId, boolean isLike, HomePageVideoListener.OnAddLikeListener listener);
     /**
      * Takes no listener, so callers get no result or error back.
      */
     void shareStatistics(String videoId, String userId);
}
