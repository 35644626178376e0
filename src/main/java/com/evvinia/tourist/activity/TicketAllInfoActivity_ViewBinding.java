/*
 * Binds the four views TicketAllInfoActivity uses, namely the list, the refresh layout, the
 * loading layout and the title bar, from the layout by id into the activity's fields. Binding
 * throws if any id is missing or its view has another type. unbind nulls the same four fields and
 * may be called only once per binding; a second call throws.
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

public class TicketAllInfoActivity_ViewBinding implements Unbinder {
  private TicketAllInfoActivity target;

  public TicketAllInfoActivity_ViewBinding(TicketAllInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketAllInfoActivity_ViewBinding(TicketAllInfoActivity target, View source) {
    this.target = target;

    target.rvAllTicket = Utils.findRequiredViewAsType(source, R.id.rv_all_ticket, "field 'rvAllTicket'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields still be cleared after target is set to null, which marks the
    // binding as used.
    TicketAllInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllTicket = null;
    target.swipe = null;
    target.loading = null;
    target.titleBar = null;
  }
}
