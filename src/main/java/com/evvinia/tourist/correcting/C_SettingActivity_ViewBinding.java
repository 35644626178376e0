/*
 * Connects C_SettingActivity's annotated fields to the views in its layout and sends clicks on ten
 * of them to onViewClicked. The constructor finds each required view by id and casts it to the
 * field's type. For each clickable view it also keeps the view in a field and installs a
 * debouncing listener. unbind undoes this: it nulls the activity's fields and detaches every
 * stored listener. It may run only once.
 */
package com.evvinia.tourist.correcting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class C_SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private C_SettingActivity target;

  /**
   * Each field keeps one clickable view so unbind can remove its listener later.
   */
  private View view2131297450;

  private View view2131297419;

  private View view2131297436;

  private View view2131297448;

  private View view2131297438;

  private View view2131297422;

  private View view2131297417;

  private View view2131297425;

  private View view2131297413;

  private View view2131296392;

  public C_SettingActivity_ViewBinding(C_SettingActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public C_SettingActivity_ViewBinding(final C_SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.bt_logout, "field 'btLogout' and method 'onViewClicked'");
    target.btLogout = Utils.castView(view, R.id.bt_logout, "field 'btLogout'", TextView.class);
    view2131297450 = view;
    // The debouncing listener suppresses near-simultaneous repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    view2131297448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQqNumber = Utils.findRequiredViewAsType(source, R.id.tv_qq_number, "field 'tvQqNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    view2131297438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blog, "field 'rlBlog' and method 'onViewClicked'");
    target.rlBlog = Utils.castView(view, R.id.rl_blog, "field 'rlBlog'", RelativeLayout.class);
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only read or written by the activity and are never clicked through here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
    target.tvBindTencent = Utils.findRequiredViewAsType(source, R.id.tv_bind_tencent, "field 'tvBindTencent'", TextView.class);
    target.tvBindWechat = Utils.findRequiredViewAsType(source, R.id.tv_bind_wechat, "field 'tvBindWechat'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBindWeibo = Utils.findRequiredViewAsType(source, R.id.tv_bind_weibo, "field 'tvBindWeibo'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel_acconut, "field 'rlCancelAcconut' and method 'onViewClicked'");
    target.rlCancelAcconut = Utils.castView(view, R.id.rl_cancel_acconut, "field 'rlCancelAcconut'", RelativeLayout.class);
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    view2131297425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    view2131297413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_verified, "field 'rlUserVerified' and method 'onViewClicked'");
    target.rlUserVerified = Utils.castView(view, R.id.rl_user_verified, "field 'rlUserVerified'", RelativeLayout.class);
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_checkUpload, "field 'rlCheckUpload' and method 'onViewClicked'");
    target.rlCheckUpload = Utils.castView(view, R.id.rl_checkUpload, "field 'rlCheckUpload'", RelativeLayout.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    C_SettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbind.
    target.btLogout = null;
    target.tvPhoneNumber = null;
    target.rlPhone = null;
    target.tvQqNumber = null;
    target.rlQq = null;
    target.rlWechat = null;
    target.rlBlog = null;
    target.titleBar = null;
    target.tvBindTencent = null;
    target.tvBindWechat = null;
    target.tvPhone = null;
    target.tvBindWeibo = null;
    target.tvQq = null;
    target.rlCancelAcconut = null;
    target.rlFeedback = null;
    target.rlAbout = null;
    target.rlUserVerified = null;
    target.rlCheckUpload = null;

    // Detaching each listener stops a late click from calling into the activity, since each
    // listener still holds its own reference to it.
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131297425.setOnClickListener(null);
    view2131297425 = null;
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
