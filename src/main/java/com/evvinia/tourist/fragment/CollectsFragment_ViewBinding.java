/*
 * Connects CollectsFragment's three view fields to views found by id in the source view, each
 * required to exist with the given type. unbind sets those fields to null and clears its own
 * reference to the fragment. A second call to unbind therefore throws instead of quietly doing
 * nothing.
 */
package com.evvinia.tourist.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;

public class CollectsFragment_ViewBinding implements Unbinder {
  private CollectsFragment target;

  public CollectsFragment_ViewBinding(CollectsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectsFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe = null;
    target.loading = null;
  }
}
