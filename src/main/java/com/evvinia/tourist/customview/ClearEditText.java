/*
 * Shows a clear icon at the end of the field while it has focus and text, and empties the field
 * when that icon is tapped. updateClearIcon recomputes the icon after every text change and focus
 * change. onTouchEvent decides from the tap's x position whether the icon was hit.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.evvinia.tourist.untils.SizeUtils;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示一个叉，点它清空输入。
 */
public class ClearEditText extends AppCompatEditText {

    private final Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Both constructors run this body (the one-argument form passes null attributes), so the
        // icon and the text watcher are always set up.
        super(context, attrs, android.R.attr.editTextStyle);
        // mutate detaches this drawable's state from other copies loaded from the same resource,
        // so later changes to it stay local.
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel).mutate();
        // The 18 dp size is converted to pixels for the bounds; setCompoundDrawablesRelative draws
        // with the bounds already set, so without them the icon would have no size.
        int size = SizeUtils.dp2px(context, 18);
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    /**
     * 限制可输入的最大字数
     */
    public void setMaxLength(int maxLength) {
        // This replaces every existing input filter with the single length limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // 构造父类时 setText 会先回调到这里，此时图标还没创建
        if (mClearDrawable == null) {
            return;
        }
        boolean show = isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Only the end slot changes; the start, top and bottom drawables already on the view are
        // kept.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift counts, and only while the icon is showing; all other touch events go
        // to the default handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // The hit area is the icon's width measured in from the right padding, at any height.
            // For example, width 300, right padding 20 and icon 54 px give x from 226 to 280.
            int iconStart = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                // Clearing the text fires the watcher, which hides the icon again; returning true
                // ends handling of this tap.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
