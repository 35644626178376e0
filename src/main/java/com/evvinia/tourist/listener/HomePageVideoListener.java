/*
 * Groups the callback interfaces for the home-page video screen: loading playable videos, adding a
 * favourite, adding a like and loading product promotion info. Each interface has one success
 * method that carries the result and one error method that takes a message string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.CollectListBean;
import com.evvinia.tourist.bean.CommodityPushInfoBean;

public class HomePageVideoListener {

    /**
     * 视频播放接口获取
     */
    public interface OnGetVideoPlayer {
        /**
         * Video data arrives as a CollectListBean, the same bean that ICollectsListener uses for
         * the favourites list.
         */
        void onGetVideoPlayerSuccess(CollectListBean data);
        void onGetVideoPlayerError(String error);
    }

    /**
     * 添加视频收藏的接口
     */
    public  interface OnAddCollectListener{
        void onAddCollectSuccess(String data);
        void onAddCollectError(String error);
    }

    /**
     * 添加视频点赞接口
     */
    public interface  OnAddLikeListener{
        void addLikeSuccess(String data);
        void addLikeError(String error);
    }

    /**
     * 获取商品推广信息
     */
    public interface  OnGetCommodityInfoListener{
        void onGetCommodityInfoSuccess(CommodityPushInfoBean data);
        void onGetCommodityInfoError(String error);
    }


}
