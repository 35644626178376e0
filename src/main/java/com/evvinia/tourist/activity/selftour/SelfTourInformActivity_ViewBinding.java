/*
 * Binds SelfTourInformActivity's toolbar, photo grid, reason field, submit button and order card
 * views by id onto the activity's fields. Clicks on the submit button are routed to onViewClicked.
 * Only that button is kept here, so unbind can remove its listener after clearing each field, and
 * unbind may run only once.
 */
package com.evvinia.tourist.activity.selftour;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class SelfTourInformActivity_ViewBinding implements Unbinder {
  private SelfTourInformActivity target;

  private View view2131297615;

  /**
   * Roots the lookups at the decor view, so setContentView must have run first;
   * SelfTourInformActivity.onCreate binds right after it.
   */
  public SelfTourInformActivity_ViewBinding(SelfTourInformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfTourInformActivity_ViewBinding(final SelfTourInformActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.selftourInform_toolBar, "field 'mToolBar'", CustomToolbar.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.selftourInform_rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.selftourInform_et_reason, "field 'mEtReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selftourInform_btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.selftourInform_btn_submit, "field 'mBtnSubmit'", TextView.class);
    view2131297615 = view;
    // A fast double tap on submit is forwarded once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These card views are filled later by showSfInfo.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_sfTitle, "field 'mTvTitle'", TextView.class);
    target.mTvAddressPoint = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_sfAddressPoint, "field 'mTvAddressPoint'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_fee, "field 'mTvFee'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfTourInformActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRvPhoto = null;
    target.mEtReason = null;
    target.mBtnSubmit = null;
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvAddressPoint = null;
    target.mTvFee = null;

    // Detaching the listener releases the anonymous class that captured the activity.
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
  }
}
