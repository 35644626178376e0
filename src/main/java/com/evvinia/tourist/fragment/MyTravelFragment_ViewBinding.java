/*
 * Binds MyTravelFragment's loading layout and list fields to their views by id. ButterKnife.bind
 * in the fragment's onCreateView creates it.
 */
package com.evvinia.tourist.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.LoadingLayout;

public class MyTravelFragment_ViewBinding implements Unbinder {
    private MyTravelFragment target;

    public MyTravelFragment_ViewBinding(MyTravelFragment target, View source) {
        this.target = target;

        target.mloadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mloadingLayout'", LoadingLayout.class);
        target.rvDraft = Utils.findRequiredViewAsType(source, R.id.rv_travel, "field 'rvDraft'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyTravelFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mloadingLayout = null;
        target.rvDraft = null;
    }
}
