/*
 * Connects ShoppingCartActivity's annotated fields and its onViewClicked handler to the views in
 * the layout, and later undoes that connection. The constructor looks up each view by id, casts it
 * and stores it on the activity. The four buttons also get a click listener that forwards to
 * onViewClicked. They are kept here so unbind can detach them. unbind may run only once per
 * instance.
 */
package com.evvinia.tourist.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already released.
     */
    private ShoppingCartActivity target;

    /**
     * Kept here because unbind nulls the activity fields before it removes these listeners.
     */
    private View btnEditStartView;
    private View btnEditOverView;
    private View btnDeleteSelView;
    private View btnGoPayView;

    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // Looks up views under the window's decor view, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is absent from the current layout or has the wrong
        // type, so every id here must exist there.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.shoppingCart_toolBar, "field 'mToolBar'", CustomToolbar.class);
        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.shoppingCart_rv_goods, "field 'mRvGoods'", RecyclerView.class);
        target.mCbAllSelected = Utils.findRequiredViewAsType(source, R.id.shoppingCart_cb_allSelected, "field 'mCbAllSelected'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.shoppingCart_btn_edit_start, "field 'mBtnEditStart' and method 'onViewClicked'");
        target.mBtnEditStart = Utils.castView(view, R.id.shoppingCart_btn_edit_start, "field 'mBtnEditStart'", TextView.class);
        btnEditStartView = view;
        // Debounced, so a burst of taps on these buttons does not run onViewClicked over and over.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoppingCart_btn_edit_over, "field 'mBtnEditOver' and method 'onViewClicked'");
        target.mBtnEditOver = Utils.castView(view, R.id.shoppingCart_btn_edit_over, "field 'mBtnEditOver'", TextView.class);
        btnEditOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoppingCart_btn_deleteSel, "field 'mBtnDeleteSel' and method 'onViewClicked'");
        target.mBtnDeleteSel = Utils.castView(view, R.id.shoppingCart_btn_deleteSel, "field 'mBtnDeleteSel'", TextView.class);
        btnDeleteSelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoppingCart_btn_goPay, "field 'mBtnGoPay' and method 'onViewClicked'");
        target.mBtnGoPay = Utils.castView(view, R.id.shoppingCart_btn_goPay, "field 'mBtnGoPay'", TextView.class);
        btnGoPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.shoppingCart_tv_totalAmount, "field 'mTvTotalAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // A second call fails here instead of going on to the already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mRvGoods = null;
        target.mCbAllSelected = null;
        target.mBtnEditStart = null;
        target.mBtnEditOver = null;
        target.mBtnDeleteSel = null;
        target.mBtnGoPay = null;
        target.mTvTotalAmount = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer point at the activity.
        btnEditStartView.setOnClickListener(null);
        btnEditStartView = null;
        btnEditOverView.setOnClickListener(null);
        btnEditOverView = null;
        btnDeleteSelView.setOnClickListener(null);
        btnDeleteSelView = null;
        btnGoPayView.setOnClickListener(null);
        btnGoPayView = null;
    }
}
