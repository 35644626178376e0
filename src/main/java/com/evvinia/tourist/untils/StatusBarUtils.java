package com.evvinia.tourist.untils;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evvinia.tourist.R;

/**
 * Status bar helpers for the screens that do not go through ImmersionBar.
 */
public class StatusBarUtils {

    /**
     * Lays the content out behind the status bar. The bar takes the theme's colorPrimary when
     * useThemeColor is true and is transparent otherwise; darkFont picks dark icons and text.
     */
    public static void setStatusBar(Activity activity, boolean useThemeColor, boolean darkFont) {
        Window window = activity.getWindow();
        // The translucent flag must be off for setStatusBarColor below to have any effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag the window does not paint the status bar colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Content starts under the status bar. Views that must sit below it need their own top
        // inset.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces every system UI flag at once, unlike setStatusTextColor.
        window.getDecorView().setSystemUiVisibility(flags);
        int color = Color.TRANSPARENT;
        if (useThemeColor) {
            TypedValue value = new TypedValue();
            // If the theme has no colorPrimary, the bar stays transparent.
            if (activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true)) {
                color = value.data;
            }
        }
        window.setStatusBarColor(color);
    }

    /**
     * Dark (true) or light (false) status bar icons and text; the other status bar flags stay.
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
