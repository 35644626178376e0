/*
 * A dark popup built in code with two text actions laid out side by side. Each action's only click
 * handling is to dismiss the popup. Focusability, outside touch and the background drawable let
 * the popup also close on a tap outside it.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvinia.tourist.untils.SizeUtils;

/**
 * Small dark popup beside a comment with the "赞" and "评论" actions; a tap on either closes it.
 */
public class SnsPopupWindow extends PopupWindow {

    public SnsPopupWindow(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(0xFF4C5154);
        int padding = SizeUtils.dp2px(context, 10);
        // Both actions share one listener body, so a tap on either does the same thing.
        for (String text : new String[]{"赞", "评论"}) {
            TextView item = new TextView(context);
            item.setText(text);
            item.setTextColor(Color.WHITE);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            // This is the only click handling on the items, so callers that need more must set it
            // on the content view themselves.
            item.setOnClickListener(v -> dismiss());
            content.addView(item);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background drawable is what lets outside taps close a PopupWindow, and
        // transparency keeps it from showing.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
