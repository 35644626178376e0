/*
 * Binds the fragment's RecyclerView field to the view with id recyclerview inside the given root
 * view, and clears it again on unbind. The constructor is the only place the field is set.
 */
package com.evvinia.tourist.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;

public class SearchCommendFragment_ViewBinding implements Unbinder {
  private SearchCommendFragment target;

  public SearchCommendFragment_ViewBinding(SearchCommendFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchCommendFragment target = this.target;
    // The target is nulled before the field is cleared, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
