/*
 * Binds RefundActivity's view fields from a root view, wires three of those views to the
 * activity's onViewClicked, and undoes all of it in unbind. The constructor looks up each id under
 * the source view, casts it and writes it straight into the activity's fields. The three clickable
 * views are also kept in this object's own fields, because unbind needs them to detach the
 * listeners after the activity's references are nulled. A second unbind throws.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.customview.StateButton;

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private RefundActivity target;

  /**
   * Holds the ll_type view so unbind can remove its click listener; the next two View fields do
   * the same for submit_btn and instructions_tv.
   */
  private View view7f0903ad;

  private View view7f090698;

  private View view7f090246;

  /**
   * Uses the window's decor view as the search root, so each id may sit anywhere in the activity's
   * view tree.
   */
  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is absent or the view is not of the
    // given class, so a layout mismatch fails at bind time rather than as a later null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
    target.ivSetMeal = Utils.findRequiredViewAsType(source, R.id.iv_set_meal, "field 'ivSetMeal'", NiceImageView.class);
    target.tvMeal = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'tvMeal'", TextView.class);
    target.setMealNameTv = Utils.findRequiredViewAsType(source, R.id.set_meal_name_tv, "field 'setMealNameTv'", TextView.class);
    target.llMeal = Utils.findRequiredViewAsType(source, R.id.ll_meal, "field 'llMeal'", LinearLayout.class);
    target.tvMerchatName = Utils.findRequiredViewAsType(source, R.id.tv_merchat_name, "field 'tvMerchatName'", TextView.class);
    target.merchantNameTv = Utils.findRequiredViewAsType(source, R.id.merchant_name_tv, "field 'merchantNameTv'", TextView.class);
    target.llMerchantName = Utils.findRequiredViewAsType(source, R.id.ll_merchant_name, "field 'llMerchantName'", LinearLayout.class);
    // Clickable views are found as a plain View first and then cast, so the field and the listener
    // get the same instance.
    view = Utils.findRequiredView(source, R.id.instructions_tv, "field 'instructionsTv' and method 'onViewClicked'");
    target.instructionsTv = Utils.castView(view, R.id.instructions_tv, "field 'instructionsTv'", TextView.class);
    view7f090246 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked, which
    // tells the three views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.productRl = Utils.findRequiredViewAsType(source, R.id.product_rl, "field 'productRl'", RelativeLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_order_travel_time, "field 'tvOrderTravelTime'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.priceTvTotal = Utils.findRequiredViewAsType(source, R.id.price_tv_total, "field 'priceTvTotal'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", StateButton.class);
    view7f090698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the activity's fields can still be nulled
    // below.
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivSetMeal = null;
    target.tvMeal = null;
    target.setMealNameTv = null;
    target.llMeal = null;
    target.tvMerchatName = null;
    target.merchantNameTv = null;
    target.llMerchantName = null;
    target.instructionsTv = null;
    target.priceTv = null;
    target.productRl = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvOrderTravelTime = null;
    target.tvOrderCount = null;
    target.priceTvTotal = null;
    target.tvType = null;
    target.submitBtn = null;
    target.llType = null;

    // Detaching the listeners drops the reference each anonymous listener holds to the activity.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
  }
}
