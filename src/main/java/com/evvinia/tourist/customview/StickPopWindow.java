/*
 * Keeps a popup pinned to the bottom of the screen that collapses instead of closing. Calling
 * dismiss moves it down to a 20-pixel offset, touches reposition it to the touch's y coordinate,
 * and showPopWindow places it by the isShow flag.
 */
package com.evvinia.tourist.customview;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.untils.CommonUtil;

public class StickPopWindow extends PopupWindow implements View.OnTouchListener {
    View view;

    boolean isShow = false;

    public StickPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        view = contentView;
    }

    public void showPopWindow() {
        if (!isShow) {
            // The offset from the bottom is two fifths of the screen height; on a 1920-pixel
            // screen that is 1920 * 2 / 5 = 768.
            showAtLocation(view, Gravity.BOTTOM, 0, CommonUtil.getScreenHeight(MyApplication.instance) * 2 / 5);
        } else {
            showAtLocation(view, Gravity.BOTTOM, 0, 20);
        }
    }

    /**
     * 不真正关闭，而是收起到底部
     */
    @Override
    public void dismiss() {
        hide();
    }

    /**
     * A showing popup is moved with update(), since showAtLocation does nothing while it shows.
     */
    private void hide() {
        if (isShowing()) {
            // Passing -1 for width and height keeps the popup's current size and only moves it.
            update(0, 20, -1, -1);
        } else {
            showAtLocation(view, Gravity.BOTTOM, 0, 20);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (isShowing()) {
            update(0, (int) event.getY(), -1, -1);
        } else {
            showAtLocation(view, Gravity.BOTTOM, 0, (int) event.getY());
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }
}
