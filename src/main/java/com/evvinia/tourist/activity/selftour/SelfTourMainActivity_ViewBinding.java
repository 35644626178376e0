/*
 * Connects SelfTourMainActivity to its layout with ButterKnife's runtime helpers. The constructor
 * looks up each view by resource id, casts it to the field's type and stores it in the activity's
 * fields. Six of those views also get a debouncing click listener that forwards to the activity's
 * single onViewClicked handler. Those six views are kept in this object's own fields so that
 * unbind can detach their listeners after it clears the activity's references. Call unbind once
 * after binding; a second call throws.
 */
package com.evvinia.tourist.activity.selftour;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.SearchEditText;

public class SelfTourMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SelfTourMainActivity target;

  /**
   * Clickable views are kept here, not read back from the activity, because unbind nulls the
   * activity fields before it removes the listeners.
   */
  private View viewFabAddin;

  private View viewIvBack;

  private View viewSearchTv;

  private View viewLlStartAddress;

  private View viewLlEndAddress;

  private View viewLlDate;

  public SelfTourMainActivity_ViewBinding(SelfTourMainActivity target) {
    // The lookups search the whole window, so the activity's content view must already be set;
    // otherwise findRequiredView throws for the first id it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once, and the
   * quoted field description is used in that exception's message.
   */
  public SelfTourMainActivity_ViewBinding(final SelfTourMainActivity target, View source) {
    this.target = target;

    View view;
    target.mRvTourlist = Utils.findRequiredViewAsType(source, R.id.selfTourMain_rv_tourlist, "field 'mRvTourlist'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.selfTourMain_swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    // Clickable views are fetched as a plain View first because the same instance is needed three
    // times: for the cast field, for the listener, and for the field unbind uses.
    view = Utils.findRequiredView(source, R.id.selfTourMain_fab_addin, "field 'mFabAddin' and method 'onViewClicked'");
    target.mFabAddin = Utils.castView(view, R.id.selfTourMain_fab_addin, "field 'mFabAddin'", FloatingActionButton.class);
    viewFabAddin = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same method, which must tell the views apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    target.mTvStartAddress = Utils.findRequiredViewAsType(source, R.id.selfTourMain_tv_startAddress, "field 'mTvStartAddress'", TextView.class);
    target.mTvEndAddress = Utils.findRequiredViewAsType(source, R.id.selfTourMain_tv_endAddress, "field 'mTvEndAddress'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.selfTourMain_tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    viewSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selfTourMain_ll_startAddress, "field 'selfTourMainLlStartAddress' and method 'onViewClicked'");
    target.selfTourMainLlStartAddress = Utils.castView(view, R.id.selfTourMain_ll_startAddress, "field 'selfTourMainLlStartAddress'", LinearLayout.class);
    viewLlStartAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selfTourMain_ll_endAddress, "field 'selfTourMainLlEndAddress' and method 'onViewClicked'");
    target.selfTourMainLlEndAddress = Utils.castView(view, R.id.selfTourMain_ll_endAddress, "field 'selfTourMainLlEndAddress'", LinearLayout.class);
    viewLlEndAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selfTourMain_ll_date, "field 'selfTourMainLlDate' and method 'onViewClicked'");
    target.selfTourMainLlDate = Utils.castView(view, R.id.selfTourMain_ll_date, "field 'selfTourMainLlDate'", LinearLayout.class);
    viewLlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvStartAddress = Utils.findRequiredViewAsType(source, R.id.selfTourMain_iv_startAddress, "field 'mIvStartAddress'", ImageView.class);
    target.mIvEndAddress = Utils.findRequiredViewAsType(source, R.id.selfTourMain_iv_endAddress, "field 'mIvEndAddress'", ImageView.class);
    target.mIvDate = Utils.findRequiredViewAsType(source, R.id.selfTourMain_iv_date, "field 'mIvDate'", ImageView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.selfTourMain_loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SelfTourMainActivity target = this.target;
    // The target is cleared before any other work, so the bindings can be torn down only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree once the bindings
    // are released.
    target.mRvTourlist = null;
    target.mSwipe = null;
    target.mFabAddin = null;
    target.mTvStartAddress = null;
    target.mTvEndAddress = null;
    target.mTvDate = null;
    target.ivBack = null;
    target.searchEt = null;
    target.searchTv = null;
    target.toolbar = null;
    target.selfTourMainLlStartAddress = null;
    target.selfTourMainLlEndAddress = null;
    target.selfTourMainLlDate = null;
    target.mIvStartAddress = null;
    target.mIvEndAddress = null;
    target.mIvDate = null;
    target.mLoading = null;

    // Removing the listeners breaks the link from each view back to the anonymous listener, which
    // captures the activity.
    viewFabAddin.setOnClickListener(null);
    viewFabAddin = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
    viewLlStartAddress.setOnClickListener(null);
    viewLlStartAddress = null;
    viewLlEndAddress.setOnClickListener(null);
    viewLlEndAddress = null;
    viewLlDate.setOnClickListener(null);
    viewLlDate = null;
  }
}
