package com.evvinia.tourist.untils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast with a duration in milliseconds. Android toasts come in two lengths, so a duration above
 * 2000 ms shows a long toast and anything else a short one.
 */
public class CustomToast {

    private final Toast mToast;

    private CustomToast(Toast toast) {
        mToast = toast;
    }

    public static CustomToast makeText(Context context, String text, long duration) {
        // Only two lengths exist: 2000 ms gives a short toast and 2001 ms a long one. The exact
        // duration is not used beyond this choice.
        int length = duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        return new CustomToast(Toast.makeText(context, text, length));
    }

    public void show() {
        mToast.show();
    }
}
