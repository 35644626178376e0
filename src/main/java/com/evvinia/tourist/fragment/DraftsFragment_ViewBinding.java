/*
 * Connects DraftsFragment's three view fields, including the LoadingLayout, to views found by id
 * in the source view, each required with the given type. unbind sets them to null and drops its
 * reference to the fragment, and a second unbind throws.
 */
package com.evvinia.tourist.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.LoadingLayout;

// UnBinder的抽象方法unbind()在这个类中实现
public class DraftsFragment_ViewBinding implements Unbinder {
  private DraftsFragment target;

  public DraftsFragment_ViewBinding(DraftsFragment target, View source) {
    this.target = target;

    target.rvDraft = Utils.findRequiredViewAsType(source, R.id.rv_draft, "field 'rvDraft'", RecyclerView.class);
    target.mloadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mloadingLayout'", LoadingLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DraftsFragment target = this.target;
    // A null target means unbind already ran; the repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDraft = null;
    target.mloadingLayout = null;
    target.swipe = null;
  }
}
