/*
 * Pairs a tab label resource id with an optional BaseFragment subclass; the one-argument
 * constructor leaves the class null.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.base.BaseFragment;

public class HomePageTabItemBean {
    public int lableResId;
    /**
     * A Class object, not an instance; creating the fragment is up to the caller.
     */
    public Class<? extends BaseFragment> tagFragmentClz;

    public HomePageTabItemBean(int lableResId) {
        this.lableResId = lableResId;
    }

    public HomePageTabItemBean(int lableResId, Class<? extends BaseFragment> tagFragmentClz) {
        this.lableResId = lableResId;
        this.tagFragmentClz = tagFragmentClz;
    }
}
