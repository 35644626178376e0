package com.evvinia.tourist.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evvinia.tourist.untils.SizeUtils;

/**
 * Toolbar with a title centred on the whole bar and optional views at its right end. The back
 * button is the Toolbar's own navigation icon.
 */
public class CustomToolbar extends Toolbar {

    private final TextView mCenterTitle;
    private LinearLayout mRightLayout;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterTitle = new TextView(context);
        mCenterTitle.setSingleLine(true);
        mCenterTitle.setEllipsize(TextUtils.TruncateAt.END);
        mCenterTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // The Gravity.CENTER layout params make Toolbar centre this title on the whole bar, not in
        // the space beside the navigation icon.
        addView(mCenterTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setCenterTitle(CharSequence title) {
        mCenterTitle.setText(title);
    }

    /** Text size in sp. */
    public void setCenterSize(int size) {
        mCenterTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setCenterTitleColor(int color) {
        mCenterTitle.setTextColor(color);
    }

    /**
     * Adds a view at the right end; views added later stand to the right of earlier ones.
     */
    public void addRightView(TextView view) {
        // The right-hand container is created only on first use, so toolbars without right views
        // carry no extra layout.
        if (mRightLayout == null) {
            mRightLayout = new LinearLayout(getContext());
            mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
            mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
            // A gap before the title; and added first, it is measured first, so a long title is
            // cut short instead of running over these views.
            mRightLayout.setPadding(SizeUtils.dp2px(getContext(), 12), 0, 0, 0);
            addView(mRightLayout, 0, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        // The container is horizontal, so each new view goes to the right of the ones before it.
        mRightLayout.addView(view);
    }
}
