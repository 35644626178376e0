/*
 * Shows one ticket order and lets the user act on it according to its status. onCreate reads the
 * ticket name, image, order number and scenic name from the launching intent, asks the presenter
 * for the order detail, and prepares the toolbar, header and an empty traveller list. The
 * presenter answers through the IOrderDetailView callbacks. A successful order load records the
 * numeric status, fills the views, decodes the traveller JSON into the adapter and then requests
 * ticket info, which is kept in ticketsBean. The status sets the submit button label and decides
 * what a submit tap does: pay, refund, comment or close.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.OrderDetailAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.BuyTicketPersonBean;
import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.presenter.OrderDetailPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.DateUtils;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.view.IOrderDetailView;

import java.io.Serializable;
import java.util.List;

/**
 * Serves as both the screen and the view interface its presenter calls back into.
 */
public class OrderDetailActivity extends BaseActivity<IOrderDetailView,OrderDetailPresenter> implements IOrderDetailView{


    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.rv_person_info)
    RecyclerView rvPersonInfo;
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
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_travel_time)
    TextView tvOrderTravelTime;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.bt_customer_service)
    StateButton btCustomerService;
    @BindView(R.id.submit_btn)
    StateButton submitBtn;
    @BindView(R.id.price_tv_total)
    TextView priceTvTotal;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    /**
     * Travellers decoded from the order's travelerJson; they are shown in the list and passed on
     * when an unpaid order is paid.
     */
    private List<BuyTicketPersonBean> buyTicketPersonBean;
    /**
     * Null until the second presenter request succeeds, so the click handlers that use it check
     * for null first.
     */
    private TicketsBean ticketsBean;
    /**
     * Order total from getTotalAmount, sent to the purchase screen as a string.
     */
    private int totalPrice;
    OrderDetailAdapter orderDetailAdapter;

    @Override
    protected OrderDetailPresenter createPresenter() {
        // Stores the presenter in the field as well as returning it, because this class calls it
        // through orderDetailPresenter.
        return orderDetailPresenter=new OrderDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true,this);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // getOrderNumber returns this field, so the extras are read before getOrderDetail is
        // called; any of them is null if the caller left that extra out.
        ticketName = getIntent().getStringExtra("key_ticket_name");
        ticketImage = getIntent().getStringExtra("key_ticket_image");
        orderNumber = getIntent().getStringExtra("key_order_number");
        scenicName = getIntent().getStringExtra("key_ticket_scenic_name");
        orderDetailPresenter.getOrderDetail();
        initToolbar();
        initView();
    }
    private void initView(){
        setMealNameTv.setText(ticketName);
        merchantNameTv.setText(scenicName);
        // The same drawable is shown while loading and when the image cannot be loaded, including
        // when the URL is null.
        Glide.with(this).load(ticketImage).apply(new RequestOptions().error(R.drawable.img_load_fail).
                placeholder(R.drawable.img_load_fail)).into(ivSetMeal);
        rvPersonInfo.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; getOrderDetailSuccess supplies the travellers through
        // setNewData.
        orderDetailAdapter = new OrderDetailAdapter(this, null);
        rvPersonInfo.setAdapter(orderDetailAdapter);

    }

    private void initToolbar(){
        setSupportActionBar(titleBar);
        // Hides the default action bar title so only the toolbar's centered title is shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("订单详情");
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

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
/**
 * Copied from the intent in onCreate and later forwarded unchanged to the purchase, refund and
 * comment screens.
 */
private String ticketImage,ticketName,orderNumber,scenicName;
    OrderDetailPresenter orderDetailPresenter;

    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    @Override
    public void getTicketDetailSuccess(TicketsBean bean) {
        // Only stored here; it is read when the user taps the instructions text or pays for an
        // unpaid order.
        ticketsBean=bean;
    }

    @Override
    public void getTicketDetailError(String msg) {
        // The message from the failed request is shown for 1000 ms. ticketsBean stays null, so the
        // instructions tap and payment do nothing.
        CustomToast.makeText(this, msg, 1000L).show();

    }
    /**
     * Holds 0 by default until a detail response arrives. Before then a submit tap follows the
     * status-0 branch, which does nothing while ticketsBean is still null.
     */
    private int mOrderStatus;
    @Override
    public void getOrderDetailSuccess(OrderDetailData orderDetailData) {
        // The status is stored and rendered first, so the button label is right even if a later
        // step of this method throws.
        mOrderStatus = orderDetailData.getOrderStatus();
        setStatusText();
        totalPrice=orderDetailData.getTotalAmount();
        String travelerJson=orderDetailData.getItem().getTravelerJson();
        Gson gson=new Gson();
        // The TypeToken gives Gson the full generic type, so it returns BuyTicketPersonBean
        // objects rather than generic maps.
        buyTicketPersonBean = gson.fromJson(travelerJson,new TypeToken<List<BuyTicketPersonBean>>(){}.getType());
        loading.showContent();
        orderDetailAdapter.setNewData(buyTicketPersonBean);
        tvOrderNumber.setText(orderDetailData.getOrderNo());
        tvOrderTime.setText(DateUtils.dataHour(orderDetailData.getCreateTime()));
        tvOrderTravelTime.setText(orderDetailData.getUseTime());
        // Concatenating with the empty string turns the item count into text before it is
        // displayed.
        tvOrderCount.setText(""+orderDetailData.getItem().getNum());
        priceTv.setText("￥"+orderDetailData.getItem().getPrice());
        priceTvTotal.setText("￥"+orderDetailData.getTotalAmount());
        // The price id exists only in this response, so the ticket request can start only after
        // the order detail arrives. Its result comes back through getTicketDetailSuccess or
        // getTicketDetailError.
        orderDetailPresenter.getTicketInfo(orderDetailData.getItem().getTicketPriceId());
    }

    @Override
    public void getOrderDetailError(String msg) {
        // Hides the whole loading layout on failure, so no order content is shown.
        loading.setVisibility(View.GONE);
        CustomToast.makeText(this, msg, 1000L).show();
    }

    @OnClick({R.id.instructions_tv, R.id.bt_customer_service, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.instructions_tv:
                // Taps are ignored until ticket info has loaded.
                if(ticketsBean!=null) {
                    Intent intent = new Intent(this, ProductDetailActivity.class);
                    intent.putExtra("key_ticket_bean", ticketsBean);
                    intent.putExtra("key_book_visibility", "1");
                    startActivity(intent);
                }
                break;
            case R.id.bt_customer_service:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "075500000000");
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.submit_btn:
                // Example: 0 pays, 1 opens the refund screen, and 3 opens the comment screen with
                // the order number, ticket name and image. Every other value, including unknown
                // ones, closes this screen. default sits before case 3, but Java still sends 3 to
                // its own case.
                switch (mOrderStatus) {
                    case 0:
                        // ticket info is loaded asynchronously and may not be available yet
                        if (ticketsBean == null) {
                            break;
                        }
                        Intent intent1=new Intent(OrderDetailActivity.this,ConfirmPurchaseActivity.class);
                        // The image from this order is set on the bean before it is serialized
                        // into the intent, so the purchase screen receives it.
                        ticketsBean.setImage(ticketImage);
                        intent1.putExtra("key_order_price",String.valueOf(totalPrice));
                        intent1.putExtra("key_order_number",getOrderNumber());
                        intent1.putExtra("key_ticket_bean",ticketsBean);
                        // The cast works at runtime because Gson builds a List as an ArrayList,
                        // which is Serializable.
                        intent1.putExtra("key_person_data", (Serializable) buyTicketPersonBean);
                        startActivity(intent1);
                        break;
                    case 1:
                        Intent refund=new Intent(OrderDetailActivity.this,RefundActivity.class);
                        refund.putExtra("key_order_number",getOrderNumber());
                        refund.putExtra("key_ticket_name",ticketName);
                        refund.putExtra("key_ticket_image",ticketImage);
                        startActivity(refund);
                        break;
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    default:
                        finish();
                        break;
                    case 3:
                        Intent intent2=new Intent(OrderDetailActivity.this,OrderCommentActivity.class);
                        intent2.putExtra("key_order_number",getOrderNumber());
                        intent2.putExtra("key_ticket_name",ticketName);
                        intent2.putExtra("key_ticket_image",ticketImage);
                        startActivity(intent2);
                        break;
                }
                break;
        }
    }

    /**
     * Sets the submit button label and the status text for the current order status.
     */
    private void setStatusText() {
        // Uses the same status codes as the submit switch in onViewClicked: 0, 1 and 3 get action
        // labels, and every other code gets the close label with its own status text, with unknown
        // values falling to default.
        switch (mOrderStatus) {
            case 0:
                submitBtn.setText("付款");
                tvOrderStatus.setText("未付款");
                break;
            case 1:
                submitBtn.setText("退款");
                tvOrderStatus.setText("已付款");
                break;
            case 2:
                submitBtn.setText("关闭");
                tvOrderStatus.setText("订单取消");
                break;
            case 3:
                submitBtn.setText("评价");
                tvOrderStatus.setText("已付款");
                break;
            case 4:
                submitBtn.setText("关闭");
                tvOrderStatus.setText("已付款");
                break;
            case 5:
                submitBtn.setText("关闭");
                tvOrderStatus.setText("订单取消");
                break;
            case 6:
                submitBtn.setText("关闭");
                tvOrderStatus.setText("申请退款中");
                break;
            case 7:
                submitBtn.setText("关闭");
                tvOrderStatus.setText("退款成功");
                break;
            case 8:
                submitBtn.setText("关闭");
                tvOrderStatus.setText("退款失败");
                break;
            default:
                submitBtn.setText("关闭");
                tvOrderStatus.setText("获取订单状态失败");
                break;
        }
    }
}
