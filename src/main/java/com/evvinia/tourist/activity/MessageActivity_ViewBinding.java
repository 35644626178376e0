/*
 * Binds the five annotated views of MessageActivity from its content and clears them on unbind; no
 * click handlers are attached. Each lookup throws if its id is missing or the view is not of the
 * expected type.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    // The field name differs from the id; the quoted field name appears only in the lookup's error
    // message.
    target.mloadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mloadingLayout'", LoadingLayout.class);
    target.messageFlTitleAshcan = Utils.findRequiredViewAsType(source, R.id.message_fl_titleAshcan, "field 'messageFlTitleAshcan'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, because the target reference is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.toolbar = null;
    target.rvMessage = null;
    target.mloadingLayout = null;
    target.messageFlTitleAshcan = null;
  }
}
