/*
 * Assigns RegisterActivity's bound fields from a root view, wires code_btn and register_submit_btn
 * to onViewClicked, and reverses this in unbind. The two clickable views are also stored here so
 * unbind can detach their listeners after the activity's fields are cleared; a second unbind
 * throws.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.StateButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Holds the code_btn view, while view7f090479 holds register_submit_btn; both are kept only so
   * unbind can clear their listeners.
   */
  private View view7f0900c7;

  private View view7f090479;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window decor view, so the ids may sit anywhere in the activity's tree.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    target.smsEt = Utils.findRequiredViewAsType(source, R.id.sms_et, "field 'smsEt'", EditText.class);
    // Looked up as a plain View and then cast, so the field and the listener share one instance; a
    // missing id or wrong class throws here.
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", StateButton.class);
    view7f0900c7 = view;
    // Debounced, so a fast double tap reaches onViewClicked once; the tapped button is told apart
    // by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_submit_btn, "field 'registerSubmitBtn' and method 'onViewClicked'");
    target.registerSubmitBtn = Utils.castView(view, R.id.register_submit_btn, "field 'registerSubmitBtn'", StateButton.class);
    view7f090479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreement_ll = Utils.findRequiredViewAsType(source, R.id.agreement_ll, "field 'agreement_ll'", LinearLayout.class);
    target.agreement_tv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreement_tv'", TextView.class);
    target.agreementSwitch = Utils.findRequiredViewAsType(source, R.id.agreement_switch, "field 'agreementSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.phoneEt = null;
    target.pwdEt = null;
    target.smsEt = null;
    target.codeBtn = null;
    target.registerSubmitBtn = null;
    target.agreement_ll = null;
    target.agreement_tv = null;
    target.agreementSwitch = null;

    // Removing the listeners drops the reference the anonymous listener classes hold to the
    // activity.
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f090479.setOnClickListener(null);
    view7f090479 = null;
  }
}
