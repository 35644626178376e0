/*
 * Wires the views of a StrokeCancelActivity layout into that activity's fields and sends clicks on
 * three of them to its onViewClicked, then undoes all of it in unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches the given root.
 * Each required view is looked up by id, and the lookup fails if the view is missing or has the
 * wrong type. The three clickable views are also kept in this object's own fields, so unbind can
 * remove their listeners after the activity's fields are nulled. unbind may run only once per
 * binding.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class StrokeCancelActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind treats null
   * as the sign that it has already run.
   */
  private StrokeCancelActivity target;

  /**
   * Held only so unbind can detach the click listener from the unsubscribe-notice view. The next
   * two fields do the same for the refund-cause view and the submit button.
   */
  private View view7f09066d;

  private View view7f090664;

  private View view7f09065d;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs or every required lookup fails.
   */
  public StrokeCancelActivity_ViewBinding(StrokeCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StrokeCancelActivity_ViewBinding(final StrokeCancelActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class. The quoted string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.StrokeCancel_title_bar, "field 'mTitleBar'", CustomToolbar.class);
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.strokeCancel_tv_orderTitle, "field 'mTvOrderTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.strokeCancel_iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.strokeCancel_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStartDateTitle = Utils.findRequiredViewAsType(source, R.id.strokeCancel_tv_startDateTitle, "field 'mTvStartDateTitle'", TextView.class);
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.strokeCancel_tv_startDate, "field 'mTvStartDate'", TextView.class);
    target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.strokeCancel_tv_nameTitle, "field 'mTvNameTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.strokeCancel_tv_name, "field 'mTvName'", TextView.class);
    // For the clickable views, lookup and cast are split so the raw View can be stored for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.strokeCancel_tv_unsubscribeNotice, "field 'mTvUnsubscribeNotice' and method 'onViewClicked'");
    target.mTvUnsubscribeNotice = Utils.castView(view, R.id.strokeCancel_tv_unsubscribeNotice, "field 'mTvUnsubscribeNotice'", TextView.class);
    view7f09066d = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. Each of the three listeners passes
    // the clicked view on, so the activity's single onViewClicked can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider lines are bound as plain View with no cast, so any view type under that id is
    // accepted.
    target.mVLine1 = Utils.findRequiredView(source, R.id.strokeCancel_v_line1, "field 'mVLine1'");
    target.mTvTuikuanshenqing = Utils.findRequiredViewAsType(source, R.id.strokeCancel_tv_tuikuanshenqing, "field 'mTvTuikuanshenqing'", TextView.class);
    target.mTvRefundMoneyTitle = Utils.findRequiredViewAsType(source, R.id.strokeCancel_tv_refundMoneyTitle, "field 'mTvRefundMoneyTitle'", TextView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.strokeCancel_tv_refundMoney, "field 'mTvRefundMoney'", TextView.class);
    target.mTvRefundCauseTitle = Utils.findRequiredViewAsType(source, R.id.strokeCancel_tv_refundCauseTitle, "field 'mTvRefundCauseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.strokeCancel_tv_refundCause, "field 'mTvRefundCause' and method 'onViewClicked'");
    target.mTvRefundCause = Utils.castView(view, R.id.strokeCancel_tv_refundCause, "field 'mTvRefundCause'", TextView.class);
    view7f090664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRefundImgTitle = Utils.findRequiredViewAsType(source, R.id.strokeCancel_tv_refundImgTitle, "field 'mTvRefundImgTitle'", TextView.class);
    target.mRvRefundImg = Utils.findRequiredViewAsType(source, R.id.strokeCancel_rv_refundImg, "field 'mRvRefundImg'", RecyclerView.class);
    target.mVLine2 = Utils.findRequiredView(source, R.id.strokeCancel_v_line2, "field 'mVLine2'");
    target.mEtRefundWhy = Utils.findRequiredViewAsType(source, R.id.strokeCancel_et_refundWhy, "field 'mEtRefundWhy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.strokeCancel_btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.strokeCancel_btn_submit, "field 'mBtnSubmit'", Button.class);
    view7f09065d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local and nulls it first, so a second call throws instead of touching
    // views that were already cleared.
    StrokeCancelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvOrderTitle = null;
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvStartDateTitle = null;
    target.mTvStartDate = null;
    target.mTvNameTitle = null;
    target.mTvName = null;
    target.mTvUnsubscribeNotice = null;
    target.mVLine1 = null;
    target.mTvTuikuanshenqing = null;
    target.mTvRefundMoneyTitle = null;
    target.mTvRefundMoney = null;
    target.mTvRefundCauseTitle = null;
    target.mTvRefundCause = null;
    target.mTvRefundImgTitle = null;
    target.mRvRefundImg = null;
    target.mVLine2 = null;
    target.mEtRefundWhy = null;
    target.mBtnSubmit = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target. After this the views no longer keep the activity reachable.
    view7f09066d.setOnClickListener(null);
    view7f09066d = null;
    view7f090664.setOnClickListener(null);
    view7f090664 = null;
    view7f09065d.setOnClickListener(null);
    view7f09065d = null;
  }
}
