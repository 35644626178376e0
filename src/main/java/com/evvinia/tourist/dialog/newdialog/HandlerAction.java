/*
 * Gives implementers a shared main-thread Handler and tags every post with the implementing object
 * as its token. post and postDelayed both lead to postAtTime, and removeCallbacks clears only
 * messages carrying that token, leaving other implementers' posts in place.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public interface HandlerAction {

    /**
     * 主线程 Handler 对象
     */
    Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 获取Handler对象
     */
    default Handler getHandler() {
        return HANDLER;
    }

    /**
     * 立即执行
     */
    default boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    /**
     * 延迟指定时间后执行
     */
    default boolean postDelayed(Runnable r, long delayMillis) {
        // Negative delays are treated as zero, so the target time is never before now.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * 在指定时间执行
     */
    default boolean postAtTime(Runnable r, long uptimeMillis) {
        return HANDLER.postAtTime(r, this, uptimeMillis);
    }

    /**
     * 清除消息
     */
    default void removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this);
    }
}
