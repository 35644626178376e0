/*
 * Binds the two BaseEditText fields, the like and collect images, the send control and a
 * background LinearLayout of VideoCommentActivity. Clicks on like, collect and send are routed to
 * onViewClicked. unbind nulls the fields, removes the three listeners and throws if called twice.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.BaseEditText;

public class VideoCommentActivity_ViewBinding implements Unbinder {
  private VideoCommentActivity target;

  private View likeClickView;

  private View collectClickView;

  private View sendClickView;

  public VideoCommentActivity_ViewBinding(VideoCommentActivity target) {
    // The single-argument form searches the window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public VideoCommentActivity_ViewBinding(final VideoCommentActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if an id is missing or has another view type, so the layout
    // must contain all six views.
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", BaseEditText.class);
    view = Utils.findRequiredView(source, R.id.likeIv, "field 'likeIv' and method 'onViewClicked'");
    target.likeIv = Utils.castView(view, R.id.likeIv, "field 'likeIv'", ImageView.class);
    likeClickView = view;
    // Debounced, so repeated taps made before the first click is handled reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectIv, "field 'collectIv' and method 'onViewClicked'");
    target.collectIv = Utils.castView(view, R.id.collectIv, "field 'collectIv'", ImageView.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.circlecommentEt = Utils.findRequiredViewAsType(source, R.id.circlecommentEt, "field 'circlecommentEt'", BaseEditText.class);
    view = Utils.findRequiredView(source, R.id.sendcommentIv, "field 'sendcommentIv' and method 'onViewClicked'");
    // The send control is bound as a TextView and shares onViewClicked with the two images.
    target.sendcommentIv = Utils.castView(view, R.id.sendcommentIv, "field 'sendcommentIv'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_background_ll = Utils.findRequiredViewAsType(source, R.id.ll_background_ll, "field 'll_background_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoCommentActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the click views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleEt = null;
    target.likeIv = null;
    target.collectIv = null;
    target.circlecommentEt = null;
    target.sendcommentIv = null;
    target.ll_background_ll = null;

    // Removing the listeners drops their captured reference to the activity.
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
