/*
 * Adds one overlay FrameLayout as a child, holding the loading column, the empty text and the
 * error column; every other child is treated as page content. showLoading, showEmpty and showError
 * hide every content child, make only the matching state visible and show the overlay, and
 * showContent undoes this. The overlay is added in the constructor, so children inflated from XML
 * come after it in child order.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.SizeUtils;

/**
 * Wraps a page's content (its children in the layout) and switches between four states:
 * content, loading, empty and error. The error state has a retry text that calls the listener
 * set by setRetryListener. It starts showing the content.
 */
public class LoadingLayout extends FrameLayout {

    /**
     * The overlay; setContentVisible skips it, so it is the only child whose visibility those
     * calls do not change.
     */
    private final FrameLayout mStateView;
    private final LinearLayout mLoadingView;
    private final TextView mEmptyText;
    private final LinearLayout mErrorView;
    private final TextView mRetryText;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStateView = new FrameLayout(context);
        mStateView.setVisibility(GONE);
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // centeredColumn adds each column to the overlay itself, so the overlay holds the loading
        // column, the empty text and the error column in that order.
        mLoadingView = centeredColumn();
        int size = SizeUtils.dp2px(context, 36);
        mLoadingView.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        mLoadingView.addView(grayText(context.getString(R.string.base_loading_text)));

        mEmptyText = grayText(context.getString(R.string.base_loading_empty));
        int padding = SizeUtils.dp2px(context, 16);
        mEmptyText.setPadding(padding, padding, padding, padding);
        // The empty state is the bare TextView placed straight in the overlay, which is why
        // showEmpty passes mEmptyText.
        mStateView.addView(mEmptyText, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mErrorView = centeredColumn();
        mErrorView.addView(grayText(context.getString(R.string.base_loading_error)));
        mRetryText = grayText(context.getString(R.string.base_loading_retry));
        // Only this blue text gets the retry listener; the rest of the error column does not react
        // to clicks.
        mRetryText.setTextColor(0xFF1592E6);
        mRetryText.setPadding(padding, padding / 2, padding, padding / 2);
        mErrorView.addView(mRetryText);
    }

    private LinearLayout centeredColumn() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        mStateView.addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return column;
    }

    private TextView grayText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(14);
        view.setTextColor(0xFF999999);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void setEmptyText(String text) {
        mEmptyText.setText(text);
    }

    public void setRetryListener(OnClickListener listener) {
        // Replaces any earlier listener on the retry text.
        mRetryText.setOnClickListener(listener);
    }

    public void showContent() {
        setContentVisible(true);
        // Every content child becomes VISIBLE, including one the caller had set to GONE before a
        // state was shown.
        mStateView.setVisibility(GONE);
    }

    public void showLoading() {
        showState(mLoadingView);
    }

    public void showEmpty() {
        showState(mEmptyText);
    }

    public void showError() {
        showState(mErrorView);
    }

    private void showState(View state) {
        setContentVisible(false);
        // Checked by identity, so exactly one of the three states is visible whenever the overlay
        // is shown.
        mLoadingView.setVisibility(state == mLoadingView ? VISIBLE : GONE);
        mEmptyText.setVisibility(state == mEmptyText ? VISIBLE : GONE);
        mErrorView.setVisibility(state == mErrorView ? VISIBLE : GONE);
        mStateView.setVisibility(VISIBLE);
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStateView) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }
}
