/*
 * Builds its whole layout in code rather than from a layout file. A vertical panel holds a
 * fixed-size ProgressBar above a white TextView, and the panel is set as the dialog content.
 * Callers create it with a message, show it, and later call close to hide it.
 */
package com.evvinia.tourist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.SizeUtils;

/**
 * Small waiting dialog: a spinner over a message on a dark rounded panel. Touches outside do not
 * close it; the back key does.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context, R.style.base_dialog);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        // The minimum width keeps the panel from shrinking to the spinner's width when the message
        // is short.
        panel.setMinimumWidth(SizeUtils.dp2px(context, 120));
        int padding = SizeUtils.dp2px(context, 20);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB colour: a partly transparent black, so the screen behind shows through the panel.
        background.setColor(0xCC000000);
        background.setCornerRadius(SizeUtils.dp2px(context, 8));
        panel.setBackground(background);

        int size = SizeUtils.dp2px(context, 36);
        // The spinner is sized to a square of 36dp in both directions instead of wrapping its
        // default size.
        panel.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        TextView tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(14);
        tvMessage.setText(message);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin separates the text from the spinner; without it the two would touch.
        params.topMargin = SizeUtils.dp2px(context, 12);
        panel.addView(tvMessage, params);

        setContentView(panel);
        // Only touches outside are blocked; setCancelable is left at the Dialog default.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Does nothing when the dialog is not showing, so callers can call it on every completion path
     * without tracking state.
     */
    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
