/*
 * Binds ShopLogisticsInfoActivity's single toolbar field from a root view and clears it in unbind.
 * The one-argument constructor uses the window's decor view as the root. A second unbind call
 * throws.
 */
package com.evvinia.tourist.activity.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class ShopLogisticsInfoActivity_ViewBinding implements Unbinder {
    private ShopLogisticsInfoActivity target;

    public ShopLogisticsInfoActivity_ViewBinding(ShopLogisticsInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopLogisticsInfoActivity_ViewBinding(ShopLogisticsInfoActivity target, View source) {
        this.target = target;

        // Fails with the field name in its message if the toolbar id is missing or is not a
        // CustomToolbar.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.shopLogisticsInfo_toolBar, "field 'mToolBar'", CustomToolbar.class);
    }

    @Override
    public void unbind() {
        ShopLogisticsInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the field, so a repeated call fails at the guard above.
        this.target = null;

        target.mToolBar = null;
    }
}
