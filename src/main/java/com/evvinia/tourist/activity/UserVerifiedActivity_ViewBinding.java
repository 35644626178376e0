/*
 * Connects UserVerifiedActivity to its layout. The constructor finds each bound view by id, checks
 * its type and assigns it to the activity's field. It also gives the guide-card image, both
 * ID-card images and the submit button a click listener that calls onViewClicked. unbind clears
 * those fields and listeners and may run only once. A missing or wrongly typed view makes
 * construction fail at once instead of surfacing later as a null field.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class UserVerifiedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already released.
   */
  private UserVerifiedActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View guideCardClickView;

  private View idCardAClickView;

  private View idCardBClickView;

  private View submitClickView;

  public UserVerifiedActivity_ViewBinding(UserVerifiedActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public UserVerifiedActivity_ViewBinding(final UserVerifiedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is not
    // found or the view has a different type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.userVerified_toolBar, "field 'mToolBar'", CustomToolbar.class);
    target.mTvUserInfoTitle = Utils.findRequiredViewAsType(source, R.id.userVerified_tv_userInfoTitle, "field 'mTvUserInfoTitle'", TextView.class);
    target.mTvGuideCardTitle = Utils.findRequiredViewAsType(source, R.id.userVerified_tv_guideCardTitle, "field 'mTvGuideCardTitle'", TextView.class);
    // Each clickable view is found once and held in view, so the same instance receives the field,
    // the listener and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.userVerified_iv_guideCard, "field 'mIvGuideCard' and method 'onViewClicked'");
    target.mIvGuideCard = Utils.castView(view, R.id.userVerified_iv_guideCard, "field 'mIvGuideCard'", ImageView.class);
    guideCardClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a quick double tap opens the gallery once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIdCardTitle = Utils.findRequiredViewAsType(source, R.id.userVerified_tv_idCardTitle, "field 'mTvIdCardTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userVerified_iv_idCardA, "field 'mIvIdCardA' and method 'onViewClicked'");
    target.mIvIdCardA = Utils.castView(view, R.id.userVerified_iv_idCardA, "field 'mIvIdCardA'", ImageView.class);
    idCardAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userVerified_iv_idCardB, "field 'mIvIdCardB' and method 'onViewClicked'");
    target.mIvIdCardB = Utils.castView(view, R.id.userVerified_iv_idCardB, "field 'mIvIdCardB'", ImageView.class);
    idCardBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.userVerified_title_name, "field 'mTitleName'", TextView.class);
    target.mTitleIdNum = Utils.findRequiredViewAsType(source, R.id.userVerified_title_idNum, "field 'mTitleIdNum'", TextView.class);
    target.mTitleGuideCard = Utils.findRequiredViewAsType(source, R.id.userVerified_title_guideCard, "field 'mTitleGuideCard'", TextView.class);
    target.mBarrierInfoTitleRight = Utils.findRequiredViewAsType(source, R.id.userVerified_barrier_infoTitleRight, "field 'mBarrierInfoTitleRight'", Barrier.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.userVerified_et_name, "field 'mEtName'", EditText.class);
    target.mEtIdNum = Utils.findRequiredViewAsType(source, R.id.userVerified_et_idNum, "field 'mEtIdNum'", EditText.class);
    target.mEtGuideCard = Utils.findRequiredViewAsType(source, R.id.userVerified_et_guideCard, "field 'mEtGuideCard'", EditText.class);
    target.mFlGuideCardEmpty = Utils.findRequiredViewAsType(source, R.id.userVerified_fl_guideCardEmpty, "field 'mFlGuideCardEmpty'", FrameLayout.class);
    target.mFlIdCardAEmpty = Utils.findRequiredViewAsType(source, R.id.userVerified_fl_idCardAEmpty, "field 'mFlIdCardAEmpty'", FrameLayout.class);
    target.mFlIdCardBEmpty = Utils.findRequiredViewAsType(source, R.id.userVerified_fl_idCardBEmpty, "field 'mFlIdCardBEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.userVerified_btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    // The submit control is bound as a TextView and shares onViewClicked with the three images,
    // which tells them apart by view id.
    target.mBtnSubmit = Utils.castView(view, R.id.userVerified_btn_submit, "field 'mBtnSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserVerifiedActivity target = this.target;
    // A second unbind fails here instead of dereferencing already cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvUserInfoTitle = null;
    target.mTvGuideCardTitle = null;
    target.mIvGuideCard = null;
    target.mTvIdCardTitle = null;
    target.mIvIdCardA = null;
    target.mIvIdCardB = null;
    target.mTitleName = null;
    target.mTitleIdNum = null;
    target.mTitleGuideCard = null;
    target.mBarrierInfoTitleRight = null;
    target.mEtName = null;
    target.mEtIdNum = null;
    target.mEtGuideCard = null;
    target.mFlGuideCardEmpty = null;
    target.mFlIdCardAEmpty = null;
    target.mFlIdCardBEmpty = null;
    target.mBtnSubmit = null;

    // Detaching the listeners removes the views' references to the activity, since each anonymous
    // listener captures target.
    guideCardClickView.setOnClickListener(null);
    guideCardClickView = null;
    idCardAClickView.setOnClickListener(null);
    idCardAClickView = null;
    idCardBClickView.setOnClickListener(null);
    idCardBClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
