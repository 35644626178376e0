/*
 * Connects ShopOrderSubCancelActivity's annotated fields and click handler to the views in its
 * layout, and later disconnects them. The constructor looks up each view by id and assigns it into
 * the activity's package-visible fields. It routes clicks on the reason text and the submit button
 * to onViewClicked through a debouncing listener. unbind clears those fields and listeners, and it
 * can succeed only once.
 */
package com.evvinia.tourist.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class ShopOrderSubCancelActivity_ViewBinding implements Unbinder {
    private ShopOrderSubCancelActivity target;

    private View viewTvReason;
    private View viewBtnSub;

    public ShopOrderSubCancelActivity_ViewBinding(ShopOrderSubCancelActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopOrderSubCancelActivity_ViewBinding(final ShopOrderSubCancelActivity target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.shopOrderSubCancel_toolBar, "field 'mToolBar'", CustomToolbar.class);
        // The reason view is looked up once and kept in viewTvReason, so unbind can later remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.shopOrderSubCancel_tv_reason, "field 'mTvReason' and method 'onViewClicked'");
        target.mTvReason = Utils.castView(view, R.id.shopOrderSubCancel_tv_reason, "field 'mTvReason'", TextView.class);
        viewTvReason = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not
        // reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopOrderSubCancel_btn_sub, "field 'mBtnSub' and method 'onViewClicked'");
        target.mBtnSub = Utils.castView(view, R.id.shopOrderSubCancel_btn_sub, "field 'mBtnSub'", TextView.class);
        viewBtnSub = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopOrderSubCancelActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mTvReason = null;
        target.mBtnSub = null;

        // Removing the listeners drops the references to the activity that the anonymous listeners
        // hold.
        viewTvReason.setOnClickListener(null);
        viewTvReason = null;
        viewBtnSub.setOnClickListener(null);
        viewBtnSub = null;
    }
}
