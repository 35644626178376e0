package com.evvinia.tourist.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 整页滑动的LayoutManager: a LinearLayoutManager whose PagerSnapHelper stops every fling on one
 * whole item, and which reports to an OnViewPagerListener when the first page is laid out, when a
 * page is settled on and when a page leaves the screen.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /** Last scroll distance: >= 0 means moving on to the next page. */
    private int mDrift;
    /** Position of the page currently settled on. */
    private int mPosition;

    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Only one child means the list has just been laid out with its first page.
            if (mOnViewPagerListener != null && getChildCount() == 1) {
                // The first page is also recorded as the current position.
                mPosition = getPosition(view);
                mOnViewPagerListener.onInitComplete(view);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (mOnViewPagerListener != null) {
                // Direction comes from the last scroll delta, and a delta of 0 counts as moving
                // forward.
                mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view), view);
            }
        }
    };

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    /**
     * 当前页的位置
     */
    public int getPosition() {
        return mPosition;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mPagerSnapHelper.attachToRecyclerView(view);
        // Removing before adding keeps a re-attached view from registering the listener twice,
        // which would double every callback.
        view.removeOnChildAttachStateChangeListener(mAttachListener);
        view.addOnChildAttachStateChangeListener(mAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mAttachListener);
        mPagerSnapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // Null when there are no children.
        View snapView = mPagerSnapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        // Runs at every rest, so onPageSelected can fire again for the same page after a drag that
        // springs back.
        mPosition = getPosition(snapView);
        if (mOnViewPagerListener != null) {
            mOnViewPagerListener.onPageSelected(mPosition, mPosition == getItemCount() - 1, snapView);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before scrolling because children detach during the super call, and onPageRelease
        // reads the sign.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
