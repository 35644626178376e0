/*
 * Binds the views of an order-assessment screen to fields of the given activity, and clears them
 * again. Construction looks up each view by id under a source view, casts it to the field's type
 * and stores it on the target. It also attaches a debouncing click handler to the submit button
 * that forwards to the activity's onViewClicked. unbind undoes this once: it drops the target
 * reference, nulls every bound field and removes the button's listener.
 */
package com.evvinia.tourist.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class ShopOrderAssessSubActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared, which is how a second unbind
   * is detected.
   */
  private ShopOrderAssessSubActivity target;

  /**
   * Kept so unbind can still detach the click listener after target.mBtnSub has been nulled.
   */
  private View btnSubView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public ShopOrderAssessSubActivity_ViewBinding(ShopOrderAssessSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws IllegalStateException, naming the field in its message, if
   * the id is absent under source or the view is of another type. A layout missing any of these
   * ids therefore fails here rather than later.
   */
  public ShopOrderAssessSubActivity_ViewBinding(final ShopOrderAssessSubActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_toolBar, "field 'mToolBar'", CustomToolbar.class);
    target.mIvGoodsCover = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_iv_goodsCover, "field 'mIvGoodsCover'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_tv_goodsName, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsSku = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_tv_goodsSku, "field 'mTvGoodsSku'", TextView.class);
    target.mTvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_tv_goodsMoney, "field 'mTvGoodsMoney'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_tv_goodsNum, "field 'mTvGoodsNum'", TextView.class);
    target.mTitleStar = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_title_star, "field 'mTitleStar'", TextView.class);
    target.mEtAssess = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_et_assess, "field 'mEtAssess'", EditText.class);
    target.mTvAssessSize = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_tv_assessSize, "field 'mTvAssessSize'", TextView.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_rv_images, "field 'mRvImages'", RecyclerView.class);
    // Looked up once as a plain View because it serves both as the cast mBtnSub field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.shopOrderAssessSub_btn_sub, "field 'mBtnSub' and method 'onViewClicked'");
    target.mBtnSub = Utils.castView(view, R.id.shopOrderAssessSub_btn_sub, "field 'mBtnSub'", TextView.class);
    btnSubView = view;
    // DebouncingOnClickListener ignores clicks arriving before the previous click's posted reset
    // runs, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLayoutInput = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_layout_input, "field 'mLayoutInput'", ConstraintLayout.class);
    target.mTvOverStar = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_tv_over_star, "field 'mTvOverStar'", TextView.class);
    target.mTvOverTime = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_tv_over_time, "field 'mTvOverTime'", TextView.class);
    target.mTvOverContent = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_tv_over_content, "field 'mTvOverContent'", TextView.class);
    target.mRvOverImgs = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_rv_over_imgs, "field 'mRvOverImgs'", RecyclerView.class);
    target.mLayoutOver = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_layout_over, "field 'mLayoutOver'", LinearLayout.class);
    target.mBarStar = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_bar_star, "field 'mBarStar'", SimpleRatingBar.class);
    target.mTvStarTxt = Utils.findRequiredViewAsType(source, R.id.shopOrderAssessSub_tv_starTxt, "field 'mTvStarTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderAssessSubActivity target = this.target;
    // A second call throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIvGoodsCover = null;
    target.mTvGoodsName = null;
    target.mTvGoodsSku = null;
    target.mTvGoodsMoney = null;
    target.mTvGoodsNum = null;
    target.mTitleStar = null;
    target.mEtAssess = null;
    target.mTvAssessSize = null;
    target.mRvImages = null;
    target.mBtnSub = null;
    target.mLayoutInput = null;
    target.mTvOverStar = null;
    target.mTvOverTime = null;
    target.mTvOverContent = null;
    target.mRvOverImgs = null;
    target.mLayoutOver = null;
    target.mBarStar = null;
    target.mTvStarTxt = null;

    // Removing the listener drops the anonymous handler's reference to target, so the button no
    // longer keeps the activity reachable.
    btnSubView.setOnClickListener(null);
    btnSubView = null;
  }
}
