package com.evvinia.tourist.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Header pager at the top of a TranslucentScrollView: the scroll view measures how far it has
 * scrolled past this pager to fade the title bar in.
 */
public class TranslucentViewPager extends ViewPager {

    /**
     * Only constructors here. The scroll view reads nothing from it but getHeight().
     */
    public TranslucentViewPager(Context context) {
        super(context);
    }

    public TranslucentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
