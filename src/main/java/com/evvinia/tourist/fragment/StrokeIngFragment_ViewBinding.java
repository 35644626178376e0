/*
 * Connects StrokeIngFragment's recycler, swipe and loading view fields to views found by id under
 * the given root, and clears them on unbind. findRequiredViewAsType fails when an id is absent or
 * the view has another type.
 */
package com.evvinia.tourist.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.LoadingLayout;

public class StrokeIngFragment_ViewBinding implements Unbinder {
  private StrokeIngFragment target;

  public StrokeIngFragment_ViewBinding(StrokeIngFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.strokeList_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.strokeList_swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.strokeList_loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    StrokeIngFragment target = this.target;
    // A binding can be cleared only once. A second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipe = null;
    target.mLoading = null;
  }
}
