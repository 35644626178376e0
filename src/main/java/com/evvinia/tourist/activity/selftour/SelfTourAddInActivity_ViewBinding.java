/*
 * Looks up each view by id under a root view and assigns it into SelfTourAddInActivity's fields.
 * The one-argument constructor uses the window's decor view as that root, so it works only after
 * setContentView. unbind() reverses every assignment and may run only once.
 */
package com.evvinia.tourist.activity.selftour;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

/**
 * Binds the join screen's views and routes the submit button to onViewClicked.
 */
public class SelfTourAddInActivity_ViewBinding implements Unbinder {
  private SelfTourAddInActivity target;

  /**
   * Kept so that unbind can detach the click listener, which holds a reference to the activity.
   */
  private View viewSubmit;

  public SelfTourAddInActivity_ViewBinding(SelfTourAddInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfTourAddInActivity_ViewBinding(final SelfTourAddInActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.selftourAddIn_toolBar, "field 'mToolBar'", CustomToolbar.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_sfTitle, "field 'mTvTitle'", TextView.class);
    target.mTvAddressPoint = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_sfAddressPoint, "field 'mTvAddressPoint'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_fee, "field 'mTvFee'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.selftourAddIn_et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.selftourAddIn_et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtAge = Utils.findRequiredViewAsType(source, R.id.selftourAddIn_et_age, "field 'mEtAge'", EditText.class);
    // The button is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.selftourAddIn_btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.selftourAddIn_btn_submit, "field 'mBtnSubmit'", TextView.class);
    viewSubmit = view;
    // Further taps are ignored until the main thread re-enables the listener after the first one,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfTourAddInActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvAddressPoint = null;
    target.mTvFee = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtAge = null;
    target.mBtnSubmit = null;

    // Without this, the button's listener would keep the activity reachable.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
