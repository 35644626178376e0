package com.evvinia.tourist.video;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具: the screen height in pixels, used to scroll a full-screen video page.
 */
public class GetScreenWinth {

    public static int getHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // heightPixels may leave out the system bars, so it can be less than the physical screen
        // height.
        return metrics.heightPixels;
    }
}
