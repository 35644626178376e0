package com.evvinia.tourist.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView under a see-through title bar. While the header pager scrolls away it reports the
 * fraction scrolled (0 to 1) so the bar can fade in, and it tells which section (by the given
 * scroll offsets) is at the top, so a tab row can follow; setPosition scrolls to a section.
 */
public class TranslucentScrollView extends ScrollView {

    /**
     * Only the pager's height is read, to size the fade range; null leaves the colour listener
     * silent.
     */
    private TranslucentViewPager mViewPager;
    private int mDistance;
    private List<Integer> mArrayDistance = new ArrayList<>();
    /**
     * Starts at -1 so the first scroll with an indicate listener always reports a section, even
     * section 0.
     */
    private int mSelected = -1;
    private OnScrollChangedColorListener mColorListener;
    private OnSelectedIndicateChangedListener mIndicateListener;

    public TranslucentScrollView(Context context) {
        super(context);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The fade runs over the pager's height less distance (the height of what covers it, e.g.
     * the title bar), so the bar is opaque once the pager has gone under it.
     */
    public void setViewPager(TranslucentViewPager viewPager, int distance) {
        mViewPager = viewPager;
        mDistance = distance;
    }

    /**
     * Scroll offsets at which each section starts, in order; the first is usually 0.
     */
    public void setArrayDistance(ArrayList<Integer> arrayDistance) {
        // Null becomes an empty list, which turns off both setPosition and the section reports.
        mArrayDistance = arrayDistance != null ? arrayDistance : new ArrayList<Integer>();
    }

    /** Scrolls smoothly to the start of the section at that index. */
    public void setPosition(int position) {
        if (position >= 0 && position < mArrayDistance.size()) {
            smoothScrollTo(0, mArrayDistance.get(position));
        }
    }

    public void setOnScrollChangedColorListener(OnScrollChangedColorListener listener) {
        mColorListener = listener;
    }

    public void setOnSelectedIndicateChangedListener(OnSelectedIndicateChangedListener listener) {
        mIndicateListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mColorListener != null && mViewPager != null) {
            int range = mViewPager.getHeight() - mDistance;
            // If the covering height is the pager's height or more, the range would be zero or
            // negative. Fall back to the pager height, and to 1 before layout, so the division
            // never divides by zero.
            if (range <= 0) range = Math.max(1, mViewPager.getHeight());
            // Clamped to 0..1. For example, a range of 400 and t of 100 give 0.25, and any t past
            // the range stays at 1.
            float percentage = Math.max(0f, Math.min(1f, t / (float) range));
            mColorListener.onChanged(percentage);
            // the two halves of the fade, each running 0 to 1
            mColorListener.onChangedFirstColor(Math.min(1f, percentage * 2));
            // At 0.25 the halves are 0.5 and 0. At 0.75 they are 1 and 0.5.
            mColorListener.onChangedSecondColor(Math.max(0f, percentage * 2 - 1));
        }
        if (mIndicateListener != null && !mArrayDistance.isEmpty()) {
            int selected = 0;
            // Keeps the last section whose start is at or above t, so offsets must be ascending.
            // Above the first offset the result stays 0.
            for (int i = 0; i < mArrayDistance.size(); i++) {
                if (t >= mArrayDistance.get(i)) selected = i;
            }
            // Reported only on change, not on every scrolled pixel.
            if (selected != mSelected) {
                mSelected = selected;
                mIndicateListener.onSelectedChanged(selected);
            }
        }
    }

    public interface OnScrollChangedColorListener {
        void onChanged(float percentage);

        void onChangedFirstColor(float percentage);

        void onChangedSecondColor(float percentage);
    }

    public interface OnSelectedIndicateChangedListener {
        void onSelectedChanged(int where);
    }
}
