/*
 * Connects FindPwdActivity to its layout by looking up each annotated view by id, storing it in
 * the activity's field, and sending clicks on the code and confirm buttons to onViewClicked.
 * unbind undoes all of this and can run only once per instance.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.StateButton;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View codeBtnClickView;
  private View confirmBtnClickView;

  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdActivity_ViewBinding(FindPwdActivity target, View view) {
    this.target = target;

    // Required lookups pass a description that names the field, so a missing or wrongly typed view
    // can be reported by name.
    target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
    target.newPwdEt1 = Utils.findRequiredViewAsType(view, R.id.new_pwd_et1, "field 'newPwdEt1'", EditText.class);
    target.newPwdEt2 = Utils.findRequiredViewAsType(view, R.id.new_pwd_et2, "field 'newPwdEt2'", EditText.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(view, R.id.phone_number_et, "field 'phoneNumberEt'", EditText.class);
    target.smsEt = Utils.findRequiredViewAsType(view, R.id.sms_et, "field 'smsEt'", EditText.class);
    View codeView = Utils.findRequiredView(view, R.id.code_btn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(codeView, R.id.code_btn, "field 'codeBtn'", StateButton.class);
    // The clicked views are kept so unbind can remove their listeners later.
    codeBtnClickView = codeView;
    // The debouncing listener drops a click that comes right after another, which stops a double
    // tap from sending the SMS or submit request twice.
    codeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View confirmView = Utils.findRequiredView(view, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(confirmView, R.id.confirm_btn, "field 'confirmBtn'", StateButton.class);
    confirmBtnClickView = confirmView;
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.newPwdEt1 = null;
    target.newPwdEt2 = null;
    target.phoneNumberEt = null;
    target.smsEt = null;
    target.codeBtn = null;
    target.confirmBtn = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listeners.
    codeBtnClickView.setOnClickListener(null);
    codeBtnClickView = null;
    confirmBtnClickView.setOnClickListener(null);
    confirmBtnClickView = null;
  }
}
