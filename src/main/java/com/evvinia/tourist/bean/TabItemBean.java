package com.evvinia.tourist.bean;

import com.evvinia.tourist.base.BaseFragment;

/**
 * Bottom tab entry of the main screen: icon resource id, label resource id and the fragment
 * class the tab shows.
 */
public class TabItemBean {
    public int imgResId;
    /**
     * Both are resource ids, not values. The fragment is kept as a class, so the tab owns no
     * instance.
     */
    public int lableResId;
    public Class<? extends BaseFragment> tagFragmentClz;

    public TabItemBean(int imgResId, int lableResId, Class<? extends BaseFragment> tagFragmentClz) {
        this.imgResId = imgResId;
        this.lableResId = lableResId;
        this.tagFragmentClz = tagFragmentClz;
    }
}
