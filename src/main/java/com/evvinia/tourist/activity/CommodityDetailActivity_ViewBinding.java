/*
 * Looks up the commodity detail screen's views under a root view and stores them in fields of the
 * activity. It also wires five clickable views to the activity's single onViewClicked handler
 * through debouncing listeners. The constructor does every lookup at once. unbind reverses this:
 * it nulls the activity's fields and detaches the listeners from the five views kept in this
 * object's own fields. After construction, unbind can succeed only once per instance, because the
 * first call clears the target reference and any later call throws.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomNestedScrollView;
import com.evvinia.tourist.customview.XCollapsingToolbarLayout;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object calls unbind when the activity's
 * views should be released.
 */
public class CommodityDetailActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until the first unbind, and serves as the flag that tells
     * unbind whether the bindings are already cleared.
     */
    private CommodityDetailActivity target;

    /**
     * The five views that receive click listeners. They are kept here because unbind nulls the
     * activity's fields before it detaches the listeners.
     */
    private View view7f0900e9;
    private View view7f0900d8;
    private View view7f0900dc;
    private View view7f0900e8;
    private View view7f0900d7;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be on
     * the window or the required lookups below will fail.
     */
    public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent under source or the view has the wrong type.
     * The quoted string only names the field for that error message.
     */
    public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.commodityDetail_top_banner, "field 'mTopBanner'", Banner.class);
        // Done as a lookup plus a separate cast because the raw view is also stored in this object
        // and given a click listener.
        view = Utils.findRequiredView(source, R.id.commodityDetail_top_iv_back, "field 'mTopIvBack' and method 'onViewClicked'");
        target.mTopIvBack = Utils.castView(view, R.id.commodityDetail_top_iv_back, "field 'mTopIvBack'", ImageView.class);
        view7f0900e9 = view;
        // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view itself, so onViewClicked has to tell the
                // five sources apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.mTopTvTitle = Utils.findRequiredViewAsType(source, R.id.commodityDetail_top_tv_title, "field 'mTopTvTitle'", TextView.class);
        target.mTopTvFee = Utils.findRequiredViewAsType(source, R.id.commodityDetail_top_tv_fee, "field 'mTopTvFee'", TextView.class);
        target.mTopTvDeparture = Utils.findRequiredViewAsType(source, R.id.commodityDetail_top_tv_departure, "field 'mTopTvDeparture'", TextView.class);
        target.mTopTvPeriod = Utils.findRequiredViewAsType(source, R.id.commodityDetail_top_tv_period, "field 'mTopTvPeriod'", TextView.class);
        // A second back control with the same handler, held separately from the one in the top
        // area.
        view = Utils.findRequiredView(source, R.id.commodityDetail_Bar_iv_back, "field 'mBarIvBack' and method 'onViewClicked'");
        target.mBarIvBack = Utils.castView(view, R.id.commodityDetail_Bar_iv_back, "field 'mBarIvBack'", ImageView.class);
        view7f0900d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.commodityDetail_appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mBottomTvRmb = Utils.findRequiredViewAsType(source, R.id.commodityDetail_bottom_tv_rmb, "field 'mBottomTvRmb'", TextView.class);
        target.mBottomTvFee = Utils.findRequiredViewAsType(source, R.id.commodityDetail_bottom_tv_fee, "field 'mBottomTvFee'", TextView.class);
        // The order button goes through the same shared handler as the back and collect controls.
        view = Utils.findRequiredView(source, R.id.commodityDetail_bottom_btn_nowPlaceAnOrder, "field 'mBottomBtnNowPlaceAnOrder' and method 'onViewClicked'");
        target.mBottomBtnNowPlaceAnOrder = Utils.castView(view, R.id.commodityDetail_bottom_btn_nowPlaceAnOrder, "field 'mBottomBtnNowPlaceAnOrder'", Button.class);
        view7f0900dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.commodityDetail_bottom_bar, "field 'mBottomBar'", ConstraintLayout.class);
        // The three tab radio buttons and their group are only bound here. Any checked-change
        // handling must be set up by the activity.
        target.commodityDetailTabRbFeatures = Utils.findRequiredViewAsType(source, R.id.commodityDetail_tab_rb_features, "field 'commodityDetailTabRbFeatures'", RadioButton.class);
        target.commodityDetailTabRbDetail = Utils.findRequiredViewAsType(source, R.id.commodityDetail_tab_rb_detail, "field 'commodityDetailTabRbDetail'", RadioButton.class);
        target.commodityDetailTabRbNotice = Utils.findRequiredViewAsType(source, R.id.commodityDetail_tab_rb_notice, "field 'commodityDetailTabRbNotice'", RadioButton.class);
        target.commodityDetailTabRgYpe = Utils.findRequiredViewAsType(source, R.id.commodityDetail_tab_rg_ype, "field 'commodityDetailTabRgYpe'", RadioGroup.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.commodityDetail_scrollView, "field 'mScrollView'", CustomNestedScrollView.class);
        target.layoutCommodityFeaturesContent = Utils.findRequiredViewAsType(source, R.id.layout_commodityFeatures_content, "field 'layoutCommodityFeaturesContent'", LinearLayout.class);
        target.layoutCommodityDetailContent = Utils.findRequiredViewAsType(source, R.id.layout_commodityDetail_content, "field 'layoutCommodityDetailContent'", LinearLayout.class);
        target.layoutCommodityNoticeContent = Utils.findRequiredViewAsType(source, R.id.layout_commodityNotice_content, "field 'layoutCommodityNoticeContent'", LinearLayout.class);
        target.mScrollViewLayout = Utils.findRequiredViewAsType(source, R.id.commodityDetail_scrollView_layout, "field 'mScrollViewLayout'", LinearLayout.class);
        target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.commodityDetail_layout_tab, "field 'mLayoutTab'", ConstraintLayout.class);
        target.layoutCommodityDetailRvItinerary = Utils.findRequiredViewAsType(source, R.id.layout_commodityDetail_rv_itinerary, "field 'layoutCommodityDetailRvItinerary'", RecyclerView.class);
        target.commodityDetailTopTvBannerSize = Utils.findRequiredViewAsType(source, R.id.commodityDetail_top_tv_bannerSize, "field 'commodityDetailTopTvBannerSize'", TextView.class);
        // Both collect CheckBoxes are bound without listeners. Taps are caught by the FrameLayout
        // containers bound below.
        target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.commodityDetail_top_iv_collect, "field 'mIvCollect'", CheckBox.class);
        target.mBarIvCollect = Utils.findRequiredViewAsType(source, R.id.commodityDetail_Bar_iv_collect, "field 'mBarIvCollect'", CheckBox.class);
        // The top collect container receives its click listener here, and its CheckBox from the
        // earlier lookup gets none.
        view = Utils.findRequiredView(source, R.id.commodityDetail_top_fl_collect, "field 'commodityDetailTopFlCollect' and method 'onViewClicked'");
        target.commodityDetailTopFlCollect = Utils.castView(view, R.id.commodityDetail_top_fl_collect, "field 'commodityDetailTopFlCollect'", FrameLayout.class);
        view7f0900e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the collect container in the bar area, which also routes to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.commodityDetail_Bar_fl_collect, "field 'commodityDetailBarFlCollect' and method 'onViewClicked'");
        target.commodityDetailBarFlCollect = Utils.castView(view, R.id.commodityDetail_Bar_fl_collect, "field 'commodityDetailBarFlCollect'", FrameLayout.class);
        view7f0900d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commodityDetailTopLayout = Utils.findRequiredViewAsType(source, R.id.commodityDetail_top_layout, "field 'commodityDetailTopLayout'", XCollapsingToolbarLayout.class);
        // This field is typed as a Toolbar, so the view under this id must be a Toolbar or the
        // lookup throws.
        target.commodityDetailVTopNull = Utils.findRequiredViewAsType(source, R.id.commodityDetail_v_topNull, "field 'commodityDetailVTopNull'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the activity can still be reached
        // for the nulling below.
        CommodityDetailActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that the clearing takes effect before any of the nulling steps below
        // run.
        this.target = null;

        // Nulling each bound field drops the activity's references into the view tree, so those
        // views can be collected even if the activity object lives longer.
        target.mTopBanner = null;
        target.mTopIvBack = null;
        target.mTopTvTitle = null;
        target.mTopTvFee = null;
        target.mTopTvDeparture = null;
        target.mTopTvPeriod = null;
        target.mBarIvBack = null;
        target.mAppBarLayout = null;
        target.mBottomTvRmb = null;
        target.mBottomTvFee = null;
        target.mBottomBtnNowPlaceAnOrder = null;
        target.mBottomBar = null;
        target.commodityDetailTabRbFeatures = null;
        target.commodityDetailTabRbDetail = null;
        target.commodityDetailTabRbNotice = null;
        target.commodityDetailTabRgYpe = null;
        target.mScrollView = null;
        target.layoutCommodityFeaturesContent = null;
        target.layoutCommodityDetailContent = null;
        target.layoutCommodityNoticeContent = null;
        target.mScrollViewLayout = null;
        target.mLayoutTab = null;
        target.layoutCommodityDetailRvItinerary = null;
        target.commodityDetailTopTvBannerSize = null;
        target.mIvCollect = null;
        target.mBarIvCollect = null;
        target.commodityDetailTopFlCollect = null;
        target.commodityDetailBarFlCollect = null;
        target.commodityDetailTopLayout = null;
        target.commodityDetailVTopNull = null;

        // Listeners are removed through this object's own fields because the activity's matching
        // fields were nulled just above. Each anonymous listener captures target, so leaving it
        // attached would keep the activity reachable from the view.
        view7f0900e9.setOnClickListener(null);
        view7f0900e9 = null;
        view7f0900d8.setOnClickListener(null);
        view7f0900d8 = null;
        view7f0900dc.setOnClickListener(null);
        view7f0900dc = null;
        view7f0900e8.setOnClickListener(null);
        view7f0900e8 = null;
        view7f0900d7.setOnClickListener(null);
        view7f0900d7 = null;
    }
}
