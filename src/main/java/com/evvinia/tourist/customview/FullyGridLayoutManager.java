/*
 * Adds nothing to GridLayoutManager beyond a constructor that passes the span count, orientation
 * and reverse flag straight through.
 */
package com.evvinia.tourist.customview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 放在滚动容器里的网格：RecyclerView 为 wrap_content 时按全部条目量出高度，
 * 条目全部展开（GridLayoutManager 的自动测量就做这件事）。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
