/*
 * Assigns SelfTourAddressSelectActivity's four view fields from the layout under a root view and
 * hooks the search text button, which has no field of its own, to onViewClicked. unbind() undoes
 * this and may run only once.
 */
package com.evvinia.tourist.activity.selftour;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;

/**
 * Binds the address picker's views and routes the search button to onViewClicked.
 */
public class SelfTourAddressSelectActivity_ViewBinding implements Unbinder {
  private SelfTourAddressSelectActivity target;

  /**
   * The only reference to the search button, kept so that unbind can remove its listener.
   */
  private View viewSearch;

  public SelfTourAddressSelectActivity_ViewBinding(SelfTourAddressSelectActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelfTourAddressSelectActivity_ViewBinding(final SelfTourAddressSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.selftourAddressSelect_toolBar, "field 'mToolBar'", CustomToolbar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.selftourAddressSelect_et_search, "field 'mEtSearch'", EditText.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.selftourAddressSelect_loading, "field 'mLoading'", LoadingLayout.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.selftourAddressSelect_rv_address, "field 'mRvAddress'", RecyclerView.class);
    // No type check is needed here, because the button is never stored in the activity.
    view = Utils.findRequiredView(source, R.id.selftourAddressSelect_tv_search, "method 'onViewClicked'");
    viewSearch = view;
    // Further taps are ignored until the main thread re-enables the listener after the first one,
    // so a quick double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfTourAddressSelectActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mEtSearch = null;
    target.mLoading = null;
    target.mRvAddress = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
