/*
 * Builds the checkout for goods handed over in the intent. It lists the goods, sums price times
 * quantity for the totals, and asks the presenter for the default delivery address; the user may
 * also pick one from the address book. The pay button validates goods and address, then the
 * presenter creates the order by reading this view's getters. createOrderSuccess stores the order
 * number and opens the pay-type dialog, and later taps reuse that number. A reported payment
 * success starts a delayed server check on mHandler, whose answer either finishes the screen with
 * RESULT_OK or keeps it open for another attempt.
 */
package com.evvinia.tourist.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.shop.ShopDeliveryAddressBean;
import com.evvinia.tourist.bean.shop.ShopDownOrderGoodsBean;
import com.evvinia.tourist.bean.shop.ShopOrderIsPayBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.PayTypeSelectDialog;
import com.evvinia.tourist.presenter.shop.ShopConfirmOrderPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.shop.IShopConfirmOrderView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单：收货地址（默认地址或从地址簿选择）、商品清单与金额，创建订单后选择支付方式付款，
 * 支付结束后向服务器确认订单是否已支付。商品由调用方以 "jumpDataGoodsList" 传入。
 */
public class ShopConfirmOrderActivity extends BaseActivity<IShopConfirmOrderView, ShopConfirmOrderPresenter> implements IShopConfirmOrderView {

    /**
     * Extra key for an ArrayList of parcelable ShopDownOrderGoodsBean; when it is absent or null,
     * the screen keeps an empty goods list and the pay button only shows the no-goods toast.
     */
    public static final String JUMP_DATA_GOODS_LIST = "jumpDataGoodsList";

    /**
     * The payment provider notifies the server a little after the app hears of success, so the
     * check waits this long (as the other pay screens do). The shop order detail and list wait
     * the same before they reload.
     */
    public static final long PAY_CHECK_DELAY = 2500;

    @BindView(R.id.shopConfirmOrder_toolBar)
    CustomToolbar mToolBar;
    @BindView(R.id.shopConfirmOrder_tv_name)
    TextView mTvName;
    @BindView(R.id.shopConfirmOrder_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.shopConfirmOrder_tv_address)
    TextView mTvAddress;
    @BindView(R.id.shopConfirmOrder_iv_right)
    ImageView mIvRight;
    @BindView(R.id.shopConfirmOrder_layout_address)
    ConstraintLayout mLayoutAddress;
    @BindView(R.id.shopConfirmOrder_layout_addressEmpty)
    LinearLayout mLayoutAddressEmpty;
    @BindView(R.id.shopConfirmOrder_rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.shopConfirmOrder_tv_money)
    TextView mTvMoney;
    @BindView(R.id.shopConfirmOrder_tv_yunfei)
    TextView mTvYunfei;
    @BindView(R.id.shopConfirmOrder_tv_payMoney)
    TextView mTvPayMoney;
    @BindView(R.id.shopConfirmOrder_btn_goPay)
    TextView mBtnGoPay;

    /**
     * Assigned in createPresenter; initData calls loadDefaultDeliveryAddress on it, so it must
     * already be set when onCreate reaches initData.
     */
    private ShopConfirmOrderPresenter mPresenter;

    /**
     * Starts empty so the total loop and the isEmpty check in onViewClicked work without an intent
     * list; the adapter and the presenter (through getGoodsList) see this same instance.
     */
    private List<ShopDownOrderGoodsBean> mGoodsList = new ArrayList<>();
    /**
     * The three delivery fields start as "" rather than null because onViewClicked and
     * loadDefaultDeliveryAddressSuccess call isEmpty on mDeliveryAddress; an empty address means
     * none has been chosen yet.
     */
    private String mDeliveryName = "";
    private String mDeliveryPhone = "";
    private String mDeliveryAddress = "";
    /**
     * Set once the order is created; paying again reuses it instead of creating a second order.
     */
    private String mOrderNo;

