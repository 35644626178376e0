/*
 * Builds the footer for the adapter's load-more feature in code: three state views stacked in a
 * FrameLayout 48dp high, each tagged with an id generated for this instance. createView supplies
 * the view directly, so getLayoutId gives no layout resource. The three id getters return the
 * generated ids so each state can be found inside the created view.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.evvinia.tourist.untils.SizeUtils;

/**
 * 列表底部的加载更多：加载中（小圆圈和文字）、加载失败点此重试、到底了的提示，在代码里建出。
 */
public class ListLoadMoreView extends LoadMoreView {

    /**
     * generateViewId gives ids unique within the process; they are fixed per instance, so every
     * view this instance creates uses the same three ids.
     */
    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(context, 48)));

        LinearLayout loading = new LinearLayout(context);
        loading.setId(loadingId);
        loading.setGravity(Gravity.CENTER);
        int size = SizeUtils.dp2px(context, 20);
        // The spinner is fixed at 20dp square, and the text after it gets 8dp of left padding.
        loading.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        TextView loadingText = text(context, "正在加载...");
        loadingText.setPadding(SizeUtils.dp2px(context, 8), 0, 0, 0);
        loading.addView(loadingText);
        // All three children fill the root and overlap in the same area; only their ids tell them
        // apart.
        root.addView(loading, matchParent());

        TextView fail = text(context, "加载失败，点击重试");
        fail.setId(failId);
        root.addView(fail, matchParent());

        TextView end = text(context, "—— 没有更多了 ——");
        end.setId(endId);
        root.addView(end, matchParent());
        return root;
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        // setTextSize with a bare number uses sp, so this is 13sp.
        view.setTextSize(13);
        view.setTextColor(0xFF999999);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    protected int getLayoutId() {
        // 0 here means no layout resource is used.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
