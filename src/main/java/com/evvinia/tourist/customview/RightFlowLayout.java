/*
 * Measures and places children in rows that wrap at the available width and sit flush against the
 * right padding. onMeasure and onLayout run the same greedy rule: a child starts a new row only if
 * the current row is non-empty and adding the child would pass the row limit. Widths and heights
 * include child margins, so every child must carry MarginLayoutParams; the layout-params overrides
 * at the end of the class make sure of that. GONE children take no space in either pass.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flow layout whose rows are aligned to the right edge: children are placed left to right and
 * wrap to a new row when the width is used up; each row is then pushed to the right.
 * Child margins are honoured.
 */
public class RightFlowLayout extends ViewGroup {

    public RightFlowLayout(Context context) {
        super(context);
    }

    public RightFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, everything goes on one row.
        int maxLine = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // widthUsed is 0, so each child is measured as if it had the whole row to itself.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a child wider than the limit on a row of its own instead
            // of leaving an empty row before it. For example, with a limit of 100 and children 40,
            // 40 and 40 wide, the rows are [40, 40] and [40].
            if (lineWidth > 0 && lineWidth + w > maxLine) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // With EXACTLY the spec size is used; otherwise the widest row plus padding is used,
        // capped by the AT_MOST size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are placed against this right edge, so each row starts at right minus its own
        // width.
        int right = getMeasuredWidth() - getPaddingRight();
        int maxLine = right - getPaddingLeft();
        int top = getPaddingTop();
        int lineStart = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int count = getChildCount();
        // The extra pass with i == count uses a null child as a sentinel that forces the last row
        // to be laid out.
        for (int i = 0; i <= count; i++) {
            View child = i < count ? getChildAt(i) : null;
            // GONE children are skipped before the wrap test, so they never close a row;
            // layoutLine skips them again.
            if (child != null && child.getVisibility() == GONE) continue;
            int w = 0;
            int h = 0;
            if (child != null) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
            // Lay out the finished row when the list ends or the next child does not fit.
            if (child == null || (lineWidth > 0 && lineWidth + w > maxLine)) {
                // For example, a 60 px row with right = 300 starts at x = 240.
                layoutLine(lineStart, i, right - lineWidth, top);
                top += lineHeight;
                lineStart = i;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Lays out children from index from up to, but not including, index to, starting at left and
     * moving right by each child's full width including margins.
     */
    private void layoutLine(int from, int to, int left, int top) {
        int x = left;
        for (int i = from; i < to; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = x + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // The casts in both passes need margin params, so any other params are replaced by the
        // generateLayoutParams overloads.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
