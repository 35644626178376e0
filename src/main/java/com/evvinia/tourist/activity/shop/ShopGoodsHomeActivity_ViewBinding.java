/*
 * Connects ShopGoodsHomeActivity's annotated fields to the views in a root view and sends five
 * buttons' clicks to its onViewClicked. The one-argument constructor uses the window's decor view
 * as the root. The two-argument constructor looks up each id, casts it to the field's type and
 * wraps click handling in DebouncingOnClickListener. It keeps its own references to the five
 * clickable views so unbind can detach their listeners after it has nulled the activity's fields.
 * unbind works once; a second call throws.
 */
package com.evvinia.tourist.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.XCollapsingToolbarLayout;
import com.youth.banner.Banner;

public class ShopGoodsHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private ShopGoodsHomeActivity target;

    public ShopGoodsHomeActivity_ViewBinding(ShopGoodsHomeActivity target) {
        // The decor view lets every id be found anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public ShopGoodsHomeActivity_ViewBinding(ShopGoodsHomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name in its message if the id is
        // missing or the view is of another type.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.shopGoodsHome_banner, "field 'mBanner'", Banner.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.shopGoodsHome_toolBar, "field 'mToolBar'", Toolbar.class);
        target.mCtbLayout = Utils.findRequiredViewAsType(source, R.id.shopGoodsHome_ctbLayout, "field 'mCtbLayout'", XCollapsingToolbarLayout.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.shopGoodsHome_appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.shopGoodsHome_tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvSales = Utils.findRequiredViewAsType(source, R.id.shopGoodsHome_tv_sales, "field 'mTvSales'", TextView.class);
        target.mTvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.shopGoodsHome_tv_goodsInfo, "field 'mTvGoodsInfo'", TextView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.shopGoodsHome_tv_goodsName, "field 'mTvGoodsName'", TextView.class);
        target.mRvAssess = Utils.findRequiredViewAsType(source, R.id.shopGoodsHome_rv_assess, "field 'mRvAssess'", RecyclerView.class);

        // The description names both the field and the click method, because this one view serves
        // both.
        View moreAssessView = Utils.findRequiredView(source, R.id.shopGoodsHome_btn_moreAssess, "field 'shopGoodsHomeBtnMoreAssess' and method 'onViewClicked'");
        target.shopGoodsHomeBtnMoreAssess = Utils.castView(moreAssessView, R.id.shopGoodsHome_btn_moreAssess, "field 'shopGoodsHomeBtnMoreAssess'", TextView.class);
        // Stored here so unbind can still reach the view after the activity's field is nulled.
        viewMoreAssess = moreAssessView;
        // Debouncing drops clicks that follow too closely; every button forwards to the single
        // onViewClicked, which switches on the view id.
        moreAssessView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View serverView = Utils.findRequiredView(source, R.id.shopGoodsHome_btn_server, "field 'shopGoodsHomeBtnServer' and method 'onViewClicked'");
        target.shopGoodsHomeBtnServer = Utils.castView(serverView, R.id.shopGoodsHome_btn_server, "field 'shopGoodsHomeBtnServer'", TextView.class);
        viewServer = serverView;
        serverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The cart button is cast to ImageView to match its field, while the other buttons are
        // TextViews.
        View buyCarView = Utils.findRequiredView(source, R.id.shopGoodsHome_btn_buyCar, "field 'shopGoodsHomeBtnBuyCar' and method 'onViewClicked'");
        target.shopGoodsHomeBtnBuyCar = Utils.castView(buyCarView, R.id.shopGoodsHome_btn_buyCar, "field 'shopGoodsHomeBtnBuyCar'", ImageView.class);
        viewBuyCar = buyCarView;
        buyCarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View nowBuyView = Utils.findRequiredView(source, R.id.shopGoodsHome_btn_nowBuy, "field 'shopGoodsHomeBtnNowBuy' and method 'onViewClicked'");
        target.shopGoodsHomeBtnNowBuy = Utils.castView(nowBuyView, R.id.shopGoodsHome_btn_nowBuy, "field 'shopGoodsHomeBtnNowBuy'", TextView.class);
        viewNowBuy = nowBuyView;
        nowBuyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mLayoutGoodsContent = Utils.findRequiredViewAsType(source, R.id.shopGoodsHome_layout_goodsContent, "field 'mLayoutGoodsContent'", LinearLayout.class);

        // The back icon goes through the same onViewClicked path, which finishes the activity for
        // it.
        View backView = Utils.findRequiredView(source, R.id.shopGoodsHome_iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(backView, R.id.shopGoodsHome_iv_back, "field 'mIvBack'", ImageView.class);
        viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Only the field is bound; the collect button's click listener is set in the activity's
        // initView.
        target.mBarCollect = Utils.findRequiredViewAsType(source, R.id.playVideo_bar_collect, "field 'mBarCollect'", ShineButton.class);

        target.mLayoutAssessEmpty = Utils.findRequiredViewAsType(source, R.id.shopGoodsHome_layout_assessEmpty, "field 'mLayoutAssessEmpty'", TextView.class);
        target.mLayoutAssess = Utils.findRequiredViewAsType(source, R.id.shopGoodsHome_layout_assess, "field 'mLayoutAssess'", LinearLayout.class);
    }

    /**
     * Kept apart from the activity's fields, which unbind nulls first, so the listener removal
     * below still has the views.
     */
    private View viewMoreAssess;
    private View viewServer;
    private View viewBuyCar;
    private View viewNowBuy;
    private View viewBack;

    @Override
    public void unbind() {
        ShopGoodsHomeActivity target = this.target;
        // This guard makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so a repeated call fails at the guard above.
        this.target = null;

        target.mBanner = null;
        target.mToolBar = null;
        target.mCtbLayout = null;
        target.mAppbar = null;
        target.mTvMoney = null;
        target.mTvSales = null;
        target.mTvGoodsInfo = null;
        target.mTvGoodsName = null;
        target.mRvAssess = null;
        target.shopGoodsHomeBtnMoreAssess = null;
        target.shopGoodsHomeBtnServer = null;
        target.shopGoodsHomeBtnBuyCar = null;
        target.shopGoodsHomeBtnNowBuy = null;
        target.mLayoutGoodsContent = null;
        target.mIvBack = null;
        target.mBarCollect = null;
        target.mLayoutAssessEmpty = null;
        target.mLayoutAssess = null;

        // Each listener holds the activity, so detaching them stops the views from keeping it
        // reachable.
        viewMoreAssess.setOnClickListener(null);
        viewMoreAssess = null;
        viewServer.setOnClickListener(null);
        viewServer = null;
        viewBuyCar.setOnClickListener(null);
        viewBuyCar = null;
        viewNowBuy.setOnClickListener(null);
        viewNowBuy = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
