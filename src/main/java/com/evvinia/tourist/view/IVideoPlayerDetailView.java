/*
 * Video detail contract where getVideoId names the video and one pair returns its CollectBean.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.CollectBean;

/**
 * Des    播放器详情界面接口
 */
public interface IVideoPlayerDetailView {
    void getVideoDetailSuccess(CollectBean data);

    void getVideoDetailError(String error);

    String getVideoId();

    void changeLike();//改变点赞图标
}
