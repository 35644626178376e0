/*
 * Links ChangePwdActivity's four @BindView fields to its layout and routes taps on the back and
 * submit buttons to onViewClicked; unbind reverses this. Each lookup goes by id and fails, naming
 * the quoted field, if the view is missing or has another type. unbind may run once, clearing
 * every field and both click listeners.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.StateButton;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view7f090311;

  /**
   * Holds the submit button for the same reason.
   */
  private View view7f090091;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // With only the activity given, ids are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090311 = view;
    // Wrapped in ButterKnife's DebouncingOnClickListener, which ignores a second click arriving
    // before the first one has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPassword1Et = Utils.findRequiredViewAsType(source, R.id.new_password1_et, "field 'newPassword1Et'", EditText.class);
    target.newPassword2Et = Utils.findRequiredViewAsType(source, R.id.new_password2_et, "field 'newPassword2Et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", StateButton.class);
    view7f090091 = view;
    // The submit button shares onViewClicked with the back button; the method tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPwdEt'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.ivBack = null;
    target.newPassword1Et = null;
    target.newPassword2Et = null;
    target.btnSubmit = null;
    target.oldPwdEt = null;

    // Listeners are removed as well as fields cleared, so the views no longer call back into the
    // activity.
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
