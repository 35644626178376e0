// Replacement for NewbieGuide (stubs/newbieguide): only the members this app calls; shows each page's layout in a dialog.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

/**
 * Without alwaysShow a label is shown once: it is recorded in shared preferences. The pages are
 * shown one after another; a page's click ids (setLayoutRes) close it. Highlights are not drawn.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Activity mActivity;
    private final String mLabel;
    private final boolean mAlwaysShow;
    private final List<GuidePage> mPages;

    Controller(Builder builder) {
        mActivity = builder.activity;
        mLabel = builder.label;
        mAlwaysShow = builder.alwaysShow;
        mPages = builder.guidePages;
    }

    public void show() {
        SharedPreferences prefs = mActivity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        if (!mAlwaysShow && prefs.getBoolean(mLabel, false)) {
            return;
        }
        prefs.edit().putBoolean(mLabel, true).apply();
        showPage(0);
    }

    private void showPage(final int index) {
        if (index >= mPages.size()) {
            return;
        }
        GuidePage page = mPages.get(index);
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = mActivity.getLayoutInflater().inflate(page.getLayoutResId(), null);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(page.isEverywhereCancelable());
        dialog.setCanceledOnTouchOutside(page.isEverywhereCancelable());
        dialog.setOnDismissListener(d -> showPage(index + 1));
        for (int id : page.getClickToDismissIds()) {
            View view = content.findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> dialog.dismiss());
            }
        }
        dialog.show();
    }
}
