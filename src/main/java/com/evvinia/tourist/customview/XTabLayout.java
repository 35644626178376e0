package com.evvinia.tourist.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Material TabLayout that shows a set number of tabs across its width: with no more tabs than
 * that they share the width evenly; with more, each tab is width / number wide (at most the
 * material tab maximum, 264dp) and the strip scrolls sideways.
 */
public class XTabLayout extends TabLayout {

    private int xTabDisplayNum;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How many tabs fit across the width; 0 leaves the material default. */
    public void setxTabDisplayNum(int xTabDisplayNum) {
        // requestLayout makes onMeasure run again and apply the new count.
        this.xTabDisplayNum = xTabDisplayNum;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getTabCount();
        // A count of 0 or no tabs leaves mode and widths as the material defaults decide.
        if (xTabDisplayNum > 0 && count > 0) {
            if (count <= xTabDisplayNum) {
                // Fixed mode with fill gravity spreads the tabs evenly. Setting only on difference
                // avoids redundant mode and gravity changes.
                if (getTabMode() != MODE_FIXED) setTabMode(MODE_FIXED);
                if (getTabGravity() != GRAVITY_FILL) setTabGravity(GRAVITY_FILL);
            } else {
                if (getTabMode() != MODE_SCROLLABLE) setTabMode(MODE_SCROLLABLE);
                // For example, 1080px with 4 shown gives a minimum width of 270px per tab.
                int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / xTabDisplayNum;
                for (int i = 0; i < count; i++) {
                    Tab tab = getTabAt(i);
                    if (tab != null) tab.view.setMinimumWidth(tabWidth);
                }
            }
        }
        // Mode and tab widths are set before super measures, so this same pass already uses them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
