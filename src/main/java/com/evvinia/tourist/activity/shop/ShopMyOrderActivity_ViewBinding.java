/*
 * Connects the activity's three ButterKnife-annotated fields to their views. The constructor finds
 * the toolbar, tab layout and view pager by id, and each lookup must find a view of the given
 * type. unbind clears both the fields and this object's own reference to the activity.
 */
package com.evvinia.tourist.activity.shop;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.XTabLayout;

public class ShopMyOrderActivity_ViewBinding implements Unbinder {
    private ShopMyOrderActivity target;

    public ShopMyOrderActivity_ViewBinding(ShopMyOrderActivity target) {
        // With no view given, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ShopMyOrderActivity_ViewBinding(ShopMyOrderActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.ShopMyOrder_title_bar, "field 'mToolBar'", CustomToolbar.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.ShopMyOrder_tablayout, "field 'mTablayout'", XTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.ShopMyOrder_viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShopMyOrderActivity target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mTablayout = null;
        target.mViewpager = null;
    }
}
