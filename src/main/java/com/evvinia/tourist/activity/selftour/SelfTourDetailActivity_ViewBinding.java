/*
 * Looks up every view that SelfTourDetailActivity needs by resource id under one root view,
 * type-checks it and writes it into the activity's fields. Six clickable views (the add-group
 * button, the more frame, the three pact texts and the show-more-comments text) also get a
 * debounced click listener that forwards to the activity's single onViewClicked method. Those six
 * views are kept in this object's own fields so that unbind can later detach their listeners. The
 * constructor must run first; unbind then clears the activity fields and the listeners once, and a
 * second call throws.
 */
package com.evvinia.tourist.activity.selftour;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.XCollapsingToolbarLayout;
import com.youth.banner.Banner;

/**
 * Holds the bound activity until unbind; the null value of target is how unbind tells that
 * bindings were already cleared.
 */
public class SelfTourDetailActivity_ViewBinding implements Unbinder {
  private SelfTourDetailActivity target;

  /**
   * Untyped references to the six views that have click listeners, kept only so unbind can remove
   * those listeners without going back through the activity's fields.
   */
  private View mInfoBtnAddGroupView;

  private View mFlMoreView;

  private View mPactAView;

  private View mPactBView;

  private View mPactCView;

  private View mShowMoreCommentView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window,
   * including included layouts, can be found by id.
   */
  public SelfTourDetailActivity_ViewBinding(SelfTourDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses ButterKnife's required variants, which throw if the id is missing under
   * source or the view is not the expected class; the quoted text names the field or method in
   * that error.
   */
  public SelfTourDetailActivity_ViewBinding(SelfTourDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw View is needed both to cast into the typed field and
    // to attach the listener.
    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.selftourDetail_toolBar, "field 'mToolBar'", CustomToolbar.class);
    target.mCTBLayout = Utils.findRequiredViewAsType(source, R.id.selftourDetail_CTBLayout, "field 'mCTBLayout'", XCollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.selftourDetail_appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mStytemtoolBar = Utils.findRequiredViewAsType(source, R.id.selftourDetail_stytemtoolBar, "field 'mStytemtoolBar'", Toolbar.class);
    target.mInfoTvTitle = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_tv_title, "field 'mInfoTvTitle'", TextView.class);
    target.mInfoTvStartAddress = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_tv_startAddress, "field 'mInfoTvStartAddress'", TextView.class);
    target.mInfoIvIineraryRoute = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_iv_iineraryRoute, "field 'mInfoIvIineraryRoute'", ImageView.class);
    target.mInfoTvStopTime = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_tv_stopTime, "field 'mInfoTvStopTime'", TextView.class);
    target.mInfoTvGroupInfoTitle = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_tv_groupInfoTitle, "field 'mInfoTvGroupInfoTitle'", TextView.class);
    target.mInfoTvGroupList = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_tv_groupList, "field 'mInfoTvGroupList'", RecyclerView.class);
    // Fetched untyped first, then cast, because the same view also gets a click listener; the
    // description names both the field and the click method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.layoutInclude_selftourInfo_btn_addGroup, "field 'mInfoBtnAddGroup' and method 'onViewClicked'");
    target.mInfoBtnAddGroup = Utils.castView(view, R.id.layoutInclude_selftourInfo_btn_addGroup, "field 'mInfoBtnAddGroup'", Button.class);
    mInfoBtnAddGroupView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // released, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so the activity must
        // branch on the view's id to know which one fired.
        target.onViewClicked(p0);
      }
    });
    target.mTimeLineRvLine = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourTimeLine_rv_line, "field 'mTimeLineRvLine'", RecyclerView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.selftourDetail_iv_more, "field 'mIvMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.selftourDetail_fl_more, "field 'mFlMore' and method 'onViewClicked'");
    target.mFlMore = Utils.castView(view, R.id.selftourDetail_fl_more, "field 'mFlMore'", FrameLayout.class);
    mFlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInfoTvEndAddress = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_tv_endAddress, "field 'mInfoTvEndAddress'", TextView.class);
    target.mIntroductionTvGoDate = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourIntroduction_tv_goDate, "field 'mIntroductionTvGoDate'", TextView.class);
    target.mIntroductionTvGoAddress = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourIntroduction_tv_goAddress, "field 'mIntroductionTvGoAddress'", TextView.class);
    target.mIntroductionTvEndAddress = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourIntroduction_tv_endAddress, "field 'mIntroductionTvEndAddress'", TextView.class);
    target.mIntroductionTvGroupSize = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourIntroduction_tv_groupSize, "field 'mIntroductionTvGroupSize'", TextView.class);
    target.mIntroductionTvOneManFee = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourIntroduction_tv_oneManFee, "field 'mIntroductionTvOneManFee'", TextView.class);
    target.mIntroductionTvFeeDetail = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourIntroduction_tv_feeDetail, "field 'mIntroductionTvFeeDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutInclude_selftourIntroduction_tv_pactA, "field 'layoutIncludeSelftourIntroductionTvPactA' and method 'onViewClicked'");
    target.layoutIncludeSelftourIntroductionTvPactA = Utils.castView(view, R.id.layoutInclude_selftourIntroduction_tv_pactA, "field 'layoutIncludeSelftourIntroductionTvPactA'", TextView.class);
    mPactAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutInclude_selftourIntroduction_tv_pactB, "field 'layoutIncludeSelftourIntroductionTvPactB' and method 'onViewClicked'");
    target.layoutIncludeSelftourIntroductionTvPactB = Utils.castView(view, R.id.layoutInclude_selftourIntroduction_tv_pactB, "field 'layoutIncludeSelftourIntroductionTvPactB'", TextView.class);
    mPactBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutInclude_selftourIntroduction_tv_pactC, "field 'layoutIncludeSelftourIntroductionTvPactC' and method 'onViewClicked'");
    target.layoutIncludeSelftourIntroductionTvPactC = Utils.castView(view, R.id.layoutInclude_selftourIntroduction_tv_pactC, "field 'layoutIncludeSelftourIntroductionTvPactC'", TextView.class);
    mPactCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Comment list, show-more link, empty-state text and input box come from the comment section
    // ids; only the show-more text gets a listener.
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.selftourComment_rv_Comment, "field 'mRvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.selftourComment_tv_showMoreComment, "field 'mTvShowMoreComment' and method 'onViewClicked'");
    target.mTvShowMoreComment = Utils.castView(view, R.id.selftourComment_tv_showMoreComment, "field 'mTvShowMoreComment'", TextView.class);
    mShowMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.selftourDetail_banner, "field 'mBanner'", Banner.class);
    target.mTvPageNumber = Utils.findRequiredViewAsType(source, R.id.selftourDetail_tv_pageNumber, "field 'mTvPageNumber'", TextView.class);
    target.mSfComment = Utils.findRequiredViewAsType(source, R.id.selftourComment_layout_sfComment, "field 'mSfComment'", CardView.class);
    target.mCommentTvEmpty = Utils.findRequiredViewAsType(source, R.id.selftourComment_tv_empty, "field 'mCommentTvEmpty'", TextView.class);
    target.mEtSubComment = Utils.findRequiredViewAsType(source, R.id.selftourComment_et_subComment, "field 'mEtSubComment'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can be cleared through it after this.target is nulled; the
    // check makes a second unbind fail fast instead of silently doing nothing.
    SelfTourDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references, so it does not keep
    // the old view hierarchy alive after unbinding.
    target.mToolBar = null;
    target.mCTBLayout = null;
    target.mAppbar = null;
    target.mStytemtoolBar = null;
    target.mInfoTvTitle = null;
    target.mInfoTvStartAddress = null;
    target.mInfoIvIineraryRoute = null;
    target.mInfoTvStopTime = null;
    target.mInfoTvGroupInfoTitle = null;
    target.mInfoTvGroupList = null;
    target.mInfoBtnAddGroup = null;
    target.mTimeLineRvLine = null;
    target.mIvMore = null;
    target.mFlMore = null;
    target.mInfoTvEndAddress = null;
    target.mIntroductionTvGoDate = null;
    target.mIntroductionTvGoAddress = null;
    target.mIntroductionTvEndAddress = null;
    target.mIntroductionTvGroupSize = null;
    target.mIntroductionTvOneManFee = null;
    target.mIntroductionTvFeeDetail = null;
    target.layoutIncludeSelftourIntroductionTvPactA = null;
    target.layoutIncludeSelftourIntroductionTvPactB = null;
    target.layoutIncludeSelftourIntroductionTvPactC = null;
    target.mRvComment = null;
    target.mTvShowMoreComment = null;
    target.mBanner = null;
    target.mTvPageNumber = null;
    target.mSfComment = null;
    target.mCommentTvEmpty = null;
    target.mEtSubComment = null;

    // Each listener captured the activity, so removing it cuts the link from the still-live views
    // back to the activity; each view field is then nulled so this binding object holds no views
    // either.
    mInfoBtnAddGroupView.setOnClickListener(null);
    mInfoBtnAddGroupView = null;
    mFlMoreView.setOnClickListener(null);
    mFlMoreView = null;
    mPactAView.setOnClickListener(null);
    mPactAView = null;
    mPactBView.setOnClickListener(null);
    mPactBView = null;
    mPactCView.setOnClickListener(null);
    mPactCView = null;
    mShowMoreCommentView.setOnClickListener(null);
    mShowMoreCommentView = null;
  }
}
