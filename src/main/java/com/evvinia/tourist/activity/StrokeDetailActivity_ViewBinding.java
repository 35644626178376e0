/*
 * Wires a StrokeDetailActivity to its layout by looking up each view by resource id, casting it
 * and storing it in the activity's fields. The cancel and call views also get click listeners, and
 * both listeners forward to target.onViewClicked. unbind reverses all of this by clearing the
 * fields and removing the two listeners. A second call to unbind throws. The class keeps the
 * target and the two clickable views so that unbind can still reach them after binding.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class StrokeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind reads it to detect a repeated call.
   */
  private StrokeDetailActivity target;

  /**
   * Keeps the cancel view so unbind can remove its listener. It is null after unbind.
   */
  private View view2131166007;

  /**
   * Keeps the call view so unbind can remove its listener. It is null after unbind.
   */
  private View view2131166003;

  /**
   * Binds against the window's decor view, so the content view must already be set. Otherwise the
   * required lookups below would not find the ids and would throw.
   */
  public StrokeDetailActivity_ViewBinding(StrokeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes Utils throw, with the
   * quoted field description in its message. The layout therefore has to contain all of these ids.
   */
  public StrokeDetailActivity_ViewBinding(final StrokeDetailActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views, which need both the raw View (to hold the listener) and
    // the cast field.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.StrokeDetail_title_bar, "field 'mTitleBar'", CustomToolbar.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.strokeDetail_iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStartDateTitle = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_startDateTitle, "field 'mTvStartDateTitle'", TextView.class);
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_startDate, "field 'mTvStartDate'", TextView.class);
    target.mTvStartAddressTitle = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_startAddressTitle, "field 'mTvStartAddressTitle'", TextView.class);
    target.mTvStartAddress = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_startAddress, "field 'mTvStartAddress'", TextView.class);
    target.mTvBigManTitle = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_bigManTitle, "field 'mTvBigManTitle'", TextView.class);
    target.mTvBigMan = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_bigMan, "field 'mTvBigMan'", TextView.class);
    target.mTvBoyTitle = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_boyTitle, "field 'mTvBoyTitle'", TextView.class);
    target.mTvBoy = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_boy, "field 'mTvBoy'", TextView.class);
    target.mTvLianxiren = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_lianxiren, "field 'mTvLianxiren'", TextView.class);
    target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_nameTitle, "field 'mTvNameTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_phoneTitle, "field 'mTvPhoneTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvIdTitle = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_idTitle, "field 'mTvIdTitle'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_id, "field 'mTvId'", TextView.class);
    target.mTvDingdan = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_dingdan, "field 'mTvDingdan'", TextView.class);
    target.mTvOrderNumTitle = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_orderNumTitle, "field 'mTvOrderNumTitle'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_orderNum, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderTimeTitle = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_orderTimeTitle, "field 'mTvOrderTimeTitle'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_orderTime, "field 'mTvOrderTime'", TextView.class);
    target.mTvPayTimeTitle = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_payTimeTitle, "field 'mTvPayTimeTitle'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_payTime, "field 'mTvPayTime'", TextView.class);
    target.mTvPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_payTypeTitle, "field 'mTvPayTypeTitle'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_payType, "field 'mTvPayType'", TextView.class);
    target.mTvPayFeeTitle = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_payFeeTitle, "field 'mTvPayFeeTitle'", TextView.class);
    target.mTvPayFee = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_payFee, "field 'mTvPayFee'", TextView.class);
    // The cancel view is looked up untyped first and cast afterwards, so the same View reference
    // can be given a listener and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.strokeDetail_tv_cancelStroke, "field 'strokeDetailTvCancelStroke' and method 'onViewClicked'");
    target.strokeDetailTvCancelStroke = Utils.castView(view, R.id.strokeDetail_tv_cancelStroke, "field 'strokeDetailTvCancelStroke'", TextView.class);
    // Stored so that unbind can clear this listener later.
    view2131166007 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onViewClicked, so the activity has to tell them apart
        // by the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // The call view follows the same steps as the cancel view: untyped lookup, cast, keep the
    // reference, then add a debounced listener.
    view = Utils.findRequiredView(source, R.id.strokeDetail_tv_callServer, "field 'strokeDetailTvCallServer' and method 'onViewClicked'");
    target.strokeDetailTvCallServer = Utils.castView(view, R.id.strokeDetail_tv_callServer, "field 'strokeDetailTvCallServer'", TextView.class);
    view2131166003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two line views are bound as plain View, with no cast.
    target.strokeDetailVLine1 = Utils.findRequiredView(source, R.id.strokeDetail_v_line1, "field 'strokeDetailVLine1'");
    target.strokeDetailVLine2 = Utils.findRequiredView(source, R.id.strokeDetail_v_line2, "field 'strokeDetailVLine2'");
    target.strokeDetailTvStatusTitle = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_statusTitle, "field 'strokeDetailTvStatusTitle'", TextView.class);
    target.strokeDetailTvStatus = Utils.findRequiredViewAsType(source, R.id.strokeDetail_tv_status, "field 'strokeDetailTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before the field is cleared, so the lines below can still null the
    // activity's fields.
    StrokeDetailActivity target = this.target;
    // A binding can be cleared only once; the null target marks it as already used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views it was bound to.
    target.mTitleBar = null;
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvStartDateTitle = null;
    target.mTvStartDate = null;
    target.mTvStartAddressTitle = null;
    target.mTvStartAddress = null;
    target.mTvBigManTitle = null;
    target.mTvBigMan = null;
    target.mTvBoyTitle = null;
    target.mTvBoy = null;
    target.mTvLianxiren = null;
    target.mTvNameTitle = null;
    target.mTvName = null;
    target.mTvPhoneTitle = null;
    target.mTvPhone = null;
    target.mTvIdTitle = null;
    target.mTvId = null;
    target.mTvDingdan = null;
    target.mTvOrderNumTitle = null;
    target.mTvOrderNum = null;
    target.mTvOrderTimeTitle = null;
    target.mTvOrderTime = null;
    target.mTvPayTimeTitle = null;
    target.mTvPayTime = null;
    target.mTvPayTypeTitle = null;
    target.mTvPayType = null;
    target.mTvPayFeeTitle = null;
    target.mTvPayFee = null;
    target.strokeDetailTvCancelStroke = null;
    target.strokeDetailTvCallServer = null;
    target.strokeDetailVLine1 = null;
    target.strokeDetailVLine2 = null;
    target.strokeDetailTvStatusTitle = null;
    target.strokeDetailTvStatus = null;

    // The listeners are removed before the references are dropped. Each anonymous listener
    // captures target, so the views would otherwise keep the activity reachable.
    view2131166007.setOnClickListener(null);
    view2131166007 = null;
    view2131166003.setOnClickListener(null);
    view2131166003 = null;
  }
}
