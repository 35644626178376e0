package com.evvinia.tourist.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Line under a comment that lists the users who liked it.
 */
public class PraiseListView extends AppCompatTextView {

    public PraiseListView(Context context) {
        super(context);
    }

    /**
     * The XML-inflation constructor; the one-argument form is for creating the view in code.
     */
    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
