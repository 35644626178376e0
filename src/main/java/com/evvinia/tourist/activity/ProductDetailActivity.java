/*
 * Ticket detail screen driven by the TicketsBean passed in the intent. onCreate finds the views by
 * hand and shows the ticket's image, name and price, plus an info block built line by line. It
 * then asks ProductDetailPresenter for the refund rules of the ticket's price id. The answer
 * arrives in ProductDetailDataSuccess, which formats each rule as text, or in
 * ProductDetailDataError, which shows a toast. Booking needs a logged-in user and passes the same
 * bean on to order submission.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.TicketRefundBean;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.presenter.ProductDetailPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.DateUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IProductDetailView;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 门票产品详情（购票须知）：显示传入的门票（key_ticket_bean），并按门票的 ticketPriceId 查询退改规则。
 * key_book_visibility 为 "1" 时（从下单/订单页打开）不显示“立即预订”，否则预订进入 OrderSubmitActivity。
 */
public class ProductDetailActivity extends BaseActivity<IProductDetailView, ProductDetailPresenter>
        implements IProductDetailView {

    /**
     * These fields are filled with findViewById in onCreate, not by annotation binding.
     */
    CustomToolbar titleBar;
    ImageView ivTicket;
    TextView tvTicketName;
    TextView tvTicketPrice;
    TextView tvTicketInfo;
    TextView tvRefundRule;
    StateButton bookBtn;

    private ProductDetailPresenter productDetailPresenter;
    private TicketsBean ticketBean;

    @Override
    protected ProductDetailPresenter createPresenter() {
        return productDetailPresenter = new ProductDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        titleBar = findViewById(R.id.title_bar);
        ivTicket = findViewById(R.id.iv_ticket);
        tvTicketName = findViewById(R.id.tv_ticket_name);
        tvTicketPrice = findViewById(R.id.tv_ticket_price);
        tvTicketInfo = findViewById(R.id.tv_ticket_info);
        tvRefundRule = findViewById(R.id.tv_refund_rule);
        bookBtn = findViewById(R.id.book_btn);
        initToolbar();

        ticketBean = (TicketsBean) getIntent().getSerializableExtra("key_ticket_bean");
        // 从下单页、订单详情页进来时已在预订流程中，不再显示预订按钮
        bookBtn.setVisibility("1".equals(getIntent().getStringExtra("key_book_visibility")) ? View.GONE : View.VISIBLE);
        bookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no user is logged in, the login screen opens and this tap books nothing.
                if (!UserUtil.getIsLogin(MyApplication.instance)) {
                    startActivity(new Intent(ProductDetailActivity.this, C_LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(ProductDetailActivity.this, OrderSubmitActivity.class);
                // The bean received by this screen is forwarded unchanged under the same key.
                intent.putExtra("key_ticket_bean", ticketBean);
                startActivity(intent);
            }
        });

        // Without a ticket there is nothing to show or book. Returning here keeps showTicket and
        // the refund request from using a null bean.
        if (ticketBean == null) {
            bookBtn.setVisibility(View.GONE);
            return;
        }
        showTicket();
        // The refund text is filled in later, when the presenter answers.
        productDetailPresenter.getProductDetailData(ticketBean.getTicketPriceId());
    }

    private void initToolbar() {
        ImmersionBar.setTitleBar(this, titleBar);
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("产品详情");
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

    private void showTicket() {
        Glide.with(this).load(ticketBean.getImage()).apply(new RequestOptions().error(R.drawable.img_load_fail)
                .placeholder(R.drawable.img_load_fail)).into(ivTicket);
        tvTicketName.setText(ticketBean.getTicketName() != null ? ticketBean.getTicketName() : "");
        tvTicketPrice.setText("¥" + ticketBean.getTcAmountPrice());

        StringBuilder info = new StringBuilder();
        appendLine(info, "景区", ticketBean.getSceneryName());
        appendLine(info, "门票类型", ticketBean.getTicketTypeName());
        // Market price and validity appear only for positive values. Validity needs both the begin
        // and the end date, each formatted by DateUtils.timeLongToString.
        if (ticketBean.getMarketPrice() > 0) {
            appendLine(info, "门市价", "¥" + ticketBean.getMarketPrice());
        }
        appendLine(info, "包含项目", ticketBean.getContainedItems());
        if (ticketBean.getEffectiveBeginDate() > 0 && ticketBean.getEffectiveEndDate() > 0) {
            appendLine(info, "有效期", DateUtils.timeLongToString(ticketBean.getEffectiveBeginDate())
                    + " - " + DateUtils.timeLongToString(ticketBean.getEffectiveEndDate()));
        }
        appendLine(info, "不可用日期", ticketBean.getExceptDate());
        appendLine(info, "取票方式", ticketBean.getGetTicketMode());
        appendLine(info, "入园方式", ticketBean.getReservecheckWay());
        if (ticketBean.getIsRealName() == 1) {
            appendLine(info, "实名制", "需提供游客身份证信息");
        }
        appendLine(info, "预订说明", ticketBean.getTicketPriceRemark());
        // Trimming drops the final newline added by the last appendLine.
        tvTicketInfo.setText(info.toString().trim());
    }

    private void appendLine(StringBuilder builder, String label, String value) {
        // Adds "label：value" and a newline only when the value is non-empty, so absent fields
        // leave no bare labels.
        if (!TextUtils.isEmpty(value)) {
            builder.append(label).append("：").append(value).append("\n");
        }
    }

    @Override
    public void ProductDetailDataSuccess(TicketRefundBean detailData) {
        // A null answer leaves the rule text as the layout set it.
        if (detailData == null) {
            return;
        }
        StringBuilder rule = new StringBuilder();
        if (!TextUtils.isEmpty(detailData.getBackRule())) {
            rule.append(detailData.getBackRule()).append("\n");
        }
        if (detailData.getRefundRuleList() != null) {
            for (TicketRefundBean.RefundRuleListBean item : detailData.getRefundRuleList()) {
                // For example, day 1, hour 18 and minute 0, with refund allowed, not partial,
                // charge 10 and chargeType 1, gives "游玩日前1天18:00前：可退，手续费10%". %02d pads the hour
                // and minute to two digits.
                rule.append("游玩日前").append(item.getDay()).append("天")
                        .append(String.format("%02d:%02d", item.getHour(), item.getMinute())).append("前：");
                if (item.getIsRefund() == 1) {
                    rule.append(item.getIsPartialRefund() == 1 ? "可部分退" : "可退");
                    // A charge of 0 or less adds no fee text. Any chargeType other than 1 shows 元
                    // instead of %.
                    if (item.getCharge() > 0) {
                        rule.append("，手续费").append(item.getCharge()).append(item.getChargeType() == 1 ? "%" : "元");
                    }
                } else {
                    rule.append("不可退");
                }
                rule.append("\n");
            }
        }
        // Trimming removes the newline after the last rule.
        tvRefundRule.setText(rule.toString().trim());
    }

    @Override
    public void ProductDetailDataError(String msg) {
        CustomToast.makeText(this, msg, 1000L).show();
    }
}
