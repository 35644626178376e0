/*
 * Fills the fragment's three @BindView fields by looking up each id in the inflated view, and any
 * missing view or wrong type fails at once with the field named. unbind sets those fields back to
 * null so the fragment no longer holds views after they go.
 */
package com.evvinia.tourist.fragment.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.LoadingLayout;

public class ShopMyOrderListFragment_ViewBinding implements Unbinder {

    private ShopMyOrderListFragment target;

    public ShopMyOrderListFragment_ViewBinding(ShopMyOrderListFragment target, View view) {
        this.target = target;
        // Find required view by id
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.f_shopMyOrderList_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipe = Utils.findRequiredViewAsType(view, R.id.f_shopMyOrderList_swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(view, R.id.f_shopMyOrderList_loading, "field 'mLoading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        ShopMyOrderListFragment target = this.target;
        // Unbinding twice is an error, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mSwipe = null;
        target.mLoading = null;
    }
}
