/*
 * Binds PhoneBindActivity's six view fields from a source view and routes taps on code_btn and
 * bind_submit_btn, through debouncing listeners, to the activity's onViewClicked, which tells them
 * apart by id. unbind() reverses this once: it nulls the fields, removes both listeners and throws
 * if called again.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.StateButton;

public class PhoneBindActivity_ViewBinding implements Unbinder {
  private PhoneBindActivity target;

  private View codeBtnClickedView;

  private View bindSubmitClickedView;

  public PhoneBindActivity_ViewBinding(PhoneBindActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneBindActivity_ViewBinding(final PhoneBindActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.smsEt = Utils.findRequiredViewAsType(source, R.id.sms_et, "field 'smsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", StateButton.class);
    codeBtnClickedView = view;
    // The listener captures the activity; unbind() removes it so the button no longer references
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_submit_btn, "field 'bindSubmit' and method 'onViewClicked'");
    target.bindSubmit = Utils.castView(view, R.id.bind_submit_btn, "field 'bindSubmit'", StateButton.class);
    bindSubmitClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneBindActivity target = this.target;
    // Reached on a second call, because the next line nulls target the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv2 = null;
    target.phoneEt = null;
    target.smsEt = null;
    target.codeBtn = null;
    target.bindSubmit = null;

    // The saved views are used here because the activity's own button fields were just nulled
    // above.
    codeBtnClickedView.setOnClickListener(null);
    codeBtnClickedView = null;
    bindSubmitClickedView.setOnClickListener(null);
    bindSubmitClickedView = null;
  }
}
