// Replacement for NewbieGuide (stubs/newbieguide): only the members this app calls; one page of a guide.
package com.app.hubert.guide.model;

import android.view.View;

/**
 * Holds one guide page; the stub Controller reads only its layout, dismiss ids and cancelable
 * flag, so highlight settings are never drawn, unlike NewbieGuide.
 */
public class GuidePage {

    private View mHighLightView;
    private HighLight.Shape mShape;
    private int mRound;
    private int mPadding;
    private HighlightOptions mOptions;
    private boolean mEverywhereCancelable = true;
    private int mLayoutResId;
    private int[] mClickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        mHighLightView = view;
        mShape = shape;
        mRound = round;
        mPadding = padding;
        mOptions = options;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        mEverywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... clickToDismissIds) {
        mLayoutResId = resId;
        mClickToDismissIds = clickToDismissIds;
        return this;
    }

    public boolean isEverywhereCancelable() {
        return mEverywhereCancelable;
    }

    public int getLayoutResId() {
        return mLayoutResId;
    }

    public int[] getClickToDismissIds() {
        return mClickToDismissIds;
    }
}
