/*
 * Connects ShopGoodsAssessActivity to its layout by looking up the toolbar, the two RecyclerViews
 * and the loading view by id and storing them in the activity's fields. No click listeners are set
 * here, so unbind only has to clear those four fields.
 */
package com.evvinia.tourist.activity.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;

public class ShopGoodsAssessActivity_ViewBinding implements Unbinder {
  private ShopGoodsAssessActivity target;

  @UiThread
  public ShopGoodsAssessActivity_ViewBinding(ShopGoodsAssessActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGoodsAssessActivity_ViewBinding(ShopGoodsAssessActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.shopGoodsAssess_toolBar, "field 'mToolBar'", CustomToolbar.class);
    target.mRvTags = Utils.findRequiredViewAsType(source, R.id.shopGoodsAssess_rv_tags, "field 'mRvTags'", RecyclerView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.shopGoodsAssess_rv_data, "field 'mRvData'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.shopGoodsAssess_loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsAssessActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRvTags = null;
    target.mRvData = null;
    target.mLoading = null;
  }
}
