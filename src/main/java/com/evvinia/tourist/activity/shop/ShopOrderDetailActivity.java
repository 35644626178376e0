/*
 * Shows one shop order: it reads the order id from the launching intent, asks the presenter to
 * load the order, and renders contacts, goods, totals and the status-dependent action buttons from
 * the returned bean. Each action either calls the presenter directly or opens another screen whose
 * OK result makes this screen set its own RESULT_OK and reload. Unpaid orders with a closing time
 * get a repeating countdown that, on reaching zero, marks the bean cancelled locally and
 * re-renders. The loaded bean, the timer and the handler are shared across the callbacks, so a
 * reload always replaces the bean and restarts or stops the countdown.
 */
package com.evvinia.tourist.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.shop.ShopOrderGoodsAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.shop.ShopDownOrderGoodsBean;
import com.evvinia.tourist.bean.shop.ShopOrderDetailBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.MessageDialog;
import com.evvinia.tourist.dialog.newdialog.PayTypeSelectDialog;
import com.evvinia.tourist.dialog.newdialog.SelectDialog;
import com.evvinia.tourist.presenter.shop.ShopOrderDetailPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.RxTimerUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.view.shop.IShopOrderDetailView;

/**
 * 购物订单详情
 */
public class ShopOrderDetailActivity extends BaseActivity<IShopOrderDetailView, ShopOrderDetailPresenter> implements IShopOrderDetailView {
    //上级界面传入的需求参数
    public static final String JUMP_DATA_ORDER_ID = "jumpDataOrderID";
    public static final String JUMP_DATA_REFUND_TYPE = "jumpDataRefundType";
    public static final String JUMP_DATA_ORDER_GOODS_MONEY = "jumpDataOrderGoodsMoney";
    public static final String JUMP_DATA_ORDER_GOODS_INFO = "jumpDataOrderGoodsInfo";
    @BindView(R.id.shopOrderDetail_toolBar)
    CustomToolbar mToolBar;
    @BindView(R.id.shopOrderDetail_tv_name)
    TextView mTvName;
    @BindView(R.id.shopOrderDetail_tv_address)
    TextView mTvAddress;
    @BindView(R.id.shopOrderDetail_tv_orderNo)
    TextView mTvOrderNo;
    @BindView(R.id.shopOrderDetail_tv_createTime)
    TextView mTvCreateTime;
    @BindView(R.id.shopOrderDetail_tv_endTotal)
    TextView mTvEndTotal;
    @BindView(R.id.shopOrderDetail_rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.shopOrderDetail_tv_countdown)
    TextView mTvCountdown;
    @BindView(R.id.shopOrderDetail_btn_reBuy)
    TextView mBtnReBuy;
    @BindView(R.id.shopOrderDetail_btn_confirmReceipt)
    TextView mBtnConfirmReceipt;
    @BindView(R.id.shopOrderDetail_tv_orderStatus)
    TextView mTvOrderStatus;
    @BindView(R.id.shopOrderDetail_btn_showLogistics)
    TextView mBtnShowLogistics;
    @BindView(R.id.shopOrderDetail_btn_returnDetail)
    TextView mBtnReturnDetail;
    @BindView(R.id.shopOrderDetail_btn_deleteOrder)
    TextView mBtnDeleteOrder;
    @BindView(R.id.shopOrderDetail_btn_cancelSubAsk)
    TextView mBtnCancelSubAsk;
    @BindView(R.id.shopOrderDetail_btn_cancelOrder)
    TextView mBtnCancelOrder;
    @BindView(R.id.shopOrderDetail_btn_callServer)
    TextView mBtnCallServer;
    @BindView(R.id.shopOrderDetail_btn_goodsReturn)
    TextView mBtnGoodsReturn;
    @BindView(R.id.shopOrderDetail_btn_goodsChangeReturn)
    TextView mBtnGoodsChangeReturn;
    @BindView(R.id.shopOrderDetail_btn_goAssess)
    TextView mBtnGoAssess;
    @BindView(R.id.shopOrderDetail_btn_goPay)
    TextView mBtnGoPay;
    /**
     * Kept from createPresenter so every action and reload goes through the same presenter
     * instance.
     */
    private ShopOrderDetailPresenter mPresenter;
    private ShopOrderGoodsAdapter mAdapter;
    private String mOrderId;//订单id
    private RxTimerUtils mRxTimers;
    /**
     * Holds the most recent order from loadOrderDetailDataSuccess; it is null until the first load
     * returns, and the click handlers and dialogs read status, prices and goods from it.
     */
    private ShopOrderDetailBean mOrderDetailBean;
    /**
     * Posts the delayed reload after payment; onDestroy clears its queue so that reload cannot run
     * on a destroyed screen.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected ShopOrderDetailPresenter createPresenter() {
        // The assignment keeps a typed reference while also handing the presenter to the base
        // class.
        return mPresenter = new ShopOrderDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_detail);
        ButterKnife.bind(this);
        // initView runs before initData because the first load result calls mRxTimers.cancel(), so
        // the timer object must already exist.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Drops any reload still pending from pay(), then stops the countdown so its ticks no
        // longer touch the views.
        mHandler.removeCallbacksAndMessages(null);
        if (mRxTimers != null) {
            mRxTimers.cancel();
            mRxTimers = null;
        }
        super.onDestroy();
    }

    private void initView() {
        initTooleBar();
        initAdapter();
        // These two start hidden until data arrives; orderStatusToView later decides every
        // button's visibility from the status.
        mBtnReBuy.setVisibility(View.GONE);
        mBtnConfirmReceipt.setVisibility(View.GONE);
        mRxTimers = new RxTimerUtils();
    }

    private void initTooleBar() {
        ImmersionBar.setTitleBar(this, mToolBar);
        // The toolbar title comes from the activity's own title rather than from the loaded order.
        mToolBar.setCenterTitle(getTitle());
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

    private void initAdapter() {
        mAdapter = new ShopOrderGoodsAdapter();
        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        mRvGoods.setAdapter(mAdapter);
    }

    private void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // With extras present but no id the id becomes an empty string; with no extras at all
            // it stays null.
            mOrderId = getIntent().getExtras().getString(JUMP_DATA_ORDER_ID, "");
        }
        // loadOrderDetailData takes no arguments; the id is available through getOrderId(), which
        // this class implements for the view interface.
        mPresenter.loadOrderDetailData();
    }

    @OnClick({R.id.shopOrderDetail_btn_cancelOrder, R.id.shopOrderDetail_btn_cancelSubAsk, R.id.shopOrderDetail_btn_callServer, R.id.shopOrderDetail_btn_confirmReceipt, R.id.shopOrderDetail_btn_deleteOrder, R.id.shopOrderDetail_btn_goAssess, R.id.shopOrderDetail_btn_goodsChangeReturn, R.id.shopOrderDetail_btn_goodsReturn, R.id.shopOrderDetail_btn_reBuy, R.id.shopOrderDetail_btn_returnDetail, R.id.shopOrderDetail_btn_showLogistics, R.id.shopOrderDetail_btn_goPay})
    public void onViewClicked(View view) {
        // Apart from logistics, the buttons routed here are made visible only by
        // orderStatusToView, which runs after a bean has been loaded.
        switch (view.getId()) {
            case R.id.shopOrderDetail_btn_showLogistics:
                startActivity(ShopLogisticsInfoActivity.class);
                break;
            case R.id.shopOrderDetail_btn_reBuy:
                // Rebuy and assess act on the first goods line only, so an order with several
                // lines re-adds or rates just the first one.
                if (mOrderDetailBean != null && mOrderDetailBean.getTouristGoodsOrderList() != null && mOrderDetailBean.getTouristGoodsOrderList().size() > 0) {
                    ShopOrderDetailBean.TouristGoodsOrderListBean goodsChildBean = mOrderDetailBean.getTouristGoodsOrderList().get(0);
                    mPresenter.reBuy(goodsChildBean.getGoodsId(), goodsChildBean.getGoodsSkuId());
                }
                break;
            case R.id.shopOrderDetail_btn_returnDetail:
                enterReturnDetail();
                break;
            case R.id.shopOrderDetail_btn_deleteOrder:
                deleteOrder();
                break;
            case R.id.shopOrderDetail_btn_cancelSubAsk:
                cancelSubAsk();
                break;
            case R.id.shopOrderDetail_btn_cancelOrder:
                enterOrderCancel();
                break;
            case R.id.shopOrderDetail_btn_goodsReturn:
                enterGoodsBack();
                break;
            case R.id.shopOrderDetail_btn_goodsChangeReturn:
                goodsChangeReturn();
                break;
            case R.id.shopOrderDetail_btn_confirmReceipt:
                // The presenter is expected to report back through confirmReceiptSuccess or
                // confirmReceiptError.
                mPresenter.confirmReceipt();
                break;
            case R.id.shopOrderDetail_btn_goAssess:
                if (mOrderDetailBean != null && mOrderDetailBean.getTouristGoodsOrderList() != null && mOrderDetailBean.getTouristGoodsOrderList().size() > 0) {
                    enterAssessSub(mOrderDetailBean.getTouristGoodsOrderList().get(0));
                }
                break;
            case R.id.shopOrderDetail_btn_goPay:
                if (mOrderDetailBean != null) {
                    pay();
                }
                break;
        }
    }

    /**
     * Builds a goods summary from one order line and opens the rating screen with the order id; if
     * that screen returns OK, this screen reports OK to its own caller and reloads the order.
     */
    public void enterAssessSub(ShopOrderDetailBean.TouristGoodsOrderListBean goodsChildBean) {
        ShopDownOrderGoodsBean downOrderGoodsBean = new ShopDownOrderGoodsBean();
        downOrderGoodsBean.setGoodsId(goodsChildBean.getGoodsId());
        downOrderGoodsBean.setGoodsSkuId(goodsChildBean.getGoodsSkuId());
        downOrderGoodsBean.setImg(goodsChildBean.getImg());
        downOrderGoodsBean.setName(goodsChildBean.getName());
        // The review text starts empty for the rating screen to fill in.
        downOrderGoodsBean.setContent("");
        downOrderGoodsBean.setSpecsList(goodsChildBean.getSpecsList());
        downOrderGoodsBean.setNum(goodsChildBean.getNum());//购买数量
        // The line's total price, not its unit price, is passed as a double; for example a line of
        // 2 items at 15.50 passes 31.0.
        downOrderGoodsBean.setPrice(goodsChildBean.getTotalPrice().doubleValue());

        Intent intent = new Intent(this, ShopOrderAssessSubActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(JUMP_DATA_ORDER_ID, getOrderId());
        bundle.putParcelable(JUMP_DATA_ORDER_GOODS_INFO, downOrderGoodsBean);
        intent.putExtras(bundle);

        startActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(RESULT_OK);
                    mPresenter.loadOrderDetailData();
                }
            }
        });
    }

    /**
     * 付款弹框；支付成功后稍等再重新加载详情，显示服务器上的订单状态。
     */
    private void pay() {
        // The dialog is keyed by the order number, not the order id.
        new PayTypeSelectDialog.Builder(this)
                .setOrderNo(mOrderDetailBean.getOrderNo())
                .setListener(new PayTypeSelectDialog.OnListener() {
                    @Override
                    public void onPaySuccess(BaseDialog dialog) {
                        // The wait dialog stays up until the delayed reload is started, covering
                        // the gap before the server shows the new status.
                        showProgress(getLoadingDialog());
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                                // RESULT_OK tells the opening screen the order changed, even if
                                // the user then leaves before the reload finishes.
                                setResult(RESULT_OK);
                                mPresenter.loadOrderDetailData();
                            }
                        }, ShopConfirmOrderActivity.PAY_CHECK_DELAY);
                    }
                })
                .show();
    }

    //取消申请
    private void cancelSubAsk() {
        new MessageDialog.Builder(ShopOrderDetailActivity.this)
                // 设置标题
                .setTitle("提示")
                .setContext("您确定要撤销申请么？")
                .setListener(new MessageDialog.Builder.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The current status is sent along with the id, since the same button
                        // withdraws both refund requests (status 2) and exchange requests (status
                        // 12).
                        mPresenter.cancelSubAsk(mOrderId, mOrderDetailBean.getStatus());
                    }
                })
                .show();
    }

    //取消订单
    private void enterOrderCancel() {
        // The same screen serves both the cancel button at status 0 and the refund button at
        // status 1, since both labels sit on mBtnCancelOrder.
        Intent intent = new Intent(this, ShopOrderSubCancelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(JUMP_DATA_ORDER_ID, getOrderId());
        intent.putExtras(bundle);

        startActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(RESULT_OK);
                    mPresenter.loadOrderDetailData();
                }
            }
        });
    }

    private void goodsChangeReturn() {
        new SelectDialog.Builder(this)
                .setList("我要退货", "我要换货")
                .setListener(new SelectDialog.Builder.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String data, int position) {
                        // Positions follow the setList order: 0 opens the return request, 1 the
                        // exchange request; any other position does nothing.
                        switch (position) {
                            case 0:
                                //退货
                                enterGoodsBack();
                                break;
                            case 1:
                                //换货
                                enterGoodsChange();
                                break;
                        }
                    }
                })
                .show();
    }

    //退货申请
    private void enterGoodsBack() {
        Intent intent = new Intent(this, ShopOrderGoodsBackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(JUMP_DATA_ORDER_ID, getOrderId());
        // The order total is passed preformatted as a money string for the return form.
        bundle.putString(JUMP_DATA_ORDER_GOODS_MONEY, C_BigDecimalUtils.moneyFormat(mOrderDetailBean.getTotalPrice(), true));
        intent.putExtras(bundle);
        startActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(RESULT_OK);
                    mPresenter.loadOrderDetailData();
                }
            }
        });
    }

    //换货申请
    private void enterGoodsChange() {
        Intent intent = new Intent(this, ShopOrderGoodsChangeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(JUMP_DATA_ORDER_ID, getOrderId());
        intent.putExtras(bundle);
        startActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(RESULT_OK);
                    mPresenter.loadOrderDetailData();
                }
            }
        });
    }

    //退款/退货 详情页
    private void enterReturnDetail() {
        // Statuses 2, 5 and 6 are refund states and give type 1; every other status gives type 2.
        // Since orderStatusToView shows this button only at status 5, a tap from the screen yields
        // type 1.
        int refundType;
        if (mOrderDetailBean.getStatus() == 2
                || mOrderDetailBean.getStatus() == 5
                || mOrderDetailBean.getStatus() == 6) {
            //订单申请退款
            refundType = 1;
        } else {
            //订单申请退货
            refundType = 2;
        }

        Intent intent = new Intent(this, ShopRefundOrderDetailBackActivity.class);
        Bundle bundle = new Bundle();
        // The key here is the literal with lowercase "Id", not JUMP_DATA_ORDER_ID, and the value
        // is the bean's id rather than mOrderId, so the receiving screen must read this exact key.
        bundle.putString("jumpDataOrderId", mOrderDetailBean.getId());
        bundle.putInt(JUMP_DATA_REFUND_TYPE, refundType);
        intent.putExtras(bundle);
        startActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(RESULT_OK);
                    mPresenter.loadOrderDetailData();
                }
            }
        });
    }

    //删除订单
    private void deleteOrder() {
        new MessageDialog.Builder(ShopOrderDetailActivity.this)
                // 设置标题
                .setTitle("提示")
                .setContext("您确定要删除此订单么？")
                .setListener(new MessageDialog.Builder.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // No id is passed; the presenter works on the order of this screen and
                        // answers through deleteOrderSuccess or deleteOrderError.
                        mPresenter.deleteOrder();
                    }
                })
                .show();
    }

    @Override
    public String getLoadingDialog() {
        // The tag string identifies the wait dialog for showProgress and the base class's
        // waiting-dialog calls.
        return getString(R.string.dialog_tag);
    }

    @Override
    public void showProgress(String dialogTag) {
        showWaitingDialog(dialogTag);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    /**
     * Hides the countdown and all twelve action buttons first and then shows only those for the
     * given status, so a reload never leaves buttons from an earlier status visible. The countdown
     * is shown again only by noPayTimeShow.
     */
    private void orderStatusToView(int status) {
        String statusStr;
        mTvCountdown.setVisibility(View.GONE);
        mBtnReturnDetail.setVisibility(View.GONE);
        mBtnDeleteOrder.setVisibility(View.GONE);
        mBtnCancelSubAsk.setVisibility(View.GONE);
        mBtnCancelOrder.setVisibility(View.GONE);
        mBtnCallServer.setVisibility(View.GONE);
        mBtnReBuy.setVisibility(View.GONE);
        mBtnConfirmReceipt.setVisibility(View.GONE);
        mBtnGoodsReturn.setVisibility(View.GONE);
        mBtnGoodsChangeReturn.setVisibility(View.GONE);
        mBtnGoAssess.setVisibility(View.GONE);
        mBtnGoPay.setVisibility(View.GONE);

        switch (status) {
            case 0://等待付款
                mBtnCancelOrder.setVisibility(View.VISIBLE);//取消订单
                // The same button is labelled per status because it is shared by status 0 and
                // status 1.
                mBtnCancelOrder.setText("取消订单");
                mBtnGoPay.setVisibility(View.VISIBLE);
                statusStr = "等待付款";
                break;
            case 1://待发货
                mBtnReBuy.setVisibility(View.VISIBLE);
                mBtnCancelOrder.setVisibility(View.VISIBLE);
                mBtnCancelOrder.setText("退款");
                statusStr = "等待发货";
                break;
            case 2://申请退款
                mBtnCancelSubAsk.setVisibility(View.VISIBLE);//撤销申请
                mBtnCallServer.setVisibility(View.VISIBLE);//联系客服
                statusStr = "申请退款";
                break;
            case 3://同意退款
                mBtnCallServer.setVisibility(View.VISIBLE);
                statusStr = "同意退款";
                break;
            case 4://拒绝退款
                mBtnCallServer.setVisibility(View.VISIBLE);
                statusStr = "拒绝退款";
                break;
            case 5://退款成功
                mBtnReturnDetail.setVisibility(View.VISIBLE);
                mBtnDeleteOrder.setVisibility(View.VISIBLE);
                statusStr = "退款成功";
                break;
            case 6://退款失败
                mBtnCallServer.setVisibility(View.VISIBLE);
                statusStr = "退款失败";
                break;
            case 7://待收货
                mBtnGoodsReturn.setVisibility(View.VISIBLE);
                mBtnReBuy.setVisibility(View.VISIBLE);
                mBtnConfirmReceipt.setVisibility(View.VISIBLE);
                statusStr = "等待收货";
                break;
            case 8://已完成 未评价
                mBtnReBuy.setVisibility(View.VISIBLE);
                mBtnGoAssess.setVisibility(View.VISIBLE);
                mBtnGoodsChangeReturn.setVisibility(View.VISIBLE);
                // Statuses 8 and 9 show the same label; only 8 still offers the rating button.
                statusStr = "交易完成";
                break;
            case 9://已完成 已评价
                mBtnReBuy.setVisibility(View.VISIBLE);
                mBtnGoodsChangeReturn.setVisibility(View.VISIBLE);
                statusStr = "交易完成";
                break;
            case 10://已取消
                mBtnReBuy.setVisibility(View.VISIBLE);
                statusStr = "已取消";
                break;
            case 11://用户发货中
                mBtnCallServer.setVisibility(View.VISIBLE);
                statusStr = "用户发货中";
                break;
            case 12://申请换货
                mBtnCancelSubAsk.setVisibility(View.VISIBLE);
                mBtnCallServer.setVisibility(View.VISIBLE);
                statusStr = "申请换货";
                break;
            case 13://同意换货
                mBtnCallServer.setVisibility(View.VISIBLE);
                statusStr = "同意换货";
                break;
            case 14://拒绝换货
                mBtnCallServer.setVisibility(View.VISIBLE);
                statusStr = "拒绝换货";
                break;
            case 15://换货待收货
                // Statuses 15, 16 and 19 show only the label, with every action button left
                // hidden.
                statusStr = "换货待收货";
                break;
            case 16://待发新货
                statusStr = "待发新货";
                break;
            case 17://商家发货
                mBtnCallServer.setVisibility(View.VISIBLE);
                statusStr = "商家发货";
                break;
            case 18://换货完成
                mBtnReBuy.setVisibility(View.VISIBLE);
                mBtnCallServer.setVisibility(View.VISIBLE);
                statusStr = "换货完成";
                break;
            case 19://取消退款
                statusStr = "取消退款";
                break;
            default:
                // Any code outside 0 to 19 gets this label and no buttons.
                statusStr = "未知状态";
                break;
        }
        mTvOrderStatus.setText(statusStr);
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public void loadOrderDetailDataSuccess(ShopOrderDetailBean orderDetailBean) {
        // Stored first because orderStatusToView and the countdown read the bean's status and
        // closing time.
        mOrderDetailBean = orderDetailBean;
        orderStatusToView(mOrderDetailBean.getStatus());
        // Name and phone are joined with four spaces on one line.
        mTvName.setText(orderDetailBean.getContactsName() + "    " + orderDetailBean.getContactsPhone());
        mTvAddress.setText(orderDetailBean.getContactsAddress());
        // Replaces the adapter's list with this order's goods lines each time the order loads.
        mAdapter.setNewData(orderDetailBean.getTouristGoodsOrderList());

        mTvOrderNo.setText("订单编号：" + orderDetailBean.getOrderNo());
        // createTime is treated as a timestamp and converted to a date string.
        mTvCreateTime.setText("下单时间：" + TimeUntils.stampToDate(orderDetailBean.getCreateTime()));
        mTvEndTotal.setText("合计：" + C_BigDecimalUtils.moneyFormat(orderDetailBean.getTotalPrice(), true));

        if (mOrderDetailBean != null) {
            // Cancels any earlier interval on every load, so repeated loads don't stack several
            // timers on the same views and an order that is no longer unpaid stops counting down.
            mRxTimers.cancel();
            // The countdown starts only for unpaid orders (status 0) that carry a positive closing
            // time; other statuses leave the timer cancelled.
            if (mOrderDetailBean.getStatus() == 0 && mOrderDetailBean.getClosingPayTime() > 0) {
                // Called once before the interval so the remaining time appears immediately
                // instead of after the first tick.
                noPayTimeShow();
                //做循环计时
                mRxTimers.interval(1000, new RxTimerUtils.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        noPayTimeShow();
                    }
                });
            }
        }
    }

    /**
     * Recomputes the remaining pay time on each tick from the bean's closing time and the current
     * clock rather than counting ticks, so a late tick still shows the right value. Example: a
     * closing time 90000 ms after now gives timeHas 90000, shown in both the countdown text and
     * the pay button.
     */
    private void noPayTimeShow() {
        long timeHas = mOrderDetailBean.getClosingPayTime() - TimeUntils.getNowMills();
        // Zero still counts as time left; only a negative remainder closes the order.
        if (timeHas >= 0) {
            mTvCountdown.setVisibility(View.VISIBLE);
            mTvCountdown.setText("剩余" + TimeUntils.timeMillis2FriendlyString(timeHas) + "自动关闭");
            mBtnGoPay.setText("付款 " + TimeUntils.timeMillis2String(timeHas));
        } else {
            showProgress(getLoadingDialog());
            mTvCountdown.setVisibility(View.GONE);
            mBtnGoPay.setText("付款");
            // The expiry is applied locally by setting status 10 (cancelled) instead of asking the
            // server.
            mOrderDetailBean.setStatus(10);
            // Re-rendering with status 10 cancels the timer inside loadOrderDetailDataSuccess and
            // does not restart it, and shows the cancelled-state buttons.
            loadOrderDetailDataSuccess(mOrderDetailBean);
            // The wait dialog opened above is shown and hidden in the same synchronous pass around
            // the re-render.
            hideProgress();
            mRxTimers.cancel();
        }
    }

    @Override
    public void loadOrderDetailDataError(String error) {
        CustomToast.makeText(this, error, 1500).show();
    }

    @Override
    public void reBuySuccess() {
        // A successful rebuy goes to the shopping cart.
        startActivity(ShoppingCartActivity.class);
    }

    @Override
    public void reBuyError(String error) {
        CustomToast.makeText(this, error, 1500).show();
    }

    @Override
    public void confirmReceiptSuccess() {
        // Marks the result before reloading, so the opening screen refreshes even if the reload
        // fails.
        setResult(RESULT_OK);
        mPresenter.loadOrderDetailData();
        CustomToast.makeText(this, "收货成功", 1500).show();
    }

    @Override
    public void confirmReceiptError(String error) {
        CustomToast.makeText(this, error, 1500).show();
    }

    @Override
    public void cancelSubAskSuccess() {
        // After a request is withdrawn the reload brings back the status and buttons from before
        // the request.
        setResult(RESULT_OK);
        mPresenter.loadOrderDetailData();
        CustomToast.makeText(this, "撤销申请成功", 1500).show();
    }

    @Override
    public void cancelSubAskError(String error) {
        CustomToast.makeText(this, error, 1500).show();
    }

    @Override
    public void deleteOrderSuccess() {
        // The screen closes after a delete since the order no longer exists; RESULT_OK lets the
        // opening screen drop it.
        ToastUtils.show("订单已删除");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteOrderError(String error) {
        // Errors appear only as a short toast; the screen keeps whatever order it last showed.
        CustomToast.makeText(this, error, 1500).show();
    }
}
