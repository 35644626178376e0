/*
 * Connects TravelRecorFragment's loading layout and list fields to views found by id under the
 * given root, and clears them on unbind. findRequiredViewAsType fails when an id is absent or the
 * view has another type.
 */
package com.evvinia.tourist.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.LoadingLayout;

public class TravelRecorFragment_ViewBinding implements Unbinder {
  private TravelRecorFragment target;

  public TravelRecorFragment_ViewBinding(TravelRecorFragment target, View source) {
    this.target = target;

    target.mloadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mloadingLayout'", LoadingLayout.class);
    target.rvTravel = Utils.findRequiredViewAsType(source, R.id.rv_travel, "field 'rvTravel'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    TravelRecorFragment target = this.target;
    // A binding can be cleared only once. A second call throws and does not touch the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mloadingLayout = null;
    target.rvTravel = null;
  }
}
