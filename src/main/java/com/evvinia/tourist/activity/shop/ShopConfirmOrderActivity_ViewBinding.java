/*
 * Connects ShopConfirmOrderActivity to its layout. The constructor looks up each required view
 * under a root view, casts it and stores it in the activity's fields. It also attaches click
 * listeners to the address layout, the empty-address layout and the pay button, and each listener
 * forwards the clicked view to the activity's onViewClicked. The three clickable views are kept in
 * fields so unbind can detach their listeners. The layout must be in place before construction,
 * and unbind may run only once; it clears every field the constructor set.
 */
package com.evvinia.tourist.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class ShopConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ShopConfirmOrderActivity target;

  /**
   * The address layout, kept only so unbind can remove its click listener.
   */
  private View view7f0905a9;

  /**
   * The empty-address layout, kept only so unbind can remove its click listener.
   */
  private View view7f0905aa;

  /**
   * The pay button, kept only so unbind can remove its click listener.
   */
  private View view7f0905a7;

  public ShopConfirmOrderActivity_ViewBinding(ShopConfirmOrderActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShopConfirmOrderActivity_ViewBinding(final ShopConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has another type, and the error
    // message names the field in the description string.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.shopConfirmOrder_toolBar, "field 'mToolBar'", CustomToolbar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.shopConfirmOrder_tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.shopConfirmOrder_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.shopConfirmOrder_tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.shopConfirmOrder_iv_right, "field 'mIvRight'", ImageView.class);
    // Fetched as a plain View first because it serves both the field and the click method; the
    // cast to ConstraintLayout follows as a separate step.
    view = Utils.findRequiredView(source, R.id.shopConfirmOrder_layout_address, "field 'mLayoutAddress' and method 'onViewClicked'");
    target.mLayoutAddress = Utils.castView(view, R.id.shopConfirmOrder_layout_address, "field 'mLayoutAddress'", ConstraintLayout.class);
    view7f0905a9 = view;
    // The listener captures target, so it keeps the activity reachable until unbind removes it;
    // the debouncing base class guards against rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopConfirmOrder_layout_addressEmpty, "field 'mLayoutAddressEmpty' and method 'onViewClicked'");
    target.mLayoutAddressEmpty = Utils.castView(view, R.id.shopConfirmOrder_layout_addressEmpty, "field 'mLayoutAddressEmpty'", LinearLayout.class);
    view7f0905aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.shopConfirmOrder_rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.shopConfirmOrder_tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvYunfei = Utils.findRequiredViewAsType(source, R.id.shopConfirmOrder_tv_yunfei, "field 'mTvYunfei'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.shopConfirmOrder_tv_payMoney, "field 'mTvPayMoney'", TextView.class);
    // The pay button only needs to be a TextView, so the layout may use any TextView subtype for
    // it.
    view = Utils.findRequiredView(source, R.id.shopConfirmOrder_btn_goPay, "field 'mBtnGoPay' and method 'onViewClicked'");
    target.mBtnGoPay = Utils.castView(view, R.id.shopConfirmOrder_btn_goPay, "field 'mBtnGoPay'", TextView.class);
    view7f0905a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopConfirmOrderActivity target = this.target;
    // Nulling target before anything else makes a second unbind call throw here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mIvRight = null;
    target.mLayoutAddress = null;
    target.mLayoutAddressEmpty = null;
    target.mRvGoods = null;
    target.mTvMoney = null;
    target.mTvYunfei = null;
    target.mTvPayMoney = null;
    target.mBtnGoPay = null;

    // Removing each listener drops its captured reference to the activity.
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
    view7f0905a7.setOnClickListener(null);
    view7f0905a7 = null;
  }
}
