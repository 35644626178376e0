/*
 * Fills eighteen view fields of SelfTourOrderAttendActivity by id under a root view, and keeps
 * three of those views aside so their click listeners can be removed later. The layout must
 * contain every id, with a view of the matching class, before the constructor runs; each lookup
 * otherwise fails with an error that names the field. The card fields use the same ids that
 * SelfTourAddInActivity_ViewBinding binds for its tour card. unbind() must be called at most once;
 * it nulls the fields first and then the listeners.
 */
package com.evvinia.tourist.activity.selftour;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

/**
 * Binds the views of SelfTourOrderAttendActivity; the tour card, the confirm button and the more
 * button go to onViewClicked(View). unbind() clears them again.
 */
public class SelfTourOrderAttendActivity_ViewBinding implements Unbinder {
  private SelfTourOrderAttendActivity target;

  /**
   * The three click targets, held only so that unbind can detach their listeners.
   */
  private View viewCardSfInfo;
  private View viewBtnConfirmComplete;
  private View viewFlMore;

  public SelfTourOrderAttendActivity_ViewBinding(SelfTourOrderAttendActivity target) {
    // The decor view is the root for every lookup, so this constructor must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SelfTourOrderAttendActivity_ViewBinding(final SelfTourOrderAttendActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order; if one throws, the fields before it are already set and those
    // after it stay null.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.selftourOrderAttend_toolBar, "field 'mToolBar'", CustomToolbar.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.selfTourOrderAttend_tv_orderNo, "field 'mTvOrderNo'", TextView.class);
    target.mTvStopTime = Utils.findRequiredViewAsType(source, R.id.selfTourOrderAttend_tv_stopTime, "field 'mTvStopTime'", TextView.class);
    // Each clickable view is found once as a View, cast for its field, and then given a listener.
    // All three listeners call the same onViewClicked, which has to tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.selftourOrderAttend_fl_more, "field 'mFlMore' and method 'onViewClicked'");
    target.mFlMore = Utils.castView(view, R.id.selftourOrderAttend_fl_more, "field 'mFlMore'", FrameLayout.class);
    viewFlMore = view;
    // Further taps are ignored until the main thread re-enables the listener after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id belongs to the shared order-info card, as do the cover, title, address and fee ids
    // bound at the end.
    view = Utils.findRequiredView(source, R.id.layoutInclude_selftourOrderInfoCard_card_sfInfo, "field 'mCardSfInfo' and method 'onViewClicked'");
    target.mCardSfInfo = Utils.castView(view, R.id.layoutInclude_selftourOrderInfoCard_card_sfInfo, "field 'mCardSfInfo'", ConstraintLayout.class);
    viewCardSfInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGroupSize = Utils.findRequiredViewAsType(source, R.id.selfTourOrderAttend_tv_groupSize, "field 'mTvGroupSize'", TextView.class);
    // The field is typed SeekBar, so the view with this id must be a SeekBar or a subclass of it.
    target.mProgressbarGroupSize = Utils.findRequiredViewAsType(source, R.id.selfTourOrderAttend_progressbar_groupSize, "field 'mProgressbarGroupSize'", SeekBar.class);
    target.mRvGroupMan = Utils.findRequiredViewAsType(source, R.id.selfTourOrderAttend_rv_groupMan, "field 'mRvGroupMan'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.selfTourOrderAttend_tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.selfTourOrderAttend_tv_age, "field 'mTvAge'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.selfTourOrderAttend_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.selfTourOrderAttend_tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.selfTourOrderAttend_tv_payStatus, "field 'mTvPayStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selfTourOrderAttend_btn_confirmComplete, "field 'mBtnConfirmComplete' and method 'onViewClicked'");
    target.mBtnConfirmComplete = Utils.castView(view, R.id.selfTourOrderAttend_btn_confirmComplete, "field 'mBtnConfirmComplete'", TextView.class);
    viewBtnConfirmComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvSfTitle = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_sfTitle, "field 'mTvSfTitle'", TextView.class);
    target.mTvSfAddressPoint = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_sfAddressPoint, "field 'mTvSfAddressPoint'", TextView.class);
    // This is the last lookup; once the constructor returns, every field above is non-null.
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_fee, "field 'mTvFee'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfTourOrderAttendActivity target = this.target;
    // A second call throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any code that touches them later throws.
    target.mToolBar = null;
    target.mTvOrderNo = null;
    target.mTvStopTime = null;
    target.mFlMore = null;
    target.mCardSfInfo = null;
    target.mTvGroupSize = null;
    target.mProgressbarGroupSize = null;
    target.mRvGroupMan = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mTvPhone = null;
    target.mTvStatus = null;
    target.mTvPayStatus = null;
    target.mBtnConfirmComplete = null;
    target.mIvCover = null;
    target.mTvSfTitle = null;
    target.mTvSfAddressPoint = null;
    target.mTvFee = null;

    // Listeners hold the target, so they are removed to let it be collected after unbind.
    viewCardSfInfo.setOnClickListener(null);
    viewCardSfInfo = null;
    viewBtnConfirmComplete.setOnClickListener(null);
    viewBtnConfirmComplete = null;
    viewFlMore.setOnClickListener(null);
    viewFlMore = null;
  }
}
