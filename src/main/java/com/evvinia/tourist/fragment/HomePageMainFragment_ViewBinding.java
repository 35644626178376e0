/*
 * Binds HomePageMainFragment's six annotated view fields from its layout and clears them again
 * when unbound.
 */
package com.evvinia.tourist.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.XCollapsingToolbarLayout;
import com.zhpan.bannerview.BannerViewPager;

public class HomePageMainFragment_ViewBinding implements Unbinder {
  private HomePageMainFragment target;

  @UiThread
  public HomePageMainFragment_ViewBinding(HomePageMainFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The text names the field,
    // for use in the error raised when a required view is missing.
    target.mCtbLayout = Utils.findRequiredViewAsType(source, R.id.fragment_homeMain_ctbLayout, "field 'mCtbLayout'", XCollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.fragment_homeMain_appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.fragment_homeMain_rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.fragment_homeMain_loading, "field 'mLoading'", LoadingLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.fragment_homeMain_swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mBannerX = Utils.findRequiredViewAsType(source, R.id.fragment_homeMain_bannerX, "field 'mBannerX'", BannerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second unbind hits the null check and throws instead of
    // clearing twice.
    HomePageMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views.
    target.mCtbLayout = null;
    target.mAppbar = null;
    target.mRvList = null;
    target.mLoading = null;
    target.mSwipe = null;
    target.mBannerX = null;
  }
}
