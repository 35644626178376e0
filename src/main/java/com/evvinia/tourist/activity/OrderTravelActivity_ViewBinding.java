/*
 * Looks up the activity's four bound views by id under a root view and stores them in its fields;
 * unbind clears them again. The one-argument constructor uses the window's decor view as that
 * root, so the content view must already be set. A missing id or a wrong view type makes
 * findRequiredViewAsType throw an exception that names the field.
 */
package com.evvinia.tourist.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;

public class OrderTravelActivity_ViewBinding implements Unbinder {
  private OrderTravelActivity target;

  public OrderTravelActivity_ViewBinding(OrderTravelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderTravelActivity_ViewBinding(OrderTravelActivity target, View source) {
    this.target = target;

    target.rvUnpaid = Utils.findRequiredViewAsType(source, R.id.rv_unpaid, "field 'rvUnpaid'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    OrderTravelActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUnpaid = null;
    target.titleBar = null;
    target.swipe = null;
    target.loading = null;
  }
}
