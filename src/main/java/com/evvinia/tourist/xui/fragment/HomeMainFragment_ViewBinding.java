/*
 * Butter Knife binding for HomeMainFragment: the constructor looks up the pager and tab bar in the
 * inflated view and assigns them to the fragment's fields, and unbind clears them.
 */
package com.evvinia.tourist.xui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.NoScrollViewPager;
import com.evvinia.tourist.customview.TabLayout;

public class HomeMainFragment_ViewBinding implements Unbinder {
  private HomeMainFragment target;

  public HomeMainFragment_ViewBinding(HomeMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.f_homeMain_viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.f_homeMain_tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HomeMainFragment target = this.target;
    // A second unbind call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mTabLayout = null;
  }
}
