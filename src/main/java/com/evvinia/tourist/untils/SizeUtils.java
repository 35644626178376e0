package com.evvinia.tourist.untils;

import android.content.Context;

public class SizeUtils {

    /**
     * dp to pixels at the screen density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which gives 5.
        return (int) (dpValue * density + 0.5f);
    }
}
