package com.evvinia.tourist.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放器: the standard player that also tells a listener when its bottom control bar shows
 * or hides, so a page can show its own info views together with the controls.
 */
public class MyGSYVideoPlayer extends StandardGSYVideoPlayer {

    private OnBottomContainerListener mBottomContainerListener;

    public MyGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBottomContainerListener(OnBottomContainerListener listener) {
        mBottomContainerListener = listener;
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Super runs first, so the listener sees the visibility already applied.
        super.setViewShowState(view, visibility);
        // This hook runs for many controls, and only the bottom bar is reported. Anything other
        // than VISIBLE counts as hidden, and repeated calls are passed on each time.
        if (view != null && view == mBottomContainer && mBottomContainerListener != null) {
            if (visibility == View.VISIBLE) {
                mBottomContainerListener.onBottomContainerShow();
            } else {
                mBottomContainerListener.onBottomContainerHide();
            }
        }
    }

    /**
     * 底部控制栏显示/隐藏监听
     */
    public interface OnBottomContainerListener {
        void onBottomContainerShow();

        void onBottomContainerHide();
    }
}
