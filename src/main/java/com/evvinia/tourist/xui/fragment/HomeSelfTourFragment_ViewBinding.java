/*
 * Wires HomeSelfTourFragment's fields to views found by id under the source view and hooks five
 * clickable views to onViewClicked. The constructor does all the binding in one pass, and unbind()
 * undoes it once. Apart from target, the only state is those five clickable views, kept so their
 * listeners can be removed later.
 */
package com.evvinia.tourist.xui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.SearchEditText;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the views of HomeSelfTourFragment (from the fragment's root view, as BaseFragment binds it);
 * search and the three filters and the add button go to onViewClicked(View). unbind() clears them.
 */
public class HomeSelfTourFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null target marks the bindings as cleared.
   */
  private HomeSelfTourFragment target;

  /**
   * These clickable views are kept only so unbind can take their listeners off; the fragment's own
   * fields are nulled separately.
   */
  private View viewSearchTv;
  private View viewSelfTourMainLlStartAddress;
  private View viewSelfTourMainLlEndAddress;
  private View viewSelfTourMainLlDate;
  private View viewFabAddin;

  public HomeSelfTourFragment_ViewBinding(final HomeSelfTourFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field text when the id is missing from source
    // or the view has another type. A layout change therefore fails here at bind time, not later
    // as a null.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", SearchEditText.class);
    // For clickable views the lookup and the cast are split: the untyped view is needed for the
    // listener and for unbind, and castView checks the type.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    viewSearchTv = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread has posted its reset, so a quick double tap calls onViewClicked once. p0 is the
    // clicked view, which onViewClicked can tell apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.selfTourMain_swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.selfTourMain_loading, "field 'mLoading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.selfTourMain_ll_startAddress, "field 'selfTourMainLlStartAddress' and method 'onViewClicked'");
    target.selfTourMainLlStartAddress = Utils.castView(view, R.id.selfTourMain_ll_startAddress, "field 'selfTourMainLlStartAddress'", LinearLayout.class);
    viewSelfTourMainLlStartAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selfTourMain_ll_endAddress, "field 'selfTourMainLlEndAddress' and method 'onViewClicked'");
    target.selfTourMainLlEndAddress = Utils.castView(view, R.id.selfTourMain_ll_endAddress, "field 'selfTourMainLlEndAddress'", LinearLayout.class);
    viewSelfTourMainLlEndAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selfTourMain_ll_date, "field 'selfTourMainLlDate' and method 'onViewClicked'");
    target.selfTourMainLlDate = Utils.castView(view, R.id.selfTourMain_ll_date, "field 'selfTourMainLlDate'", LinearLayout.class);
    viewSelfTourMainLlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the three filter labels and icons get no listeners; they are only handed to the
    // fragment.
    target.mRvTourlist = Utils.findRequiredViewAsType(source, R.id.selfTourMain_rv_tourlist, "field 'mRvTourlist'", RecyclerView.class);
    target.mTvStartAddress = Utils.findRequiredViewAsType(source, R.id.selfTourMain_tv_startAddress, "field 'mTvStartAddress'", TextView.class);
    target.mTvEndAddress = Utils.findRequiredViewAsType(source, R.id.selfTourMain_tv_endAddress, "field 'mTvEndAddress'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.selfTourMain_tv_date, "field 'mTvDate'", TextView.class);
    target.mIvStartAddress = Utils.findRequiredViewAsType(source, R.id.selfTourMain_iv_startAddress, "field 'mIvStartAddress'", ImageView.class);
    target.mIvEndAddress = Utils.findRequiredViewAsType(source, R.id.selfTourMain_iv_endAddress, "field 'mIvEndAddress'", ImageView.class);
    target.mIvDate = Utils.findRequiredViewAsType(source, R.id.selfTourMain_iv_date, "field 'mIvDate'", ImageView.class);
    // The add button shares the onViewClicked handler with the search and filter views.
    view = Utils.findRequiredView(source, R.id.selfTourMain_fab_addin, "field 'mFabAddin' and method 'onViewClicked'");
    target.mFabAddin = Utils.castView(view, R.id.selfTourMain_fab_addin, "field 'mFabAddin'", FloatingActionButton.class);
    viewFabAddin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSelfTourFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above fails on any later call even if the rest of this
    // method throws.
    this.target = null;

    // Each field set in the constructor is nulled here, so a new binding must add its field in
    // both places.
    target.ivBack = null;
    target.searchEt = null;
    target.searchTv = null;
    target.toolbar = null;
    target.mSwipe = null;
    target.mLoading = null;
    target.selfTourMainLlStartAddress = null;
    target.selfTourMainLlEndAddress = null;
    target.selfTourMainLlDate = null;
    target.mRvTourlist = null;
    target.mTvStartAddress = null;
    target.mTvEndAddress = null;
    target.mTvDate = null;
    target.mIvStartAddress = null;
    target.mIvEndAddress = null;
    target.mIvDate = null;
    target.mFabAddin = null;

    // Listeners hold the target, so they are removed to let it be collected after unbind.
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
    viewSelfTourMainLlStartAddress.setOnClickListener(null);
    viewSelfTourMainLlStartAddress = null;
    viewSelfTourMainLlEndAddress.setOnClickListener(null);
    viewSelfTourMainLlEndAddress = null;
    viewSelfTourMainLlDate.setOnClickListener(null);
    viewSelfTourMainLlDate = null;
    viewFabAddin.setOnClickListener(null);
    viewFabAddin = null;
  }
}
