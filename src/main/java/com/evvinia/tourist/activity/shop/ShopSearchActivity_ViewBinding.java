/*
 * Binds ShopSearchActivity's annotated view fields to the matching views of its layout, and clears
 * them again. Each field is found by id under a source view and cast to its declared type. The
 * back and search views also get a click listener that forwards to onViewClicked, and they are
 * kept here so unbind can remove those listeners after nulling the fields. A second unbind throws.
 */
package com.evvinia.tourist.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.SearchEditText;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  private View view7f090311;

  private View view7f0904f3;

  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped required view throws IllegalStateException naming the quoted field, so
    // a layout without these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mEtSearch'", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.search_tv, "field 'mTvSearch'", TextView.class);
    view7f0904f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.shopSearch_rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.shopSearch_swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopSearchActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mEtSearch = null;
    target.mTvSearch = null;
    target.toolbar = null;
    target.mRvGoods = null;
    target.mSwipe = null;

    // Listeners are removed last. They capture the activity, so leaving them would keep it
    // reachable from the views.
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
  }
}
