/*
 * Spaces items in a StaggeredGridLayoutManager by span index: every item gets space on top, and
 * even spans get double space on the left while odd spans get it on the right.
 */
package com.evvinia.tourist.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = SpaceItemDecoration.class.getName();
    private int space;

    public StaggeredGridDecoration(int space) {this.space = space;}

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.top = space;

        // This cast requires a StaggeredGridLayoutManager; under another layout manager it throws
        // ClassCastException.
        StaggeredGridLayoutManager.LayoutParams lp =
                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        // E.g. space 10 gives span 0 left 20/right 5 and span 1 left 5/right 20, so two adjacent
        // columns sit 10 apart, matching the top gap.
        if (lp.getSpanIndex() % 2 == 0) {
            outRect.left = space * 2;
            outRect.right = space / 2;
        } else {
            outRect.left = space / 2;
            outRect.right = space * 2;
        }
    }
}
