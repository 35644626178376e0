/*
 * Binds StrokeMineActivity's title bar, tab layout and view pager by resource id into its fields,
 * and unbind clears them again. Binding throws if any of the three ids is missing or its view has
 * another type. unbind may run only once; a second call throws because target is already null.
 */
package com.evvinia.tourist.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.XTabLayout;

public class StrokeMineActivity_ViewBinding implements Unbinder {
  private StrokeMineActivity target;

  public StrokeMineActivity_ViewBinding(StrokeMineActivity target) {
    // Uses the decor view, so setContentView has to run first, as it does in
    // StrokeMineActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public StrokeMineActivity_ViewBinding(StrokeMineActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.StrokeMine_title_bar, "field 'titleBar'", CustomToolbar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.StrokeMine_tablayout, "field 'mTablayout'", XTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.StrokeMine_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StrokeMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTablayout = null;
    target.mViewpager = null;
  }
}
