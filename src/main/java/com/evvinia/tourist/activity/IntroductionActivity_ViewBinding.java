/*
 * Butter Knife binding for IntroductionActivity. It finds the toolbar and three text views under
 * the source view and sends clicks on the two agreement text views to onViewClicked through
 * DebouncingOnClickListener. The two clickable views are also kept in fields of their own, so
 * unbind can take their listeners off after it nulls the activity's fields.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  /**
   * The service-agreement text view, kept so unbind can remove its click listener.
   */
  private View view7f090247;

  /**
   * The privacy-policy text view, kept for the same reason.
   */
  private View view7f090248;

  @UiThread
  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    // With no source given, the decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
    target.tvVision = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVision'", TextView.class);
    // One lookup gives both the field and the click target. The message names the field and the
    // method, so a missing id shows which binding failed.
    view = Utils.findRequiredView(source, R.id.introduction_tv_fuwuxieyi, "field 'introductionTvFuwuxieyi' and method 'onViewClicked'");
    target.introductionTvFuwuxieyi = Utils.castView(view, R.id.introduction_tv_fuwuxieyi, "field 'introductionTvFuwuxieyi'", TextView.class);
    view7f090247 = view;
    // Debouncing drops a click that follows another too closely, so a fast double tap does not
    // start two web-view activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduction_tv_yinsixieyi, "field 'introductionTvYinsixieyi' and method 'onViewClicked'");
    target.introductionTvYinsixieyi = Utils.castView(view, R.id.introduction_tv_yinsixieyi, "field 'introductionTvYinsixieyi'", TextView.class);
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionActivity target = this.target;
    // A second unbind ends here, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvVision = null;
    target.introductionTvFuwuxieyi = null;
    target.introductionTvYinsixieyi = null;

    // Removing the listeners drops their reference to the activity, which they hold through the
    // final target parameter.
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
  }
}
