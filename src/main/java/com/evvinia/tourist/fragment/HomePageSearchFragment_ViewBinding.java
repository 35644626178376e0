/*
 * Binds HomePageSearchFragment's searchTopBar from its layout, failing with a message naming the
 * field when the view is missing, and clears it on unbind.
 */
package com.evvinia.tourist.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;

public class HomePageSearchFragment_ViewBinding implements Unbinder {
  private HomePageSearchFragment target;

  @UiThread
  public HomePageSearchFragment_ViewBinding(HomePageSearchFragment target, View source) {
    this.target = target;

    target.searchTopBar = Utils.findRequiredViewAsType(source, R.id.search_topBar, "field 'searchTopBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call finds the target already null and throws.
    HomePageSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTopBar = null;
  }
}
