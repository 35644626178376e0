/*
 * Binds StrokeCollectsFragment's RecyclerView, SwipeRefreshLayout and LoadingLayout from the
 * inflated root view, and nulls all three on unbind. Each lookup is required, so a layout missing
 * any of the three ids fails at bind time rather than leaving a null field for initView to use.
 */
package com.evvinia.tourist.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.LoadingLayout;

public class StrokeCollectsFragment_ViewBinding implements Unbinder {
  private StrokeCollectsFragment target;

  public StrokeCollectsFragment_ViewBinding(StrokeCollectsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.strokeList_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.strokeList_swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.strokeList_loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StrokeCollectsFragment target = this.target;
    // Nulling the target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipe = null;
    target.mLoading = null;
  }
}
