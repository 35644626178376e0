/*
 * Connects ShopDeliveryAddressAddActivity to its layout. The constructor looks up each annotated
 * view by id and stores it in the activity's fields. It also routes clicks on the contact button,
 * the region text and the save button to onViewClicked. unbind reverses this, so the activity no
 * longer holds the views and the views no longer hold the listeners.
 */
package com.evvinia.tourist.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class ShopDeliveryAddressAddActivity_ViewBinding implements Unbinder {
  private ShopDeliveryAddressAddActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their click listeners.
   */
  private View view7f0905b3;

  private View view7f0905be;

  private View view7f0905b4;

  @UiThread
  public ShopDeliveryAddressAddActivity_ViewBinding(ShopDeliveryAddressAddActivity target) {
    // With no root given, lookups start from the activity window's decor view, so every id in the
    // content layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDeliveryAddressAddActivity_ViewBinding(final ShopDeliveryAddressAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.shopDeliveryAddressAdd_toolBar, "field 'mToolBar'", CustomToolbar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.shopDeliveryAddressAdd_et_name, "field 'mEtName'", EditText.class);
    // Lookup and cast are split so the same view can fill the field and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.shopDeliveryAddressAdd_btn_contactPerson, "field 'mBtnContactPerson' and method 'onViewClicked'");
    target.mBtnContactPerson = Utils.castView(view, R.id.shopDeliveryAddressAdd_btn_contactPerson, "field 'mBtnContactPerson'", ImageView.class);
    view7f0905b3 = view;
    // ButterKnife's debouncing listener forwards the clicked view, so onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.shopDeliveryAddressAdd_et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shopDeliveryAddressAdd_tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.shopDeliveryAddressAdd_tv_city, "field 'mTvCity'", TextView.class);
    view7f0905be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.shopDeliveryAddressAdd_et_address, "field 'mEtAddress'", EditText.class);
    target.mSwitchDefault = Utils.findRequiredViewAsType(source, R.id.shopDeliveryAddressAdd_switch_default, "field 'mSwitchDefault'", Switch.class);
    view = Utils.findRequiredView(source, R.id.shopDeliveryAddressAdd_btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.shopDeliveryAddressAdd_btn_save, "field 'mBtnSave'", TextView.class);
    view7f0905b4 = view;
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
    ShopDeliveryAddressAddActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mEtName = null;
    target.mBtnContactPerson = null;
    target.mEtPhone = null;
    target.mTvCity = null;
    target.mEtAddress = null;
    target.mSwitchDefault = null;
    target.mBtnSave = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f0905b3.setOnClickListener(null);
    view7f0905b3 = null;
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f0905b4.setOnClickListener(null);
    view7f0905b4 = null;
  }
}
