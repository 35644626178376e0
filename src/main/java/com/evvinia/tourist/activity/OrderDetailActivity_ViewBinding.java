/*
 * Connects an OrderDetailActivity to the views in its layout. The two-argument constructor looks
 * up each required view by id under a source view, casts it and stores it on the activity. Taps on
 * the instructions text, the customer-service button and the submit button all go to the one
 * onViewClicked(View), which switches on the view id. unbind clears every field and all three
 * listeners, and it can succeed only once per binding.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.customview.StateButton;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity and marks whether unbind has already run.
   */
  private OrderDetailActivity target;

  /**
   * Each of these three click views is kept only so unbind can remove its listener.
   */
  private View instructionsTvView;

  private View btCustomerServiceView;

  private View submitBtnView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the search root, so setContentView must come before binding or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
    target.rvPersonInfo = Utils.findRequiredViewAsType(source, R.id.rv_person_info, "field 'rvPersonInfo'", RecyclerView.class);
    target.ivSetMeal = Utils.findRequiredViewAsType(source, R.id.iv_set_meal, "field 'ivSetMeal'", NiceImageView.class);
    target.tvMeal = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'tvMeal'", TextView.class);
    target.setMealNameTv = Utils.findRequiredViewAsType(source, R.id.set_meal_name_tv, "field 'setMealNameTv'", TextView.class);
    target.llMeal = Utils.findRequiredViewAsType(source, R.id.ll_meal, "field 'llMeal'", LinearLayout.class);
    target.tvMerchatName = Utils.findRequiredViewAsType(source, R.id.tv_merchat_name, "field 'tvMerchatName'", TextView.class);
    target.merchantNameTv = Utils.findRequiredViewAsType(source, R.id.merchant_name_tv, "field 'merchantNameTv'", TextView.class);
    target.llMerchantName = Utils.findRequiredViewAsType(source, R.id.ll_merchant_name, "field 'llMerchantName'", LinearLayout.class);
    // The view is fetched uncast first because it is needed both for the field and for attaching
    // the click listener.
    view = Utils.findRequiredView(source, R.id.instructions_tv, "field 'instructionsTv' and method 'onViewClicked'");
    target.instructionsTv = Utils.castView(view, R.id.instructions_tv, "field 'instructionsTv'", TextView.class);
    instructionsTvView = view;
    // Passes the tapped view through so onViewClicked can tell the three sources apart by id.
    // Debouncing lets a rapid double tap reach it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.productRl = Utils.findRequiredViewAsType(source, R.id.product_rl, "field 'productRl'", RelativeLayout.class);
    // A failed lookup or cast throws with the quoted field description, which names the field that
    // could not be bound.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_order_travel_time, "field 'tvOrderTravelTime'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_customer_service, "field 'btCustomerService' and method 'onViewClicked'");
    target.btCustomerService = Utils.castView(view, R.id.bt_customer_service, "field 'btCustomerService'", StateButton.class);
    btCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", StateButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.priceTvTotal = Utils.findRequiredViewAsType(source, R.id.price_tv_total, "field 'priceTvTotal'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvPersonInfo = null;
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
    target.loading = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvOrderTravelTime = null;
    target.tvOrderCount = null;
    target.btCustomerService = null;
    target.submitBtn = null;
    target.priceTvTotal = null;
    target.tvOrderStatus = null;

    // Detaching the listeners drops the references the anonymous listeners hold to the activity
    // through these views.
    instructionsTvView.setOnClickListener(null);
    instructionsTvView = null;
    btCustomerServiceView.setOnClickListener(null);
    btCustomerServiceView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
