/*
 * Connects the three views the refund-order fragment uses to their layout ids, and clears them
 * again on unbind. The constructor fills the fragment's fields from the inflated root, and unbind
 * nulls them and drops the target.
 */
package com.evvinia.tourist.fragment.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.LoadingLayout;

public class ShopMyRefundOrderListFragment_ViewBinding implements Unbinder {
    private ShopMyRefundOrderListFragment target;

    public ShopMyRefundOrderListFragment_ViewBinding(ShopMyRefundOrderListFragment target, View source) {
        this.target = target;

        // Each lookup is required. A missing id or a view of the wrong type fails here, with the
        // field name in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_shopMyOrderList_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.f_shopMyOrderList_swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.f_shopMyOrderList_loading, "field 'mLoading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        ShopMyRefundOrderListFragment target = this.target;
        // Unbind may run only once. A second call throws because the target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipe = null;
        target.mLoading = null;
    }
}
