// Replacement for Android-PickerView 4.x (stubs/pickerview): only the members this app calls; a bottom dialog with cancel and confirm.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {

    public static final int DEFAULT_COLOR = 0xFF057DFF;

    protected final Context mContext;
    private final int mCancelColor;
    private final int mSubmitColor;
    private Dialog mDialog;

    protected BasePickerView(Context context, int cancelColor, int submitColor) {
        mContext = context;
        mCancelColor = cancelColor;
        mSubmitColor = submitColor;
    }

    /** The picker's columns, made each time the dialog is shown. */
    protected abstract View createContent();

    /** The confirm button was pressed; v is that button. */
    protected abstract void onSubmit(View v);

    /**
     * Each call builds a new dialog and new columns without checking whether one is already open,
     * and dismiss reaches only the latest. The library's show does nothing while its picker is
     * still showing.
     */
    public void show() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消", mCancelColor);
        View space = new View(mContext);
        TextView submit = button("确定", mSubmitColor);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(createContent(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The library by default lays its picker over the activity's decor view. Here it is always
        // a Dialog, so the back key and taps outside follow Dialog's own behavior.
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
