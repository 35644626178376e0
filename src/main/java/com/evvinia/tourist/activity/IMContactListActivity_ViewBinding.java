/*
 * Binds IMContactListActivity's toolbar, list, loading layout and network-status banner from a
 * root view, with no listeners. unbind nulls the four fields and may run only once.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;

public class IMContactListActivity_ViewBinding implements Unbinder {
  private IMContactListActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set, or
   * the required-view lookups throw.
   */
  public IMContactListActivity_ViewBinding(IMContactListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMContactListActivity_ViewBinding(IMContactListActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.imContactList_toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mRvContact = Utils.findRequiredViewAsType(source, R.id.imContactList_rv_contact, "field 'mRvContact'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.imContactList_loading, "field 'mLoading'", LoadingLayout.class);
    target.mTvNetStatus = Utils.findRequiredViewAsType(source, R.id.imContactList_tv_netStatus, "field 'mTvNetStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    IMContactListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvContact = null;
    target.mLoading = null;
    target.mTvNetStatus = null;
  }
}
