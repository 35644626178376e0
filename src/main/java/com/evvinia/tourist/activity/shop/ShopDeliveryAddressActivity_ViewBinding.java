/*
 * Binds ShopDeliveryAddressActivity's toolbar, address list, add button and loading layout from a
 * root view into the activity's fields, and routes clicks on the add button to onViewClicked.
 * unbind clears those fields and the button's listener, and throws if the bindings were already
 * cleared.
 */
package com.evvinia.tourist.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;

public class ShopDeliveryAddressActivity_ViewBinding implements Unbinder {
  private ShopDeliveryAddressActivity target;

  /**
   * The add button, kept so unbind can remove its click listener.
   */
  private View view7f0905c3;

  public ShopDeliveryAddressActivity_ViewBinding(ShopDeliveryAddressActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDeliveryAddressActivity_ViewBinding(final ShopDeliveryAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.shopDeliveryAddress_toolBar, "field 'mToolBar'", CustomToolbar.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.shopDeliveryAddress_rv_address, "field 'mRvAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shopDeliveryAddress_btn_addAddress, "field 'mBtnAddAddress' and method 'onViewClicked'");
    target.mBtnAddAddress = Utils.castView(view, R.id.shopDeliveryAddress_btn_addAddress, "field 'mBtnAddAddress'", TextView.class);
    view7f0905c3 = view;
    // This listener captures target and keeps the activity reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.shopDeliveryAddress_loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ShopDeliveryAddressActivity target = this.target;
    // Nulling target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRvAddress = null;
    target.mBtnAddAddress = null;
    target.mLoading = null;

    view7f0905c3.setOnClickListener(null);
    view7f0905c3 = null;
  }
}
