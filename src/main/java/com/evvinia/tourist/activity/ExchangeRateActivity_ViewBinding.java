package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class ExchangeRateActivity_ViewBinding implements Unbinder {
  private ExchangeRateActivity target;

  /**
   * This field and the two below keep the clickable views apart from the activity's fields, so
   * unbind can still remove their listeners after those fields are nulled.
   */
  private View ivFromView;

  private View ivToView;

  private View llSelectToView;

  public ExchangeRateActivity_ViewBinding(ExchangeRateActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // already. ExchangeRateActivity sets it before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeRateActivity_ViewBinding(final ExchangeRateActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    // Views that also get a listener are found with findRequiredView and then cast. If the view is
    // missing or has the wrong type, the error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_from, "field 'ivFrom' and method 'onViewClicked'");
    target.ivFrom = Utils.castView(view, R.id.iv_from, "field 'ivFrom'", ImageView.class);
    ivFromView = view;
    // The debounced listener ignores rapid repeat taps, so one burst of taps starts the picker at
    // most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFrom = Utils.findRequiredViewAsType(source, R.id.et_from, "field 'etFrom'", EditText.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_to, "field 'ivTo' and method 'onViewClicked'");
    target.ivTo = Utils.castView(view, R.id.iv_to, "field 'ivTo'", ImageView.class);
    ivToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etTo is bound as a TextView, which matches the field's declared type even though its id
    // suggests an input field.
    target.etTo = Utils.findRequiredViewAsType(source, R.id.et_to, "field 'etTo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvToRate = Utils.findRequiredViewAsType(source, R.id.tv_to_rate, "field 'tvToRate'", TextView.class);
    target.tvFromRate = Utils.findRequiredViewAsType(source, R.id.tv_from_rate, "field 'tvFromRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_to, "field 'llSelectTo' and method 'onViewClicked'");
    target.llSelectTo = Utils.castView(view, R.id.ll_select_to, "field 'llSelectTo'", LinearLayout.class);
    llSelectToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeRateActivity target = this.target;
    // Nulling target first means a second unbind throws instead of running again on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvFrom = null;
    target.ivFrom = null;
    target.etFrom = null;
    target.tvTo = null;
    target.ivTo = null;
    target.etTo = null;
    target.tvDate = null;
    target.tvToRate = null;
    target.tvFromRate = null;
    target.llSelectTo = null;

    // Removing the listeners releases the anonymous listeners' hold on the activity after the
    // fields are cleared.
    ivFromView.setOnClickListener(null);
    ivFromView = null;
    ivToView.setOnClickListener(null);
    ivToView = null;
    llSelectToView.setOnClickListener(null);
    llSelectToView = null;
  }
}
