/*
 * Shows an order that was just placed, read from keyOrder* extras, and lets the user pay for it.
 * The order number stays in mOrderNo, which getOrderNo exposes to the presenter and which pay()
 * gives to PayTypeSelectDialog. The payment parameters that reach onCreateAliPaySuccess and
 * onCreateWxPaySuccess are forwarded to that dialog. When the dialog reports success, a delayed
 * task on mHandler asks the presenter to check the order, and payIsSuccessOver opens the trip
 * detail once the order's status is 1. onDestroy clears mHandler so that a pending check does not
 * run after the screen is gone.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.AlipayBean;
import com.evvinia.tourist.bean.LineOrderBean;
import com.evvinia.tourist.bean.WechatPayBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.PayTypeSelectDialog;
import com.evvinia.tourist.presenter.CommodityPlaceOrderPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.ICommodityPlaceOrderView;

import java.math.BigDecimal;

/**
 * 线路订单支付：显示刚下的订单（keyOrder* 参数），付款走 PayTypeSelectDialog，
 * 支付成功后向服务器确认订单状态，已支付则进入行程详情。
 */
public class CommodityPlaceOrderActivity extends BaseActivity<ICommodityPlaceOrderView, CommodityPlaceOrderPresenter>
        implements ICommodityPlaceOrderView {

    /**
     * 支付回来后稍等再确认，给服务器接收支付通知的时间
     */
    private static final long PAY_CHECK_DELAY = 2500L;

    private CustomToolbar mTitleBar;
    private ImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvBigMan;
    private TextView mTvBoy;
    private TextView mTvStartDate;
    private TextView mTvStartAddress;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvId;
    private TextView mTvOrderNo;
    private TextView mTvFee;

    /**
     * A typed reference to the presenter made in createPresenter, used by the delayed check in
     * pay().
     */
    private CommodityPlaceOrderPresenter mPresenter;
    /**
     * Kept so that later payment callbacks can reach the open dialog. It is null until the first
     * tap on pay, so callbacks that come earlier are dropped.
     */
    private PayTypeSelectDialog.Builder mPayDialog;
    /**
     * Created on the main thread, so the delayed check runs there and can touch views.
     */
    private final Handler mHandler = new Handler();
    /**
     * Stays "" when the intent has no extras. That "" is then what the dialog and getOrderNo
     * receive.
     */
    private String mOrderNo = "";

    @Override
    protected CommodityPlaceOrderPresenter createPresenter() {
        mPresenter = new CommodityPlaceOrderPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_place_order);
        initView();
        initToolBar();
        showOrderInfo();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending check, so hideProgress and payIsSeccuss are not run on a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.commodityPlaceOrder_title_bar);
        mIvCover = findViewById(R.id.commodityPlaceOrder_iv_cover);
        mTvTitle = findViewById(R.id.commodityPlaceOrder_tv_title);
        mTvBigMan = findViewById(R.id.commodityPlaceOrder_tv_bigMan);
        mTvBoy = findViewById(R.id.commodityPlaceOrder_tv_boy);
        mTvStartDate = findViewById(R.id.commodityPlaceOrder_tv_startDate);
        mTvStartAddress = findViewById(R.id.commodityPlaceOrder_tv_startAddress);
        mTvName = findViewById(R.id.commodityPlaceOrder_tv_name);
        mTvPhone = findViewById(R.id.commodityPlaceOrder_tv_phone);
        mTvId = findViewById(R.id.commodityPlaceOrder_tv_id);
        mTvOrderNo = findViewById(R.id.commodityPlaceOrder_tv_orderNo);
        mTvFee = findViewById(R.id.commodityPlaceOrder_tv_fee);
        findViewById(R.id.commodityPlaceOrder_btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void initToolBar() {
        setSupportActionBar(mTitleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleBar.setCenterTitle("订单支付");
        mTitleBar.setCenterSize(17);
        mTitleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mTitleBar.setNavigationIcon(R.drawable.icon_back_black);
        mTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void showOrderInfo() {
        // Without extras the views keep their layout text and mOrderNo stays "".
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras == null) {
            return;
        }
        mOrderNo = extras.getString("keyOrderOrderNo", "");
        Glide.with(this).load(extras.getString("keyOrderCoverImg", "")).into(mIvCover);
        mTvTitle.setText(extras.getString("keyOrderTitle", ""));
        mTvStartDate.setText(extras.getString("keyOrderStartData", ""));
        mTvStartAddress.setText(extras.getString("keyOrderStartAddress", ""));
        int manNum = extras.getInt("keyOrderManNum", 0);
        int boyNum = extras.getInt("keyOrderBoyNum", 0);
        // For example, 2 shows "2 人", while 0 or a missing count shows "无".
        mTvBigMan.setText(manNum > 0 ? (manNum + " 人") : "无");
        mTvBoy.setText(boyNum > 0 ? (boyNum + " 人") : "无");
        mTvName.setText(extras.getString("keyOrderUserName", ""));
        mTvPhone.setText(extras.getString("keyOrderUserPhone", ""));
        mTvId.setText(extras.getString("keyOrderUserId", ""));
        mTvOrderNo.setText(mOrderNo);
        // 金额以 BigDecimal 字符串传入
        BigDecimal fee;
        try {
            // "199.50" gives 199.50. Text that isn't a number, such as "" or "abc", throws
            // NumberFormatException and shows as zero.
            fee = new BigDecimal(extras.getString("keyOrderFee", "0"));
        } catch (NumberFormatException e) {
            fee = BigDecimal.ZERO;
        }
        mTvFee.setText(C_BigDecimalUtils.moneyFormat(fee, true));
    }

    /**
     * 付款弹框（显示即发起微信支付，可改选支付宝）；支付成功后稍等再向服务器确认。
     */
    private void pay() {
        // A new builder is made on each tap and replaces the one stored before, so callbacks go to
        // the newest dialog.
        mPayDialog = new PayTypeSelectDialog.Builder(this)
                .setOrderNo(mOrderNo)
                .setListener(new PayTypeSelectDialog.OnListener() {
                    @Override
                    public void onPaySuccess(BaseDialog dialog) {
                        // The waiting dialog covers the PAY_CHECK_DELAY wait and is closed before
                        // the check starts.
                        showProgress(getLoadingDialog());
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                                // The presenter gets the order to check from getOrderNo.
                                mPresenter.payIsSeccuss();
                            }
                        }, PAY_CHECK_DELAY);
                    }
                });
        mPayDialog.show();
    }

    @Override
    public void onCreateAliPaySuccess(AlipayBean respose) {
        // 支付参数交给付款弹框调起支付宝，结果以 PayEvent 回到弹框
        if (mPayDialog != null) {
            mPayDialog.onCreateAliPaySuccess(respose);
        }
    }

    @Override
    public void onCreateAliPayError(String result) {
        CustomToast.makeText(this, result, 1500L).show();
    }

    @Override
    public void onCreateWxPaySuccess(WechatPayBean respose) {
        if (mPayDialog != null) {
            mPayDialog.onCreateWxPaySuccess(respose);
        }
    }

    @Override
    public void onCreateWxPayError(String result) {
        CustomToast.makeText(this, result, 1500L).show();
    }

    @Override
    public void payIsSuccessOver(LineOrderBean orderBean) {
        // 订单状态 1：已支付
        if (orderBean != null && orderBean.getStatus() == 1) {
            CustomToast.makeText(this, "支付成功", 1500L).show();
            Intent intent = new Intent(this, StrokeDetailActivity.class);
            Bundle bundle = new Bundle();
            // StrokeDetailActivity looks up the order under keyOrderNo. finish() removes this
            // payment page from the back stack.
            bundle.putString("keyOrderNo", mOrderNo);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            CustomToast.makeText(this, "订单尚未支付", 1500L).show();
        }
    }

    @Override
    public void payIsSuccessError(String result) {
        CustomToast.makeText(this, result, 1500L).show();
    }

    @Override
    public void showProgress(String string) {
        showWaitingDialog(string);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getLoadingDialog() {
        // The dialog_tag string is the text shown in the waiting dialog.
        return getString(R.string.dialog_tag);
    }

    @Override
    public String getOrderNo() {
        return mOrderNo;
    }
}
