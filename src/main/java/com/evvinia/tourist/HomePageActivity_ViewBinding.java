/*
 * Attaches the views of HomePageActivity's layout to its fields and routes clicks on the avatar
 * and self-tour images to onViewClicked. The constructor looks up each view and throws if a
 * required view is missing or has the wrong type. unbind clears the fields and click listeners,
 * and it may run only once.
 */
package com.evvinia.tourist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.customview.NoScrollViewPager;
import com.evvinia.tourist.customview.TabLayout;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  private View ivPersonalView;

  private View ivSelfTourView;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // Uses the window's decor view as the root, so all lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_personal, "field 'iv_personal' and method 'onViewClicked'");
    target.iv_personal = Utils.castView(view, R.id.iv_personal, "field 'iv_personal'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    ivPersonalView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so one
    // tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_selfTour, "field 'ivSelfTour' and method 'onViewClicked'");
    target.ivSelfTour = Utils.castView(view, R.id.iv_selfTour, "field 'ivSelfTour'", ImageView.class);
    ivSelfTourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.viewPager = null;
    target.mTabLayout = null;
    target.iv_personal = null;
    target.llPersonal = null;
    target.ivSelfTour = null;

    // Removing the listeners drops their references to the activity, so the view no longer holds
    // it.
    ivPersonalView.setOnClickListener(null);
    ivPersonalView = null;
    ivSelfTourView.setOnClickListener(null);
    ivSelfTourView = null;
  }
}