    /**
     * Carries only the delayed payment check posted in pay(); onDestroy clears it.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected ShopConfirmOrderPresenter createPresenter() {
        mPresenter = new ShopConfirmOrderPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_confirm_order);
        ButterKnife.bind(this);
        initToolBar();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending payment check, so the Runnable cannot hide a dialog or call the
        // presenter for a screen that is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initToolBar() {
        ImmersionBar.setTitleBar(this, mToolBar);
        mToolBar.setCenterTitle("确认订单");
        mToolBar.setCenterSize(17);
        mToolBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mToolBar.setNavigationIcon(R.drawable.icon_back_black);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        // getExtras returns null for an intent started without extras, which is why it is checked
        // as well as the intent.
        if (getIntent() != null && getIntent().getExtras() != null) {
            ArrayList<ShopDownOrderGoodsBean> list = getIntent().getExtras().getParcelableArrayList(JUMP_DATA_GOODS_LIST);
            if (list != null) {
                mGoodsList = list;
            }
        }

        GoodsAdapter adapter = new GoodsAdapter();
        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        mRvGoods.setNestedScrollingEnabled(false);
        mRvGoods.setAdapter(adapter);
        // The adapter gets the very list the totals and getGoodsList use, so all three describe
        // the same goods.
        adapter.setNewData(mGoodsList);

        // 商品金额 = Σ 单价 × 数量；没有运费数据，按包邮计。
        BigDecimal total = BigDecimal.ZERO;
        for (ShopDownOrderGoodsBean bean : mGoodsList) {
            // Example: goods at 12.5 × 2 and 10 × 1 give 25 + 10 = 35, which both the goods line
            // and the amount-to-pay line then show.
            total = C_BigDecimalUtils.add(total, C_BigDecimalUtils.multiply(BigDecimal.valueOf(bean.getPrice()), bean.getNum()));
        }
        mTvMoney.setText("商品金额：" + C_BigDecimalUtils.moneyFormat(total, true));
        mTvYunfei.setText("运费：" + C_BigDecimalUtils.moneyFormat(BigDecimal.ZERO, true));
        mTvPayMoney.setText("实付款：" + C_BigDecimalUtils.moneyFormat(total, true));

        // Until an address is known the "add address" row is shown.
        mLayoutAddress.setVisibility(View.GONE);
        mLayoutAddressEmpty.setVisibility(View.VISIBLE);
        // The answer arrives in loadDefaultDeliveryAddressSuccess, possibly after the user has
        // already picked an address from the book.
        mPresenter.loadDefaultDeliveryAddress();
    }

    private void showAddress(String name, String phone, String address) {
        mDeliveryName = name == null ? "" : name;
        mDeliveryPhone = phone == null ? "" : phone;
        // Not null-checked; both callers pass joinAddress output, which is never null, so the
        // isEmpty checks on this field never meet null.
        mDeliveryAddress = address;
        mTvName.setText(mDeliveryName);
        mTvPhone.setText(mDeliveryPhone);
        mTvAddress.setText(mDeliveryAddress);
        mLayoutAddress.setVisibility(View.VISIBLE);
        mLayoutAddressEmpty.setVisibility(View.GONE);
    }

    private static String joinAddress(String area, String address) {
        // Concatenates with no separator; a null area with address "Room 5" gives "Room 5", and
        // two nulls give "", which the pay button treats as no address.
        return (area == null ? "" : area) + (address == null ? "" : address);
    }

    @OnClick({R.id.shopConfirmOrder_layout_address, R.id.shopConfirmOrder_layout_addressEmpty, R.id.shopConfirmOrder_btn_goPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopConfirmOrder_layout_address:
            case R.id.shopConfirmOrder_layout_addressEmpty:
                selectAddress();
                break;
            case R.id.shopConfirmOrder_btn_goPay:
                // Once an order exists, tapping pay goes straight to payment: goods and address
                // are not checked again, and an address changed afterwards does not reach that
                // order.
                if (mOrderNo != null) {
                    pay();
                } else if (mGoodsList.isEmpty()) {
                    CustomToast.makeText(this, "未选择商品", 1500).show();
                } else if (mDeliveryAddress.isEmpty()) {
                    CustomToast.makeText(this, "请选择收货地址", 1500).show();
                } else {
                    // The presenter reads name, phone, address and goods through the getters below
                    // and answers with createOrderSuccess or createOrderError.
                    mPresenter.createOrder();
                }
                break;
        }
    }

    /**
     * 从收货地址簿选择地址（点击条目即返回）
     */
    private void selectAddress() {
        Intent intent = new Intent(this, ShopDeliveryAddressActivity.class);
        // Makes the address list return at once with the tapped entry instead of staying open.
        intent.putExtra(ShopDeliveryAddressActivity.JUMP_DATA_CLICK_ITEM_IS_EXIT, true);
        startActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // A cancelled pick or a result without extras leaves the current address as it
                // was.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    showAddress(bundle.getString(ShopDeliveryAddressActivity.JUMP_DATA_ADDRESS_NAME),
                            bundle.getString(ShopDeliveryAddressActivity.JUMP_DATA_ADDRESS_PHONE),
                            joinAddress(bundle.getString(ShopDeliveryAddressActivity.JUMP_DATA_ADDRESS_CITY),
                                    bundle.getString(ShopDeliveryAddressActivity.JUMP_DATA_ADDRESS_ADDRESS)));
                }
            }
        });
    }

    /**
     * 付款弹框；支付成功后稍等再向服务器确认订单是否已支付。
     */
    private void pay() {
        new PayTypeSelectDialog.Builder(this)
                .setOrderNo(mOrderNo)
                .setListener(new PayTypeSelectDialog.OnListener() {
                    @Override
                    public void onPaySuccess(BaseDialog dialog) {
                        // The loading dialog covers the whole wait, and it is hidden just before
                        // the query whose answer goes to payIsSuccessOver or payIsSuccessError.
                        showProgress(getLoadingDialog());
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                                mPresenter.payIsSeccuss(mOrderNo);
                            }
                        }, PAY_CHECK_DELAY);
                    }
                })
                .show();
    }

    @Override
    public String getDeliveryAddress() {
        return mDeliveryAddress;
    }

    @Override
    public String getDeliveryName() {
        return mDeliveryName;
    }

    @Override
    public String getDeliveryPhone() {
        return mDeliveryPhone;
    }

    @Override
    public List<ShopDownOrderGoodsBean> getGoodsList() {
        // Hands out the live list, not a copy; whatever the presenter changes here, the adapter
        // and totals also see.
        return mGoodsList;
    }

    @Override
    public void createOrderSuccess(String orderNo) {
        mOrderNo = orderNo;
        // The order exists now (the cart may have changed), whether or not it gets paid here.
        setResult(RESULT_OK);
        // The dialog opens immediately; if the user closes it unpaid, mOrderNo stays set and the
        // next tap reopens payment for the same order.
        pay();
    }

    @Override
    public void createOrderError(String message) {
        // mOrderNo stays null, so the next tap validates again and retries creating the order.
        CustomToast.makeText(this, message, 1500).show();
    }

    @Override
    public void payIsSuccessOver(ShopOrderIsPayBean payBean) {
        // 1 = 已支付；未支付时留在本页，可再次点击去支付。
        if (payBean != null && payBean.getStatus() == 1) {
            ToastUtils.show("支付成功");
            setResult(RESULT_OK);
            // The RESULT_OK set here repeats the one from createOrderSuccess, so the caller sees
            // OK after an order was created whether or not it was paid.
            finish();
        } else {
            CustomToast.makeText(this, "订单未支付", 1500).show();
        }
    }

    @Override
    public void payIsSuccessError(String message) {
        // The screen stays open with mOrderNo kept, so tapping pay reopens the dialog for the same
        // order.
        CustomToast.makeText(this, message, 1500).show();
    }

    @Override
    public void loadDefaultDeliveryAddressSuccess(ShopDeliveryAddressBean.RowsBean rowsBean) {
        // An address the user already picked is kept.
        if (mDeliveryAddress.isEmpty()) {
            // Runs only while no address is set, so a default that arrives late cannot overwrite
            // the user's pick.
            showAddress(rowsBean.getConsignee(), rowsBean.getMobile(), joinAddress(rowsBean.getArea(), rowsBean.getAddress()));
        }
    }

    @Override
    public void showProgress(String content) {
        showWaitingDialog(content);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getLoadingDialog() {
        // This string is the text handed to showWaitingDialog through showProgress while the
        // payment check waits.
        return getString(R.string.dialog_tag);
    }

    /**
     * 订单商品列表：封面、名称、规格、单价与数量
     */
    private static class GoodsAdapter extends BaseQuickAdapter<ShopDownOrderGoodsBean, BaseViewHolder> {

        GoodsAdapter() {
            super(R.layout.item_shop_order_goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopDownOrderGoodsBean item) {
            ImageView cover = helper.getView(R.id.item_shopOrderGoods_iv_cover);
            Glide.with(mContext).load(item.getImg()).into(cover);
            helper.setText(R.id.item_shopOrderGoods_tv_name, item.getName());
            String specs = item.getSpecsList() == null ? "" : item.getSpecsList();
            // Strips single and double quotes and braces, so specs stored as {"color":"red"}
            // display as color:red.
            helper.setText(R.id.item_shopOrderGoods_tv_info, specs.replace("'", "").replace("\"", "").replace("{", "").replace("}", ""));
            // Formats the unit price; the quantity goes in a separate view as "x" followed by the
            // count.
            helper.setText(R.id.item_shopOrderGoods_tv_money, C_BigDecimalUtils.moneyFormat(item.getPrice(), true));
            helper.setText(R.id.item_shopOrderGoods_tv_num, "x" + item.getNum());
        }
    }
}
