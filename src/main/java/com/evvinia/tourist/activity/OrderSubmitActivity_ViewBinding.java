/*
 * Connects OrderSubmitActivity's view fields and click handler to its layout and later releases
 * them. The constructor finds each view by id in the source view, the window's decor view by
 * default, casts it to the field's type and stores it on the activity. Eight clickable views get a
 * DebouncingOnClickListener that forwards the click to onViewClicked, and those views are also
 * kept here so unbind can detach their listeners. unbind must run at most once: it clears the
 * activity's fields and the listeners, and a second call throws.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.customview.StateButton;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private OrderSubmitActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners after the activity's fields are
   * cleared.
   */
  private View dateSelectView;
  private View addTvView;
  private View subtractTvView;
  private View ivAddView;
  private View submitBtnView;
  private View instructionsView;
  private View productRlView;
  private View rlPlaySelectView;

  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    // Uses the window's decor view as root, so the content view must already be set when binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing from the layout or the view has
    // the wrong type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.ivSetMeal = Utils.findRequiredViewAsType(source, R.id.iv_set_meal, "field 'ivSetMeal'", NiceImageView.class);
    target.setMealNameTv = Utils.findRequiredViewAsType(source, R.id.set_meal_name_tv, "field 'setMealNameTv'", TextView.class);
    target.merchantNameTv = Utils.findRequiredViewAsType(source, R.id.merchant_name_tv, "field 'merchantNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // Clickable views are found and cast in two steps because the same view is needed for the
    // field, the listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.date_select_tv, "field 'dateSelectTv' and method 'onViewClicked'");
    target.dateSelectTv = Utils.castView(view, R.id.date_select_tv, "field 'dateSelectTv'", TextView.class);
    dateSelectView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on submit calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", ImageView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subtract_tv, "field 'subtractTv' and method 'onViewClicked'");
    target.subtractTv = Utils.castView(view, R.id.subtract_tv, "field 'subtractTv'", ImageView.class);
    subtractTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_add gets the same forwarding listener even though onViewClicked has no case for it, so a
    // click there changes nothing.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personInfoLl = Utils.findRequiredViewAsType(source, R.id.person_info_ll, "field 'personInfoLl'", LinearLayout.class);
    target.agreementSwitch = Utils.findRequiredViewAsType(source, R.id.agreement_switch, "field 'agreementSwitch'", Switch.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTv'", TextView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'collectionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", StateButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instructions_tv, "field 'instructionsTv' and method 'onViewClicked'");
    target.instructionsTv = Utils.castView(view, R.id.instructions_tv, "field 'instructionsTv'", TextView.class);
    instructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_rl, "field 'productRl' and method 'onViewClicked'");
    target.productRl = Utils.castView(view, R.id.product_rl, "field 'productRl'", RelativeLayout.class);
    productRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are only assigned to fields.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
    target.playSelectTv = Utils.findRequiredViewAsType(source, R.id.play_select_tv, "field 'playSelectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_play_select, "field 'rlPlaySelect' and method 'onViewClicked'");
    target.rlPlaySelect = Utils.castView(view, R.id.rl_play_select, "field 'rlPlaySelect'", RelativeLayout.class);
    rlPlaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreement_tv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreement_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSubmitActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so any later unbind call sees the guard.
    this.target = null;

    // Each bound field is set back to null so the activity no longer holds the views.
    target.imageView = null;
    target.ivSetMeal = null;
    target.setMealNameTv = null;
    target.merchantNameTv = null;
    target.priceTv = null;
    target.dateSelectTv = null;
    target.addTv = null;
    target.numberTv = null;
    target.subtractTv = null;
    target.ivAdd = null;
    target.personInfoLl = null;
    target.agreementSwitch = null;
    target.serviceTv = null;
    target.collectionTv = null;
    target.submitBtn = null;
    target.instructionsTv = null;
    target.productRl = null;
    target.titleBar = null;
    target.playSelectTv = null;
    target.rlPlaySelect = null;
    target.agreement_tv = null;

    // Listeners hold the activity through target, so each is removed before its view reference is
    // dropped.
    dateSelectView.setOnClickListener(null);
    dateSelectView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
    subtractTvView.setOnClickListener(null);
    subtractTvView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    instructionsView.setOnClickListener(null);
    instructionsView = null;
    productRlView.setOnClickListener(null);
    productRlView = null;
    rlPlaySelectView.setOnClickListener(null);
    rlPlaySelectView = null;
  }
}
