/*
 * Binds the scenic homepage screen's views into fields of a ScenicHomepageActivity and sends
 * clicks on four of them to that activity's onViewClicked(View), which tells them apart by the
 * view it is passed. The constructor looks up every view under one root view. Each clickable view
 * is also kept in its own field so that unbind can later detach its listener. unbind clears the
 * activity's view fields and those four listeners, and it may run only once per binder.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.XCollapsingToolbarLayout;

public class ScenicHomepageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is null afterwards, which is how a repeat unbind is
     * detected.
     */
    private ScenicHomepageActivity target;

    /**
     * Clickable views kept only so unbind can remove the listeners set on them; each matches one
     * setOnClickListener call in the constructor.
     */
    private View view7f090312;
    private View view7f0904cd;
    private View view7f0904d9;
    private View view7f0904d1;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set, or every required lookup fails.
     */
    public ScenicHomepageActivity_ViewBinding(ScenicHomepageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
     * absent under source or the view has another class, so a layout change that drops or retypes
     * one of these views fails at bind time rather than as a later null field.
     */
    public ScenicHomepageActivity_ViewBinding(final ScenicHomepageActivity target, View source) {
        this.target = target;

        // Reused for each view that also gets a click listener: the raw view is found, cast for
        // the field, kept for unbind, then wired.
        View view;
        target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
        target.scenicHomePageIvHead = Utils.findRequiredViewAsType(source, R.id.scenicHomePage_iv_head, "field 'scenicHomePageIvHead'", ImageView.class);
        target.scenicHomePageTvName = Utils.findRequiredViewAsType(source, R.id.scenicHomePage_tv_name, "field 'scenicHomePageTvName'", TextView.class);
        target.scenicHomePageTvAddress = Utils.findRequiredViewAsType(source, R.id.scenicHomePage_tv_address, "field 'scenicHomePageTvAddress'", TextView.class);
        target.scenicHomePageTvContent = Utils.findRequiredViewAsType(source, R.id.scenicHomePage_tv_content, "field 'scenicHomePageTvContent'", TextView.class);
        target.scenicHomePageTvSizeSubscribe = Utils.findRequiredViewAsType(source, R.id.scenicHomePage_tv_sizeSubscribe, "field 'scenicHomePageTvSizeSubscribe'", TextView.class);
        target.scenicHomePageTvSizeLike = Utils.findRequiredViewAsType(source, R.id.scenicHomePage_tv_sizeLike, "field 'scenicHomePageTvSizeLike'", TextView.class);
        target.scenicHomePageTvSizeCollect = Utils.findRequiredViewAsType(source, R.id.scenicHomePage_tv_sizeCollect, "field 'scenicHomePageTvSizeCollect'", TextView.class);
        target.llViewHeader = Utils.findRequiredViewAsType(source, R.id.ll_view_header, "field 'llViewHeader'", LinearLayout.class);
        // The description names both the field and the method, so a failed lookup reports every
        // binding that depends on this id.
        view = Utils.findRequiredView(source, R.id.iv_back_topic, "field 'ivBackTopic' and method 'onViewClicked'");
        target.ivBackTopic = Utils.castView(view, R.id.iv_back_topic, "field 'ivBackTopic'", ImageView.class);
        view7f090312 = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding the
        // click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTopic = Utils.findRequiredViewAsType(source, R.id.toolbar_topic, "field 'toolbarTopic'", CustomToolbar.class);
        target.toolbarLayoutTopic = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_topic, "field 'toolbarLayoutTopic'", XCollapsingToolbarLayout.class);
        target.appBarTopic = Utils.findRequiredViewAsType(source, R.id.app_bar_topic, "field 'appBarTopic'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.scenicHomePageIvBackground = Utils.findRequiredViewAsType(source, R.id.scenicHomePage_iv_background, "field 'scenicHomePageIvBackground'", ImageView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.scenicHomePageTvEmpty = Utils.findRequiredViewAsType(source, R.id.scenicHomePage_tv_empty, "field 'scenicHomePageTvEmpty'", TextView.class);
        // Header subscribe view; the toolbar has a second subscribe view further down that is
        // wired to the same handler.
        view = Utils.findRequiredView(source, R.id.scenicHomePage_cb_subscribe, "field 'scenicHomePageCbSubscribe' and method 'onViewClicked'");
        target.scenicHomePageCbSubscribe = Utils.castView(view, R.id.scenicHomePage_cb_subscribe, "field 'scenicHomePageCbSubscribe'", ImageView.class);
        view7f0904cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scenicHomePage_tv_showAll, "field 'scenicHomePageTvShowAll' and method 'onViewClicked'");
        target.scenicHomePageTvShowAll = Utils.castView(view, R.id.scenicHomePage_tv_showAll, "field 'scenicHomePageTvShowAll'", TextView.class);
        view7f0904d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scenicHomePageToolBarIvHead = Utils.findRequiredViewAsType(source, R.id.scenicHomePage_toolBar_iv_head, "field 'scenicHomePageToolBarIvHead'", ImageView.class);
        target.scenicHomePageToolBarTvName = Utils.findRequiredViewAsType(source, R.id.scenicHomePage_toolBar_tv_name, "field 'scenicHomePageToolBarTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.scenicHomePage_toolBar_iv_subscribe, "field 'scenicHomePageToolBarIvSubscribe' and method 'onViewClicked'");
        target.scenicHomePageToolBarIvSubscribe = Utils.castView(view, R.id.scenicHomePage_toolBar_iv_subscribe, "field 'scenicHomePageToolBarIvSubscribe'", ImageView.class);
        view7f0904d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scenicHomePageToolBarLlInfo = Utils.findRequiredViewAsType(source, R.id.scenicHomePage_toolBar_ll_info, "field 'scenicHomePageToolBarLlInfo'", LinearLayout.class);
        // Bound as a plain View, so no cast is made and any view class is accepted for this id.
        target.scenicHomePageToolBarVLine = Utils.findRequiredView(source, R.id.scenicHomePage_toolBar_v_line, "field 'scenicHomePageToolBarVLine'");
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field before anything else makes a second call throw
        // instead of clearing everything again.
        ScenicHomepageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the activity release the view tree; any activity code
        // that touches these fields afterwards gets null.
        target.rlBackground = null;
        target.scenicHomePageIvHead = null;
        target.scenicHomePageTvName = null;
        target.scenicHomePageTvAddress = null;
        target.scenicHomePageTvContent = null;
        target.scenicHomePageTvSizeSubscribe = null;
        target.scenicHomePageTvSizeLike = null;
        target.scenicHomePageTvSizeCollect = null;
        target.llViewHeader = null;
        target.ivBackTopic = null;
        target.toolbarTopic = null;
        target.toolbarLayoutTopic = null;
        target.appBarTopic = null;
        target.recyclerView = null;
        target.scenicHomePageIvBackground = null;
        target.swipe = null;
        target.scenicHomePageTvEmpty = null;
        target.scenicHomePageCbSubscribe = null;
        target.scenicHomePageTvShowAll = null;
        target.scenicHomePageToolBarIvHead = null;
        target.scenicHomePageToolBarTvName = null;
        target.scenicHomePageToolBarIvSubscribe = null;
        target.scenicHomePageToolBarLlInfo = null;
        target.scenicHomePageToolBarVLine = null;

        // Listeners are removed from the kept views because each anonymous listener holds the
        // activity; the kept references are then dropped too.
        view7f090312.setOnClickListener(null);
        view7f090312 = null;
        view7f0904cd.setOnClickListener(null);
        view7f0904cd = null;
        view7f0904d9.setOnClickListener(null);
        view7f0904d9 = null;
        view7f0904d1.setOnClickListener(null);
        view7f0904d1 = null;
    }
}
