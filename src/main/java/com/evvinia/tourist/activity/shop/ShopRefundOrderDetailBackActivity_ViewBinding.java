/*
 * Connects ShopRefundOrderDetailBackActivity's view fields to the views of its layout, and removes
 * those links again in unbind. The constructor finds each view by resource id inside a source
 * view, casts it to the field's type and stores it straight into the activity's fields. The cancel
 * and call buttons also get a click listener that forwards to the activity's onViewClicked. Both
 * button views are kept in this object so that unbind can detach their listeners after clearing
 * every field on the activity; unbind may run only once per binding.
 */
package com.evvinia.tourist.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class ShopRefundOrderDetailBackActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ShopRefundOrderDetailBackActivity target;

  /**
   * Cancel button view, held only so unbind can remove the listener attached in the constructor.
   */
  private View view7f090617;

  /**
   * Call button view, held for the same reason as view7f090617.
   */
  private View view7f090616;

  public ShopRefundOrderDetailBackActivity_ViewBinding(
      ShopRefundOrderDetailBackActivity target) {
    // Searches the whole window, so the activity must already have its content view set when this
    // runs; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ShopRefundOrderDetailBackActivity_ViewBinding(
      final ShopRefundOrderDetailBackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent from source or the view has another type. A layout change that drops or retypes one
    // of these views therefore fails here at bind time, not later with a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRefundContent = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_tv_refundContent, "field 'mTvRefundContent'", TextView.class);
    target.mTvWarn = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_tv_warn, "field 'mTvWarn'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_tv_infoTitle, "field 'mTvInfoTitle'", TextView.class);
    target.mIvInfoCover = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_iv_infoCover, "field 'mIvInfoCover'", ImageView.class);
    target.mTvInfoName = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_tv_infoName, "field 'mTvInfoName'", TextView.class);
    target.mTvInfoSku = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_tv_infoSku, "field 'mTvInfoSku'", TextView.class);
    target.mTvInfoMoney = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_tv_infoMoney, "field 'mTvInfoMoney'", TextView.class);
    target.mTitleInfoReason = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_title_infoReason, "field 'mTitleInfoReason'", TextView.class);
    target.mTitleInfoRefundMoney = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_title_infoRefundMoney, "field 'mTitleInfoRefundMoney'", TextView.class);
    target.mTitleInfoSubTime = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_title_infoSubTime, "field 'mTitleInfoSubTime'", TextView.class);
    // The view is found once and then cast, because the same instance serves as the typed field,
    // the stored unbind handle and the owner of the listener.
    view = Utils.findRequiredView(source, R.id.shopRefundOrderDetailBack_btn_cancelSubAsk, "field 'mBtnCancelSubAsk' and method 'onViewClicked'");
    target.mBtnCancelSubAsk = Utils.castView(view, R.id.shopRefundOrderDetailBack_btn_cancelSubAsk, "field 'mBtnCancelSubAsk'", TextView.class);
    view7f090617 = view;
    // Both buttons call the same onViewClicked with the clicked view, so the activity has to tell
    // them apart by id. The debouncing listener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopRefundOrderDetailBack_btn_callServer, "field 'mBtnCallServer' and method 'onViewClicked'");
    target.mBtnCallServer = Utils.castView(view, R.id.shopRefundOrderDetailBack_btn_callServer, "field 'mBtnCallServer'", TextView.class);
    view7f090616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvInfoReason = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_tv_infoReason, "field 'mTvInfoReason'", TextView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_tv_infoRefundMoney, "field 'mTvRefundMoney'", TextView.class);
    target.mTvInfoSubTime = Utils.findRequiredViewAsType(source, R.id.shopRefundOrderDetailBack_tv_infoSubTime, "field 'mTvInfoSubTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopRefundOrderDetailBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released from here on.
    this.target = null;

    target.mToolbar = null;
    target.mTvStatus = null;
    target.mTvTime = null;
    target.mTvRefundContent = null;
    target.mTvWarn = null;
    target.mTvTips = null;
    target.mTvInfoTitle = null;
    target.mIvInfoCover = null;
    target.mTvInfoName = null;
    target.mTvInfoSku = null;
    target.mTvInfoMoney = null;
    target.mTitleInfoReason = null;
    target.mTitleInfoRefundMoney = null;
    target.mTitleInfoSubTime = null;
    target.mBtnCancelSubAsk = null;
    target.mBtnCallServer = null;
    target.mTvInfoReason = null;
    target.mTvRefundMoney = null;
    target.mTvInfoSubTime = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the button
    // views no longer keep it reachable.
    view7f090617.setOnClickListener(null);
    view7f090617 = null;
    view7f090616.setOnClickListener(null);
    view7f090616 = null;
  }
}
