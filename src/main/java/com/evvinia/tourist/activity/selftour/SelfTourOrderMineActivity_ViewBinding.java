/*
 * Wires the views of SelfTourOrderMineActivity's layout into its fields, routes clicks on five of
 * them to its onViewClicked, and undoes all of that in unbind. The two-argument constructor looks
 * views up under a given root view, and the one-argument form passes the activity window's decor
 * view as that root. The five clickable views are also kept in fields of this object, so unbind
 * can detach their listeners after it clears the activity's fields. unbind works only once: it
 * nulls target, so a second call throws.
 */
package com.evvinia.tourist.activity.selftour;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class SelfTourOrderMineActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; the null is how unbind detects a repeated call.
   */
  private SelfTourOrderMineActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next four view fields serve the
   * same purpose for their views.
   */
  private View flMoreClickedView;

  private View cardSfInfoClickedView;

  private View confirmCompleteClickedView;

  private View goPayClickedView;

  private View depositLayoutClickedView;

  public SelfTourOrderMineActivity_ViewBinding(SelfTourOrderMineActivity target) {
    // Searches the whole window, so any id in the activity's content can be found, including ids
    // from included layouts.
    this(target, target.getWindow().getDecorView());
  }

  public SelfTourOrderMineActivity_ViewBinding(final SelfTourOrderMineActivity target,
      View source) {
    this.target = target;

    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.selftourOrderMine_iv_more, "field 'mIvMore'", ImageView.class);
    View view;
    // The description string is what the error names if the id is absent; findRequiredView fails
    // instead of returning null, so every bound field is non-null once construction finishes.
    view = Utils.findRequiredView(source, R.id.selftourOrderMine_fl_more, "field 'mFlMore' and method 'onViewClicked'");
    target.mFlMore = Utils.castView(view, R.id.selftourOrderMine_fl_more, "field 'mFlMore'", FrameLayout.class);
    flMoreClickedView = view;
    // All five listeners forward to the same onViewClicked, so that method must tell the views
    // apart by id; the debouncing base class drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.selftourOrderAttend_toolBar, "field 'mToolBar'", CustomToolbar.class);
    // Ids with the layoutInclude_ prefix belong to an included card layout, and they resolve
    // because source is the root of the whole view tree.
    view = Utils.findRequiredView(source, R.id.layoutInclude_selftourOrderInfoCard_card_sfInfo, "field 'mCardSfInfo' and method 'onViewClicked'");
    target.mCardSfInfo = Utils.castView(view, R.id.layoutInclude_selftourOrderInfoCard_card_sfInfo, "field 'mCardSfInfo'", ConstraintLayout.class);
    cardSfInfoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvSfTitle = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_sfTitle, "field 'mTvSfTitle'", TextView.class);
    target.mTvSfAddressPoint = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_sfAddressPoint, "field 'mTvSfAddressPoint'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourOrderInfoCard_tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvGroupSize = Utils.findRequiredViewAsType(source, R.id.selfTourOrderMine_tv_groupSize, "field 'mTvGroupSize'", TextView.class);
    target.mTvStartAddress = Utils.findRequiredViewAsType(source, R.id.selfTourOrderMine_tv_startAddress, "field 'mTvStartAddress'", TextView.class);
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.selfTourOrderMine_tv_startDate, "field 'mTvStartDate'", TextView.class);
    target.mTvSfStatus = Utils.findRequiredViewAsType(source, R.id.selfTourOrderMine_tv_sfStatus, "field 'mTvSfStatus'", TextView.class);
    target.mRvGroupMan = Utils.findRequiredViewAsType(source, R.id.selfTourOrderMine_rv_groupMan, "field 'mRvGroupMan'", RecyclerView.class);
    target.mProgressbarGroupSize = Utils.findRequiredViewAsType(source, R.id.selfTourOrderMine_progressbar_groupSize, "field 'mProgressbarGroupSize'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.selfTourOrderMine_btn_confirmComplete, "field 'mBtnConfirmComplete' and method 'onViewClicked'");
    target.mBtnConfirmComplete = Utils.castView(view, R.id.selfTourOrderMine_btn_confirmComplete, "field 'mBtnConfirmComplete'", TextView.class);
    confirmCompleteClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSfGroupMember = Utils.findRequiredViewAsType(source, R.id.selfTourOrderMine_ll_sfGroupMember, "field 'mLlSfGroupMember'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selfTourOrderMine_btn_goPay, "field 'mBtnGoPay' and method 'onViewClicked'");
    target.mBtnGoPay = Utils.castView(view, R.id.selfTourOrderMine_btn_goPay, "field 'mBtnGoPay'", TextView.class);
    goPayClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleDeposit = Utils.findRequiredViewAsType(source, R.id.selfTourOrderMine_title_deposit, "field 'mTitleDeposit'", TextView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.selfTourOrderMine_tv_deposit, "field 'mTvDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selfTourOrderMine_laytout_deposit, "field 'mLaytoutDeposit' and method 'onViewClicked'");
    target.mLaytoutDeposit = Utils.castView(view, R.id.selfTourOrderMine_laytout_deposit, "field 'mLaytoutDeposit'", LinearLayout.class);
    depositLayoutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfTourOrderMineActivity target = this.target;
    // Reads target into a local and checks it first, so a second unbind fails at once instead of
    // writing into fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on any later call.
    this.target = null;

    // Dropping every view reference lets the old layout be collected even while the activity
    // object stays reachable.
    target.mIvMore = null;
    target.mFlMore = null;
    target.mToolBar = null;
    target.mCardSfInfo = null;
    target.mIvCover = null;
    target.mTvSfTitle = null;
    target.mTvSfAddressPoint = null;
    target.mTvFee = null;
    target.mTvGroupSize = null;
    target.mTvStartAddress = null;
    target.mTvStartDate = null;
    target.mTvSfStatus = null;
    target.mRvGroupMan = null;
    target.mProgressbarGroupSize = null;
    target.mBtnConfirmComplete = null;
    target.mLlSfGroupMember = null;
    target.mBtnGoPay = null;
    target.mTitleDeposit = null;
    target.mTvDeposit = null;
    target.mLaytoutDeposit = null;

    // Each anonymous listener captures target, so removing them keeps the views from holding on to
    // the activity; each view field is then nulled as well.
    flMoreClickedView.setOnClickListener(null);
    flMoreClickedView = null;
    cardSfInfoClickedView.setOnClickListener(null);
    cardSfInfoClickedView = null;
    confirmCompleteClickedView.setOnClickListener(null);
    confirmCompleteClickedView = null;
    goPayClickedView.setOnClickListener(null);
    goPayClickedView = null;
    depositLayoutClickedView.setOnClickListener(null);
    depositLayoutClickedView = null;
  }
}
