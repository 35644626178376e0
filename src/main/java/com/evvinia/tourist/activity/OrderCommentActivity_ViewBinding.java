/*
 * Connects an OrderCommentActivity to the views in its layout. The two-argument constructor looks
 * up each required view by id under a source view, casts it to the field's type and stores it on
 * the activity. It also sends taps on the submit text view to onViewClicked. unbind undoes all of
 * this, clearing every field and the click listener, and it can succeed only once per binding.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.NiceImageView;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity, and doubles as the "still bound" flag that unbind checks and clears.
   */
  private OrderCommentActivity target;

  /**
   * Kept only so unbind can detach the click listener that the constructor attaches to this view.
   */
  private View tvSubmitView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs, or every required lookup fails.
   */
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when no view has this id; the found view
    // is cast separately because it is also needed for the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // A DebouncingOnClickListener ignores further clicks until the current click has been handled,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each findRequiredViewAsType looks up and casts in one step, failing with the field
    // description if the view is missing or has an incompatible type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CustomToolbar.class);
    target.ivScenicIcon = Utils.findRequiredViewAsType(source, R.id.iv_scenic_icon, "field 'ivScenicIcon'", NiceImageView.class);
    target.tvScenicIcon = Utils.findRequiredViewAsType(source, R.id.tv_scenic_icon, "field 'tvScenicIcon'", TextView.class);
    target.tvTravelDate = Utils.findRequiredViewAsType(source, R.id.tv_travel_date, "field 'tvTravelDate'", TextView.class);
    target.tvTicketMoney = Utils.findRequiredViewAsType(source, R.id.tv_ticket_money, "field 'tvTicketMoney'", TextView.class);
    target.tvTicketCount = Utils.findRequiredViewAsType(source, R.id.tv_ticket_count, "field 'tvTicketCount'", TextView.class);
    target.ibMore = Utils.findRequiredViewAsType(source, R.id.ib_more, "field 'ibMore'", ImageView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.rlUnpaid = Utils.findRequiredViewAsType(source, R.id.rl_unpaid, "field 'rlUnpaid'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rbSc = Utils.findRequiredViewAsType(source, R.id.rb_sc, "field 'rbSc'", RatingBar.class);
    target.rbPlay = Utils.findRequiredViewAsType(source, R.id.rb_play, "field 'rbPlay'", RatingBar.class);
    target.rbTicket = Utils.findRequiredViewAsType(source, R.id.rb_ticket, "field 'rbTicket'", RatingBar.class);
    target.rbPrice = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'rbPrice'", RatingBar.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.rbService = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'rbService'", RatingBar.class);
  }

  @Override
  public void unbind() {
    OrderCommentActivity target = this.target;
    // A second call finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.titleBar = null;
    target.ivScenicIcon = null;
    target.tvScenicIcon = null;
    target.tvTravelDate = null;
    target.tvTicketMoney = null;
    target.tvTicketCount = null;
    target.ibMore = null;
    target.tvTotalMoney = null;
    target.rlUnpaid = null;
    target.etContent = null;
    target.rvImage = null;
    target.rbSc = null;
    target.rbPlay = null;
    target.rbTicket = null;
    target.rbPrice = null;
    target.tvTicket = null;
    target.rbService = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
