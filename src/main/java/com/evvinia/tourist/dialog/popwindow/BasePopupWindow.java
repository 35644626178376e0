package com.evvinia.tourist.dialog.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow built through a Builder: the builder holds the content view and the offsets, and
 * creates the window on the first showAsDropDown. It closes on a tap outside.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus, outside touch and a background together make a tap outside close the window; on
        // some platform versions outside touches do not dismiss without a background, hence the
        // transparent one.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * B is the concrete builder, so the chained setters return the subclass; the unchecked casts
     * hold only while each subclass names itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final Context mContext;
        private BasePopupWindow mPopupWindow;
        private View mContentView;
        private int mXOffset;
        private int mYOffset;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(View view) {
            mContentView = view;
            // A content view given after the first show replaces the live window's content at
            // once.
            if (mPopupWindow != null) {
                mPopupWindow.setContentView(view);
            }
            return (B) this;
        }

        /** Horizontal offset in px from the anchor's left edge. */
        public B setXOffset(int offset) {
            mXOffset = offset;
            return (B) this;
        }

        /** Vertical offset in px from the anchor's bottom edge. */
        public B setYOffset(int offset) {
            mYOffset = offset;
            return (B) this;
        }

        public Context getContext() {
            return mContext;
        }

        /** The window, or null before the first show. */
        public BasePopupWindow getPopupWindow() {
            return mPopupWindow;
        }

        public BasePopupWindow showAsDropDown(View anchor) {
            // The window is made once and reused; later shows keep the same window and use the
            // offsets current at that call.
            if (mPopupWindow == null) {
                mPopupWindow = new BasePopupWindow(mContext);
                mPopupWindow.setContentView(mContentView);
            }
            mPopupWindow.showAsDropDown(anchor, mXOffset, mYOffset);
            return mPopupWindow;
        }

        public void dismiss() {
            // Before the first show there is nothing to close, so this does nothing.
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        }
    }
}
