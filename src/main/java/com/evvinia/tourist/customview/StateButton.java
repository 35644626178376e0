/*
 * Builds a state-list background from three rounded GradientDrawables, for the normal, pressed and
 * disabled states, along with an optional disabled text colour, using the base_StateButton
 * attributes. The constructor reads the attributes, configures all three drawables and switches to
 * the state list only when a background attribute is present. setNormalStrokeColor can switch to
 * it later.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.evvinia.tourist.R;

/**
 * Button whose background (rounded, optionally stroked) and text colour follow its state:
 * normal, pressed, disabled. The colours come from the base_StateButton attributes; without
 * any background attribute the button keeps the platform button background until
 * setNormalStrokeColor is called.
 */
public class StateButton extends AppCompatButton {

    /**
     * This drawable is the one shown in the normal state; setNormalStrokeColor changes its stroke
     * alone.
     */
    private final GradientDrawable mNormalBackground = new GradientDrawable();
    private final GradientDrawable mPressedBackground = new GradientDrawable();
    private final GradientDrawable mUnableBackground = new GradientDrawable();
    private final StateListDrawable mStateBackground = new StateListDrawable();
    /**
     * This is kept so setNormalStrokeColor can restroke with the width taken from the attributes.
     */
    private int mStrokeWidth;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        // The platform button style: the app theme's own button style draws no background for a
        // plain AppCompatButton.
        super(context, attrs, android.R.attr.buttonStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.base_StateButton);
        int normalColor = a.getColor(R.styleable.base_StateButton_base_normalBackgroundColor, Color.TRANSPARENT);
        // If the pressed or disabled colour is missing, the normal colour is used, so such a state
        // looks the same as normal.
        int pressedColor = a.getColor(R.styleable.base_StateButton_base_pressedBackgroundColor, normalColor);
        int unableColor = a.getColor(R.styleable.base_StateButton_base_unableBackgroundColor, normalColor);
        int strokeColor = a.getColor(R.styleable.base_StateButton_base_normalStrokeColor, Color.TRANSPARENT);
        // The default stroke width is 1 dp rounded to pixels, for example 3 px at density 3.0. The
        // stroke colour defaults to transparent, so nothing shows unless a colour is given.
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.base_StateButton_base_strokeWidth,
                Math.round(getResources().getDisplayMetrics().density));
        float radius = a.getDimension(R.styleable.base_StateButton_base_radius, 0);
        // Only these three attributes switch to the drawn background. Setting just the pressed or
        // disabled colour changes nothing visible.
        boolean ownBackground = a.hasValue(R.styleable.base_StateButton_base_normalBackgroundColor)
                || a.hasValue(R.styleable.base_StateButton_base_normalStrokeColor)
                || a.hasValue(R.styleable.base_StateButton_base_radius);
        boolean textColors = a.hasValue(R.styleable.base_StateButton_base_normalTextColor);
        // This is read before any setTextColor call, so the fallback is the colour from the style
        // and XML.
        int normalTextColor = a.getColor(R.styleable.base_StateButton_base_normalTextColor, getCurrentTextColor());
        int unableTextColor = a.getColor(R.styleable.base_StateButton_base_unableTextColor, normalTextColor);
        // All values are read by now; the TypedArray must not be used after recycle.
        a.recycle();

        mNormalBackground.setColor(normalColor);
        mPressedBackground.setColor(pressedColor);
        mUnableBackground.setColor(unableColor);
        mNormalBackground.setCornerRadius(radius);
        mPressedBackground.setCornerRadius(radius);
        mUnableBackground.setCornerRadius(radius);
        mNormalBackground.setStroke(mStrokeWidth, strokeColor);
        mPressedBackground.setStroke(mStrokeWidth, strokeColor);
        mUnableBackground.setStroke(mStrokeWidth, strokeColor);
        // StateListDrawable uses the first state set that matches. Disabled therefore wins over
        // pressed, and the empty set at the end catches every remaining state.
        mStateBackground.addState(new int[]{-android.R.attr.state_enabled}, mUnableBackground);
        mStateBackground.addState(new int[]{android.R.attr.state_pressed}, mPressedBackground);
        mStateBackground.addState(new int[]{}, mNormalBackground);
        if (ownBackground) {
            useStateBackground();
        }
        // Text colours are replaced only when a normal text colour is given. A disabled text
        // colour given on its own is ignored.
        if (textColors) {
            setTextColor(new ColorStateList(
                    new int[][]{{-android.R.attr.state_enabled}, {}},
                    new int[]{unableTextColor, normalTextColor}));
        }
    }

    /** Outlines the normal state in this colour (and switches to the state background). */
    public void setNormalStrokeColor(int color) {
        mNormalBackground.setStroke(mStrokeWidth, color);
        useStateBackground();
    }

    private void useStateBackground() {
        // The identity check keeps repeated calls from resetting the background and animator.
        if (getBackground() != mStateBackground) {
            setBackground(mStateBackground);
            // Removing the state list animator drops the platform button's press elevation, which
            // would otherwise draw over the flat background.
            setStateListAnimator(null);
        }
    }
}
