package com.evvinia.tourist.untils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical wheel picker for a RecyclerView: the list is padded so that every item can reach the
 * middle, a scroll always settles with one item in the middle (the picked one), and items fade
 * and shrink with their distance from the middle. When a scroll comes to rest the listener is told
 * the picked position.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.3f;

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private RecyclerView mRecyclerView;
    private OnPickerListener mListener;
    /** Position asked for by scrollToPosition and not laid out yet. */
    private int mPendingPosition = RecyclerView.NO_POSITION;

    /**
     * Private; instances come from Builder.
     */
    private PickerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setOnPickerListener(OnPickerListener listener) {
        mListener = listener;
    }

    /** The position of the item in the middle; 0 when the list is empty or not laid out yet. */
    public int getPickedPosition() {
        // Reports a position from scrollToPosition before layout has placed it, so a read right
        // after the call already sees the new value.
        if (mPendingPosition != RecyclerView.NO_POSITION) {
            return mPendingPosition;
        }
        // LinearSnapHelper picks the child whose centre is nearest the list's centre. Because top
        // and bottom padding are equal, that is the middle row.
        View view = mSnapHelper.findSnapView(this);
        return view != null ? getPosition(view) : 0;
    }

    /** Puts the item at position in the middle. */
    @Override
    public void scrollToPosition(int position) {
        // Negative positions are not remembered as pending.
        mPendingPosition = position >= 0 ? position : RecyclerView.NO_POSITION;
        // With the padding, the start of the list area is the middle row.
        super.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // Without this, items scrolled into the top or bottom padding would be cut off instead of
        // drawn faded.
        view.setClipToPadding(false);
        // The helper is detached again in onDetachedFromWindow, so no listeners are left on a
        // RecyclerView this manager no longer serves.
        mSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        mSnapHelper.attachToRecyclerView(null);
        mRecyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Pre-layout is skipped. The first child's height stands in for every item, so the rows
        // are expected to share one height.
        if (mRecyclerView != null && !state.isPreLayout() && getChildCount() > 0) {
            // Pads top and bottom by half the free height, so the first and last items can reach
            // the middle. When the padding changes, the item that sat at the old padded start is
            // laid out again at the new one, i.e. in the middle.
            int itemHeight = getDecoratedMeasuredHeight(getChildAt(0));
            // Example: with height 500 and item 100, the padding is 200 and the item at 200..300
            // is centred. It is clamped to 0 when the item is taller than the list.
            int padding = Math.max(0, (getHeight() - itemHeight) / 2);
            int oldPadding = mRecyclerView.getPaddingTop();
            // Only a change of padding re-lays out. setPadding asks for another layout, which
            // comes back here with equal padding and stops.
            if (oldPadding != padding || mRecyclerView.getPaddingBottom() != padding) {
                int target = mPendingPosition;
                if (target == RecyclerView.NO_POSITION) {
                    // With nothing pending, the child whose top is nearest the old padded start
                    // was the middle one. It keeps the middle across a height change.
                    View closest = getChildAt(0);
                    for (int i = 1; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (Math.abs(getDecoratedTop(child) - oldPadding) < Math.abs(getDecoratedTop(closest) - oldPadding)) {
                            closest = child;
                        }
                    }
                    target = getPosition(closest);
                }
                mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), padding,
                        mRecyclerView.getPaddingRight(), padding);
                // Records the target for the second layout pass just below, which puts it at the
                // new padded start.
                super.scrollToPositionWithOffset(target, 0);
                super.onLayoutChildren(recycler, state);
            }
        }
        // Runs after every layout as well as every scroll, because newly laid-out children start
        // at full size and opacity.
        scaleChildren();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // The pending position is used up after one completed layout. From then on the pick comes
        // from the snap view.
        mPendingPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null && mRecyclerView != null) {
            // Fires each time scrolling comes to rest, even on the same item. scrollToPosition
            // jumps without a scroll state change and does not call this.
            mListener.onPicked(mRecyclerView, getPickedPosition());
        }
    }

    private void scaleChildren() {
        float middle = getHeight() / 2f;
        // The height is 0 before measuring, and the division below needs a non-zero middle.
        if (middle <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMiddle = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // The fraction is 0 at the middle and 1 from half the height away. Example: height 600
            // with a child centre at 450 gives 0.5, so scale 0.9 and alpha 0.65.
            float fraction = Math.min(1f, Math.abs(middle - childMiddle) / middle);
            float scale = 1f - (1f - MIN_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(1f - (1f - MIN_ALPHA) * fraction);
        }
    }

    public static final class Builder {

        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public PickerLayoutManager build() {
            return new PickerLayoutManager(mContext);
        }
    }

    public interface OnPickerListener {

        /** A scroll has come to rest with position in the middle. */
        void onPicked(RecyclerView recyclerView, int position);
    }
}
