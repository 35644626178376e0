/*
 * Binds SelfTourUndoActivity's views by id from the given root and routes taps on the reason row
 * and the submit button to the activity's onViewClicked. Both clickable views are kept so unbind()
 * can detach their listeners; every other view is only assigned to a field. unbind() may be called
 * once and throws if it is called again.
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
 * Binds the quit screen's views and routes the reason row and submit button to onViewClicked.
 */
public class SelfTourUndoActivity_ViewBinding implements Unbinder {
  private SelfTourUndoActivity target;

  private View viewReason;

  private View viewSubmit;

  /**
   * Searches the activity's decor view, so the layout must already be set with setContentView
   * before binding.
   */
  public SelfTourUndoActivity_ViewBinding(SelfTourUndoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfTourUndoActivity_ViewBinding(final SelfTourUndoActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.selftourUndo_toolBar, "field 'mToolBar'", CustomToolbar.class);
    // These ids belong to the included order info card but are looked up from the same root as the
    // rest of the views.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_sfTitle, "field 'mTvTitle'", TextView.class);
    target.mTvAddressPoint = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_sfAddressPoint, "field 'mTvAddressPoint'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.selftourUndo_tv_deposit, "field 'mTvDeposit'", TextView.class);
    target.mTvDeduction = Utils.findRequiredViewAsType(source, R.id.selftourUndo_tv_deduction, "field 'mTvDeduction'", TextView.class);
    target.mTvRefund = Utils.findRequiredViewAsType(source, R.id.selftourUndo_tv_refund, "field 'mTvRefund'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.selftourUndo_tv_payType, "field 'mTvPayType'", TextView.class);
    // The reason row is both a field, so its text and hint can be set, and a click source.
    view = Utils.findRequiredView(source, R.id.selftourUndo_tv_reason, "field 'mTvReason' and method 'onViewClicked'");
    target.mTvReason = Utils.castView(view, R.id.selftourUndo_tv_reason, "field 'mTvReason'", TextView.class);
    viewReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.selftourUndo_et_text, "field 'mEtText'", EditText.class);
    // The submit button is found with only a method description because the activity has no field
    // for it; only the click listener is attached.
    view = Utils.findRequiredView(source, R.id.selftourUndo_btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    // A second tap before the first tap's re-enable runs on the main thread is dropped, so a
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfTourUndoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvAddressPoint = null;
    target.mTvFee = null;
    target.mTvDeposit = null;
    target.mTvDeduction = null;
    target.mTvRefund = null;
    target.mTvPayType = null;
    target.mTvReason = null;
    target.mEtText = null;

    // Removing the listeners releases the anonymous classes' hold on the activity.
    viewReason.setOnClickListener(null);
    viewReason = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
