/*
 * A single-line search field that shows a search icon on the left and, while it is focused and not
 * empty, a clear icon on the right. updateClearIcon redraws the icons; it runs at construction,
 * after every text change and on every focus change. onTouchEvent turns a release over the clear
 * icon into clearing the text.
 */
package com.evvinia.tourist.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * One-line search box: a search icon on the left, the keyboard's action key set to "search", and
 * a clear icon on the right while it has focus and text; tapping the clear icon empties it.
 */
public class SearchEditText extends AppCompatEditText {

    private final Drawable searchIcon;
    private final Drawable clearIcon;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Both icons are drawn at 1.2 times the text size, for example 48 px for 40 px text.
        int size = Math.round(getTextSize() * 1.2f);
        searchIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_search);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables uses the bounds already on the drawable, so without these bounds
        // the icons would draw with zero size.
        if (searchIcon != null) searchIcon.setBounds(0, 0, size, size);
        if (clearIcon != null) clearIcon.setBounds(0, 0, size, size);
        setCompoundDrawablePadding(Math.round(getTextSize() / 2));
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // Index 2 of getCompoundDrawables is the right drawable, so onTouchEvent sees a clear icon
        // only while this call has set one.
        setCompoundDrawables(searchIcon, null, show ? clearIcon : null, null);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the clear icon is hidden this is null, so every touch goes to the normal editing
        // behaviour.
        Drawable right = getCompoundDrawables()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            // Clearing the text fires afterTextChanged, which hides the clear icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
