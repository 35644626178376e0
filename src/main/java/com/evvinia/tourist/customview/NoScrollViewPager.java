/*
 * A ViewPager whose swiping is controlled by a flag that starts false. While the flag is false,
 * touch events are neither intercepted nor handled, so only setCurrentItem changes pages.
 */
package com.evvinia.tourist.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipe can be turned off; pages then change only through setCurrentItem.
 * Swiping is off until setIsCanScroll(true).
 */
public class NoScrollViewPager extends ViewPager {

    private boolean isCanScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // If this returned false without asking super, children such as buttons would still get
        // their touches, but the pager would never start dragging.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here means the pager ignores the gesture, so it cannot drag.
        return isCanScroll && super.onTouchEvent(ev);
    }
}
