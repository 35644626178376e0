/*
 * Holds one callback for video detail. It is delivered as a CollectBean or reported as an error
 * string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.CollectBean;

/**
 * @classname: IVideoPlayerDetailListener
 * @describe: 视频播放详情请求接口
 */
public class IVideoPlayerDetailListener {

    public interface OnGetVideoDetailListener {
        void onGetVideoDetailSuccess(CollectBean data);
        void onGetVideoDetailError(String error);
    }

}
