/*
 * Holds one action item's title and optional drawable, given directly or loaded from resource ids
 * through a Context.
 */
package com.evvinia.tourist.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItemBean {
    public Drawable mDrawable;
    public CharSequence mTitle;

    /**
     * Replaces only the title; the drawable is left as it was.
     */
    public void setItemTv(CharSequence mTitle) {
        this.mTitle = mTitle;
    }

    public ActionItemBean(Drawable mDrawable, CharSequence mTitle) {
        this.mDrawable = mDrawable;
        this.mTitle = mTitle;
    }

    public ActionItemBean(CharSequence mTitle) {
        this.mTitle = mTitle;
        mDrawable = null;
    }

    /**
     * Both ints are resource ids: mTitle is read with getText and id is loaded as a drawable.
     */
    public ActionItemBean(Context context, int mTitle, int id) {
        this.mTitle = context.getResources().getText(mTitle);
        mDrawable = context.getResources().getDrawable(id);
    }

    public ActionItemBean(Context context, CharSequence mTitle, int id) {
        this.mTitle = mTitle;
        mDrawable = context.getResources().getDrawable(id);
    }
}
