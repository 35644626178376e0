/*
 * Static helpers that return the screen height in pixels and show or hide the soft keyboard for a
 * given view.
 */
package com.evvinia.tourist.untils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 屏幕高度与软键盘的显示、隐藏。
 */
public class CommonUtil {

    public static int getScreenHeight(Context context) {
        // Pixels, not dp, taken from the context's display metrics.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void showSoftInput(Context context, View view) {
        // Focus comes first because the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT makes an implicit request, not a forced one.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A view that is not attached to a window has a null window token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
