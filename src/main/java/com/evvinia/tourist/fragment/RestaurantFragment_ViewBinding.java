/*
 * Binds RestaurantFragment's rvScenic field to its view by id, and clears that field on unbind.
 */
package com.evvinia.tourist.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;

public class RestaurantFragment_ViewBinding implements Unbinder {
    private RestaurantFragment target;

    public RestaurantFragment_ViewBinding(RestaurantFragment target, View source) {
        this.target = target;

        target.rvScenic = Utils.findRequiredViewAsType(source, R.id.rv_scenic, "field 'rvScenic'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RestaurantFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvScenic = null;
    }
}
