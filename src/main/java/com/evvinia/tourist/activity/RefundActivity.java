/*
 * Shows one ticket order and lets the user ask for a refund with a chosen reason. onCreate reads
 * the order number, ticket name and image from the intent, fills the fixed labels, then asks the
 * presenter for the order detail. getOrderDetailSuccess asks for the ticket info by the order
 * item's ticketPriceId, and getTicketDetailSuccess keeps that ticket for the purchase-notice link.
 * The reason dialog sets mReasonPosition, which submit checks before calling refund. A successful
 * refund returns RESULT_OK and closes the page; a failed one enables the submit button again.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.SelectDialog;
import com.evvinia.tourist.presenter.RefundPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.DateUtils;
import com.evvinia.tourist.view.IRefundView;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 门票订单申请退款：显示订单（key_order_number）和门票，选择退款原因后提交。
 * 其它 extras: key_ticket_name, key_ticket_image。提交成功后 setResult(RESULT_OK) 并关闭。
 */
public class RefundActivity extends BaseActivity<IRefundView, RefundPresenter> implements IRefundView {

    /**
     * 退款原因，提交的 refundReasonId 为下标 + 1
     */
    private static final String[] REFUND_REASONS = {"行程变更", "买错了/买多了", "景区原因无法游玩", "其他原因"};

    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.iv_set_meal)
    NiceImageView ivSetMeal;
    @BindView(R.id.tv_meal)
    TextView tvMeal;
    @BindView(R.id.set_meal_name_tv)
    TextView setMealNameTv;
    @BindView(R.id.ll_meal)
    LinearLayout llMeal;
    @BindView(R.id.tv_merchat_name)
    TextView tvMerchatName;
    @BindView(R.id.merchant_name_tv)
    TextView merchantNameTv;
    @BindView(R.id.ll_merchant_name)
    LinearLayout llMerchantName;
    @BindView(R.id.instructions_tv)
    TextView instructionsTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.product_rl)
    RelativeLayout productRl;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_travel_time)
    TextView tvOrderTravelTime;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.price_tv_total)
    TextView priceTvTotal;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.submit_btn)
    StateButton submitBtn;
    @BindView(R.id.ll_type)
    LinearLayout llType;

    /**
     * Set inside createPresenter; onCreate and every callback use it, so it must be set before
     * onCreate reaches getOrderDetail.
     */
    private RefundPresenter refundPresenter;
    private String orderNumber, ticketName, ticketImage;
    /**
     * Ticket from getTicketDetailSuccess; it is null until that answer comes, or if the answer is
     * null, and the purchase-notice tap does nothing while it is null.
     */
    private TicketsBean ticketsBean;
    /**
     * 选中的退款原因下标，-1 为未选
     */
    private int mReasonPosition = -1;

    @Override
    protected RefundPresenter createPresenter() {
        // Assigning and returning in one expression means the field and the base class hold the
        // same presenter.
        return refundPresenter = new RefundPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        // Any missing extra is null; a null ticketName lets getTicketDetailSuccess fill the name
        // from the ticket later.
        orderNumber = getIntent().getStringExtra("key_order_number");
        ticketName = getIntent().getStringExtra("key_ticket_name");
        ticketImage = getIntent().getStringExtra("key_ticket_image");
        initToolbar();
        initView();
        // Starts the chain: order detail first, then the ticket info looked up from its item.
        refundPresenter.getOrderDetail();
    }

    private void initToolbar() {
        // Lets ImmersionBar adjust the toolbar to sit below the status bar.
        ImmersionBar.setTitleBar(this, titleBar);
        setSupportActionBar(titleBar);
        // Hides the action bar's own title so only the centered custom title shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("申请退款");
        titleBar.setCenterSize(17);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        tvMeal.setText("门票");
        // May set null here when no name was passed; getTicketDetailSuccess fills it in that case.
        setMealNameTv.setText(ticketName);
        tvMerchatName.setText("景区");
        instructionsTv.setText("购票须知");
        tvType.setText("请选择退款原因");
        submitBtn.setText("提交退款申请");
        // The same drawable is used while loading and on failure.
        Glide.with(this).load(ticketImage).apply(new RequestOptions().error(R.drawable.img_load_fail)
                .placeholder(R.drawable.img_load_fail)).into(ivSetMeal);
    }

    @OnClick({R.id.instructions_tv, R.id.submit_btn, R.id.ll_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.instructions_tv:
                // A tap before the ticket info has arrived is ignored.
                if (ticketsBean != null) {
                    Intent intent = new Intent(this, ProductDetailActivity.class);
                    intent.putExtra("key_ticket_bean", ticketsBean);
                    intent.putExtra("key_book_visibility", "1");
                    startActivity(intent);
                }
                break;
            case R.id.ll_type:
                new SelectDialog.Builder(this)
                        .setList(REFUND_REASONS)
                        .setSelect(Math.max(mReasonPosition, 0))
                        .setListener(new SelectDialog.Builder.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String text, int position) {
                                tvType.setText(text);
                                // Index into REFUND_REASONS; getType sends it plus one, so
                                // confirming "其他原因" at index 3 sends 4.
                                mReasonPosition = position;
                            }
                        })
                        .show();
                break;
            case R.id.submit_btn:
                // Without a chosen reason nothing is sent.
                if (mReasonPosition < 0) {
                    CustomToast.makeText(this, "请选择退款原因", 1000L).show();
                    return;
                }
                // 提交期间不能再点，结果回来后再放开
                submitBtn.setEnabled(false);
                // The outcome arrives in refundMoneySuccess or refundMoneyError.
                refundPresenter.refund();
                break;
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailData orderDetailData) {
        // A null detail leaves the views as initView set them and starts no ticket lookup.
        if (orderDetailData == null) {
            return;
        }
        tvOrderNumber.setText("订单号：" + orderDetailData.getOrderNo());
        tvOrderTime.setText("下单时间：" + DateUtils.dataHour(orderDetailData.getCreateTime()));
        // A null useTime shows an empty date; plain concatenation would print "null".
        tvOrderTravelTime.setText("游玩日期：" + (orderDetailData.getUseTime() != null ? orderDetailData.getUseTime() : ""));
        priceTvTotal.setText("￥" + orderDetailData.getTotalAmount());
        // Without an item, count, unit price and ticket info stay unset, so ticketsBean stays null
        // and the notice link stays inert.
        if (orderDetailData.getItem() != null) {
            tvOrderCount.setText("数量：" + orderDetailData.getItem().getNum());
            priceTv.setText("￥" + orderDetailData.getItem().getPrice());
            // 门票信息要用订单里的 ticketPriceId 查询
            refundPresenter.getTicketInfo(orderDetailData.getItem().getTicketPriceId());
        }
    }

    @Override
    public void getOrderDetailError(String msg) {
        CustomToast.makeText(this, msg, 1000L).show();
    }

    @Override
    public void getTicketDetailSuccess(TicketsBean ticketData) {
        // Stored before the null check, so a null answer clears an earlier ticket.
        ticketsBean = ticketData;
        if (ticketData == null) {
            return;
        }
        // The bean passed on by the notice link carries the image shown on this page.
        ticketData.setImage(ticketImage);
        merchantNameTv.setText(ticketData.getSceneryName());
        // A name passed in the intent wins; the ticket's name is used only when none was passed.
        if (ticketName == null) {
            setMealNameTv.setText(ticketData.getTicketName());
        }
    }

    @Override
    public void getTicketDetailError(String msg) {
        CustomToast.makeText(this, msg, 1000L).show();
    }

    @Override
    public void refundMoneySuccess(String msg) {
        CustomToast.makeText(this, msg, 1500L).show();
        // The caller that started this page gets RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void refundMoneyError(String msg) {
        // Enables the button again so the user can retry after a failure.
        submitBtn.setEnabled(true);
        CustomToast.makeText(this, msg, 1500L).show();
    }

    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    @Override
    public int getType() {
        // Gives 0 when no reason is chosen, but submit never calls refund in that case.
        return mReasonPosition + 1;
    }
}
