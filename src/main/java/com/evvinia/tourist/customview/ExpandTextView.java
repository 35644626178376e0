/*
 * Builds a vertical pair of child TextViews: the body, styled from the layout's text size and
 * color, and a toggle link under it. setText shows the text with no line limit and defers the
 * decision to a one-shot pre-draw listener, which records the measured line count and calls
 * applyState. Until that count exists, applyState does nothing. When the count is over the cap,
 * applyState collapses the body and shows the toggle. A click flips the flag through setExpand and
 * then reports the new flag, so a list can store it and call setExpand again when the view is
 * reused.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.SizeUtils;

/**
 * 可展开的长文本：超过 MAX_LINES 行时收起，下面显示"全文"/"收起"切换，
 * 切换时通过 ExpandStatusListener 告知新的状态（列表里由数据保存状态）。
 * 布局里的 android:textSize / android:textColor 作用在正文上。
 */
public class ExpandTextView extends LinearLayout {

    /**
     * Collapse cap: a text of exactly 6 lines shows in full with no toggle, while 7 lines is cut
     * to 6 with "全文" below.
     */
    private static final int MAX_LINES = 6;

    private final TextView mContentText;
    private final TextView mPlusText;
    /**
     * setText does not reset this flag, so a reused view keeps its previous state unless the
     * caller calls setExpand.
     */
    private boolean isExpand;
    /** 不限行数时正文的行数，未测出时为 -1 */
    private int mFullLineCount = -1;
    private ExpandStatusListener mExpandStatusListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 数组须按属性 id 升序：textSize 在 textColor 之前
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        // A default of 0 means the attribute was absent; the check below then leaves TextView's
        // own default size.
        int textSize = a.getDimensionPixelSize(0, 0);
        // Null when no textColor is given, which is why the color is applied only when non-null.
        ColorStateList textColor = a.getColorStateList(1);
        a.recycle();

        mContentText = new TextView(context);
        if (textSize > 0) {
            mContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (textColor != null) {
            mContentText.setTextColor(textColor);
        }
        addView(mContentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mPlusText = new TextView(context);
        // Copies the body's final size, including the layout override, so the toggle matches the
        // body text.
        mPlusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentText.getTextSize());
        mPlusText.setTextColor(ContextCompat.getColor(context, R.color.color_8290AF));
        mPlusText.setPadding(0, SizeUtils.dp2px(context, 4), 0, 0);
        mPlusText.setVisibility(GONE);
        mPlusText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped and applied before the listener runs, so the listener
                // receives the new state.
                setExpand(!isExpand);
                if (mExpandStatusListener != null) {
                    mExpandStatusListener.statusChange(isExpand);
                }
            }
        });
        addView(mPlusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(final CharSequence content) {
        mContentText.setText(content);
        // 先放开行数测出真实行数，绘制前再决定是否收起
        mContentText.setMaxLines(Integer.MAX_VALUE);
        // While the count is -1, a setExpand call only stores the flag; the pre-draw pass applies
        // it.
        mFullLineCount = -1;
        mContentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the listener fire once per setText, so it does not
                // re-run on every frame.
                mContentText.getViewTreeObserver().removeOnPreDrawListener(this);
                mFullLineCount = mContentText.getLineCount();
                applyState();
                // Returning true lets this frame draw; the maxLines change in applyState requests
                // a new layout.
                return true;
            }
        });
    }

    public void setExpand(boolean expand) {
        this.isExpand = expand;
        applyState();
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.mExpandStatusListener = listener;
    }

    private void applyState() {
        if (mFullLineCount < 0) {
            return;
        }
        // Example: 9 measured lines and collapsed gives maxLines 6 and "全文"; after a click, no
        // limit and "收起".
        if (mFullLineCount > MAX_LINES) {
            mContentText.setMaxLines(isExpand ? Integer.MAX_VALUE : MAX_LINES);
            mPlusText.setText(isExpand ? "收起" : "全文");
            mPlusText.setVisibility(VISIBLE);
        } else {
            mContentText.setMaxLines(Integer.MAX_VALUE);
            mPlusText.setVisibility(GONE);
        }
    }

    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);
    }
}
