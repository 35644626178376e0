/*
 * Wires ShopOrderDetailActivity's fields to its layout: each required view is found under the
 * source view by id, cast to the field's type and stored on the activity. Each order button also
 * keeps its raw view in this object and gets a debouncing listener that forwards to onViewClicked,
 * so the activity tells the buttons apart by view id. unbind reverses both steps, nulling the
 * activity's fields and removing each listener, and may run only once per binding.
 */
package com.evvinia.tourist.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

/**
 * Binds the views of ShopOrderDetailActivity and routes the twelve order action buttons, the pay
 * button among them, to its onViewClicked(View). unbind() clears them again.
 */
public class ShopOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private ShopOrderDetailActivity target;

    /**
     * The clickable views are kept here as well as on the activity, so unbind can still reach them
     * to remove listeners after it has nulled the activity's fields.
     */
    private View viewBtnCancelOrder;
    private View viewBtnCancelSubAsk;
    private View viewBtnCallServer;
    private View viewBtnConfirmReceipt;
    private View viewBtnDeleteOrder;
    private View viewBtnGoAssess;
    private View viewBtnGoodsChangeReturn;
    private View viewBtnGoodsReturn;
    private View viewBtnReBuy;
    private View viewBtnReturnDetail;
    private View viewBtnShowLogistics;
    private View viewBtnGoPay;

    public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target) {
        // Looks views up from the decor view, so setContentView must run before binding, as
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view that contains these ids can serve as source; if a required id is missing, or the
     * view has the wrong class, Utils throws an exception whose message names the field from the
     * description string.
     */
    public ShopOrderDetailActivity_ViewBinding(final ShopOrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn, holding it long enough to cast it, store it and
        // attach its listener.
        View view;
        // Views without a click handler are found and cast in a single call and stored only on the
        // activity; nothing here keeps them.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.shopOrderDetail_toolBar, "field 'mToolBar'", CustomToolbar.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.shopOrderDetail_tv_name, "field 'mTvName'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.shopOrderDetail_tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.shopOrderDetail_tv_orderNo, "field 'mTvOrderNo'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.shopOrderDetail_tv_createTime, "field 'mTvCreateTime'", TextView.class);
        target.mTvEndTotal = Utils.findRequiredViewAsType(source, R.id.shopOrderDetail_tv_endTotal, "field 'mTvEndTotal'", TextView.class);
        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.shopOrderDetail_rv_goods, "field 'mRvGoods'", RecyclerView.class);
        target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.shopOrderDetail_tv_countdown, "field 'mTvCountdown'", TextView.class);
        // Clickable views take two steps: findRequiredView gets the plain View, castView checks it
        // for the typed activity field, and the plain View is kept for the listener.
        view = Utils.findRequiredView(source, R.id.shopOrderDetail_btn_reBuy, "field 'mBtnReBuy' and method 'onViewClicked'");
        target.mBtnReBuy = Utils.castView(view, R.id.shopOrderDetail_btn_reBuy, "field 'mBtnReBuy'", TextView.class);
        viewBtnReBuy = view;
        // ButterKnife's debouncing listeners share one enabled flag, re-enabled by a post to the
        // main looper, so a second click on any of these buttons before that post runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; each listener forwards it unchanged to the same
                // onViewClicked, which branches on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopOrderDetail_btn_confirmReceipt, "field 'mBtnConfirmReceipt' and method 'onViewClicked'");
        target.mBtnConfirmReceipt = Utils.castView(view, R.id.shopOrderDetail_btn_confirmReceipt, "field 'mBtnConfirmReceipt'", TextView.class);
        viewBtnConfirmReceipt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order status text is bound between two buttons but gets no listener, like the other
        // plain views.
        target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.shopOrderDetail_tv_orderStatus, "field 'mTvOrderStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shopOrderDetail_btn_showLogistics, "field 'mBtnShowLogistics' and method 'onViewClicked'");
        target.mBtnShowLogistics = Utils.castView(view, R.id.shopOrderDetail_btn_showLogistics, "field 'mBtnShowLogistics'", TextView.class);
        viewBtnShowLogistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopOrderDetail_btn_returnDetail, "field 'mBtnReturnDetail' and method 'onViewClicked'");
        target.mBtnReturnDetail = Utils.castView(view, R.id.shopOrderDetail_btn_returnDetail, "field 'mBtnReturnDetail'", TextView.class);
        viewBtnReturnDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopOrderDetail_btn_deleteOrder, "field 'mBtnDeleteOrder' and method 'onViewClicked'");
        target.mBtnDeleteOrder = Utils.castView(view, R.id.shopOrderDetail_btn_deleteOrder, "field 'mBtnDeleteOrder'", TextView.class);
        viewBtnDeleteOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopOrderDetail_btn_cancelSubAsk, "field 'mBtnCancelSubAsk' and method 'onViewClicked'");
        target.mBtnCancelSubAsk = Utils.castView(view, R.id.shopOrderDetail_btn_cancelSubAsk, "field 'mBtnCancelSubAsk'", TextView.class);
        viewBtnCancelSubAsk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopOrderDetail_btn_cancelOrder, "field 'mBtnCancelOrder' and method 'onViewClicked'");
        target.mBtnCancelOrder = Utils.castView(view, R.id.shopOrderDetail_btn_cancelOrder, "field 'mBtnCancelOrder'", TextView.class);
        viewBtnCancelOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopOrderDetail_btn_callServer, "field 'mBtnCallServer' and method 'onViewClicked'");
        target.mBtnCallServer = Utils.castView(view, R.id.shopOrderDetail_btn_callServer, "field 'mBtnCallServer'", TextView.class);
        viewBtnCallServer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopOrderDetail_btn_goodsReturn, "field 'mBtnGoodsReturn' and method 'onViewClicked'");
        target.mBtnGoodsReturn = Utils.castView(view, R.id.shopOrderDetail_btn_goodsReturn, "field 'mBtnGoodsReturn'", TextView.class);
        viewBtnGoodsReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopOrderDetail_btn_goodsChangeReturn, "field 'mBtnGoodsChangeReturn' and method 'onViewClicked'");
        target.mBtnGoodsChangeReturn = Utils.castView(view, R.id.shopOrderDetail_btn_goodsChangeReturn, "field 'mBtnGoodsChangeReturn'", TextView.class);
        viewBtnGoodsChangeReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopOrderDetail_btn_goAssess, "field 'mBtnGoAssess' and method 'onViewClicked'");
        target.mBtnGoAssess = Utils.castView(view, R.id.shopOrderDetail_btn_goAssess, "field 'mBtnGoAssess'", TextView.class);
        viewBtnGoAssess = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pay button is bound last, in the same way as the other eleven order buttons.
        view = Utils.findRequiredView(source, R.id.shopOrderDetail_btn_goPay, "field 'mBtnGoPay' and method 'onViewClicked'");
        target.mBtnGoPay = Utils.castView(view, R.id.shopOrderDetail_btn_goPay, "field 'mBtnGoPay'", TextView.class);
        viewBtnGoPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the rest of unbind can
        // still reach the activity.
        ShopOrderDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block, any code in the activity that still touches these fields meets null,
        // so none of it should run after unbind.
        target.mToolBar = null;
        target.mTvName = null;
        target.mTvAddress = null;
        target.mTvOrderNo = null;
        target.mTvCreateTime = null;
        target.mTvEndTotal = null;
        target.mRvGoods = null;
        target.mTvCountdown = null;
        target.mBtnReBuy = null;
        target.mBtnConfirmReceipt = null;
        target.mTvOrderStatus = null;
        target.mBtnShowLogistics = null;
        target.mBtnReturnDetail = null;
        target.mBtnDeleteOrder = null;
        target.mBtnCancelSubAsk = null;
        target.mBtnCancelOrder = null;
        target.mBtnCallServer = null;
        target.mBtnGoodsReturn = null;
        target.mBtnGoodsChangeReturn = null;
        target.mBtnGoAssess = null;
        target.mBtnGoPay = null;

        // Listeners hold the target, so they are removed to let it be collected after unbind.
        viewBtnCancelOrder.setOnClickListener(null);
        // Each saved view is detached only after its listener is removed, and in an order
        // different from the binding order, which does not matter since each view is handled on
        // its own.
        viewBtnCancelOrder = null;
        viewBtnCancelSubAsk.setOnClickListener(null);
        viewBtnCancelSubAsk = null;
        viewBtnCallServer.setOnClickListener(null);
        viewBtnCallServer = null;
        viewBtnConfirmReceipt.setOnClickListener(null);
        viewBtnConfirmReceipt = null;
        viewBtnDeleteOrder.setOnClickListener(null);
        viewBtnDeleteOrder = null;
        viewBtnGoAssess.setOnClickListener(null);
        viewBtnGoAssess = null;
        viewBtnGoodsChangeReturn.setOnClickListener(null);
        viewBtnGoodsChangeReturn = null;
        viewBtnGoodsReturn.setOnClickListener(null);
        viewBtnGoodsReturn = null;
        viewBtnReBuy.setOnClickListener(null);
        viewBtnReBuy = null;
        viewBtnReturnDetail.setOnClickListener(null);
        viewBtnReturnDetail = null;
        viewBtnShowLogistics.setOnClickListener(null);
        viewBtnShowLogistics = null;
        viewBtnGoPay.setOnClickListener(null);
        viewBtnGoPay = null;
    }
}
