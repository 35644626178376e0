/*
 * Binds the views of a self-tour preview screen to fields on SelfTourPreviewActivity and routes
 * clicks on four of them to its onViewClicked method. The constructor finds each view by id under
 * a root view and assigns it to the activity. It also keeps its own references to the four
 * clickable views so that unbind can later detach their listeners. Construction and unbind form a
 * one-time pair: after unbind, both the activity's view fields and this object's references are
 * null, and a second unbind throws.
 */
package com.evvinia.tourist.activity.selftour;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.youth.banner.Banner;

public class SelfTourPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  private SelfTourPreviewActivity target;

  /**
   * The four clickable views are held here only so unbind can remove their click listeners after
   * the activity's own fields have been nulled.
   */
  private View pactAView;

  private View pactBView;

  private View pactCView;

  private View releaseView;

  public SelfTourPreviewActivity_ViewBinding(SelfTourPreviewActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found; the content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SelfTourPreviewActivity_ViewBinding(final SelfTourPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup searches source for the id and casts the view to the given class; the quoted
    // field name goes into the error raised when the view is absent or of another type, which
    // aborts binding.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.selftourPreview_toolBar, "field 'mToolBar'", CustomToolbar.class);
    target.mInfoTvGroupList = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_tv_groupList, "field 'mInfoTvGroupList'", RecyclerView.class);
    target.mInfoBtnAddGroup = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_btn_addGroup, "field 'mInfoBtnAddGroup'", Button.class);
    target.mTimeLineRvLine = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourTimeLine_rv_line, "field 'mTimeLineRvLine'", RecyclerView.class);
    target.mInfoTvGroupInfoTitle = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_tv_groupInfoTitle, "field 'mInfoTvGroupInfoTitle'", TextView.class);
    target.mInfoTvTitle = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_tv_title, "field 'mInfoTvTitle'", TextView.class);
    target.mInfoTvStartAddress = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_tv_startAddress, "field 'mInfoTvStartAddress'", TextView.class);
    target.mInfoIvIineraryRoute = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_iv_iineraryRoute, "field 'mInfoIvIineraryRoute'", ImageView.class);
    target.mInfoTvStopTime = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_tv_stopTime, "field 'mInfoTvStopTime'", TextView.class);
    target.mInfoTvEndAddress = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourInfo_tv_endAddress, "field 'mInfoTvEndAddress'", TextView.class);
    target.mIntroductionTvGoDate = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourIntroduction_tv_goDate, "field 'mIntroductionTvGoDate'", TextView.class);
    target.mIntroductionTvGoAddress = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourIntroduction_tv_goAddress, "field 'mIntroductionTvGoAddress'", TextView.class);
    target.mIntroductionTvEndAddress = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourIntroduction_tv_endAddress, "field 'mIntroductionTvEndAddress'", TextView.class);
    target.mIntroductionTvGroupSize = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourIntroduction_tv_groupSize, "field 'mIntroductionTvGroupSize'", TextView.class);
    target.mIntroductionTvOneManFee = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourIntroduction_tv_oneManFee, "field 'mIntroductionTvOneManFee'", TextView.class);
    target.mIntroductionTvFeeDetail = Utils.findRequiredViewAsType(source, R.id.layoutInclude_selftourIntroduction_tv_feeDetail, "field 'mIntroductionTvFeeDetail'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.selftourPreview_banner, "field 'mBanner'", Banner.class);
    target.mTvPageNumber = Utils.findRequiredViewAsType(source, R.id.selftourPreview_tv_pageNumber, "field 'mTvPageNumber'", TextView.class);
    // For clickable views, lookup and cast are separate steps so the same view reference can be
    // both stored in pactAView and given a listener. The message names the click method as well,
    // since that binding also depends on the view.
    view = Utils.findRequiredView(source, R.id.layoutInclude_selftourIntroduction_tv_pactA, "field 'layoutIncludeSelftourIntroductionTvPactA' and method 'onViewClicked'");
    target.layoutIncludeSelftourIntroductionTvPactA = Utils.castView(view, R.id.layoutInclude_selftourIntroduction_tv_pactA, "field 'layoutIncludeSelftourIntroductionTvPactA'", TextView.class);
    pactAView = view;
    // All four listeners forward the clicked view to the single onViewClicked method, so the
    // activity must tell the views apart, for example by id. The debouncing base class ignores a
    // click that arrives while an earlier click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutInclude_selftourIntroduction_tv_pactB, "field 'layoutIncludeSelftourIntroductionTvPactB' and method 'onViewClicked'");
    target.layoutIncludeSelftourIntroductionTvPactB = Utils.castView(view, R.id.layoutInclude_selftourIntroduction_tv_pactB, "field 'layoutIncludeSelftourIntroductionTvPactB'", TextView.class);
    pactBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutInclude_selftourIntroduction_tv_pactC, "field 'layoutIncludeSelftourIntroductionTvPactC' and method 'onViewClicked'");
    target.layoutIncludeSelftourIntroductionTvPactC = Utils.castView(view, R.id.layoutInclude_selftourIntroduction_tv_pactC, "field 'layoutIncludeSelftourIntroductionTvPactC'", TextView.class);
    pactCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The release button follows the same pattern as the three pact views: it is stored, cast to
    // Button, and forwarded to the shared handler.
    view = Utils.findRequiredView(source, R.id.selftourPreview_btn_release, "field 'mBtnRelease' and method 'onViewClicked'");
    target.mBtnRelease = Utils.castView(view, R.id.selftourPreview_btn_release, "field 'mBtnRelease'", Button.class);
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfTourPreviewActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing, so callers must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any field is reset, so a later unbind call fails fast at the
    // check above.
    this.target = null;

    // Nulling every bound field lets the activity release its view references once it is torn
    // down.
    target.mToolBar = null;
    target.mInfoTvGroupList = null;
    target.mInfoBtnAddGroup = null;
    target.mTimeLineRvLine = null;
    target.mInfoTvGroupInfoTitle = null;
    target.mInfoTvTitle = null;
    target.mInfoTvStartAddress = null;
    target.mInfoIvIineraryRoute = null;
    target.mInfoTvStopTime = null;
    target.mInfoTvEndAddress = null;
    target.mIntroductionTvGoDate = null;
    target.mIntroductionTvGoAddress = null;
    target.mIntroductionTvEndAddress = null;
    target.mIntroductionTvGroupSize = null;
    target.mIntroductionTvOneManFee = null;
    target.mIntroductionTvFeeDetail = null;
    target.mBanner = null;
    target.mTvPageNumber = null;
    target.layoutIncludeSelftourIntroductionTvPactA = null;
    target.layoutIncludeSelftourIntroductionTvPactB = null;
    target.layoutIncludeSelftourIntroductionTvPactC = null;
    target.mBtnRelease = null;

    // Removing each listener drops the anonymous instance that captures target, so the views stop
    // referencing the activity.
    pactAView.setOnClickListener(null);
    pactAView = null;
    pactBView.setOnClickListener(null);
    pactBView = null;
    pactCView.setOnClickListener(null);
    pactCView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
