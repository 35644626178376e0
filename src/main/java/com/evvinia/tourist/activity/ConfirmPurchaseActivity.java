/*
 * Confirms and pays a ticket order using two presenters. ConfirmPurchasePresenter loads the ticket
 * and the order details, and SelectPayPresenter starts the payment. The ticket comes from a
 * serialized bean or is fetched by id. Travellers come from the intent or else from the order's
 * travelerJson. The order's status can disable the pay button. The Alipay outcome arrives as a
 * PayEvent, which is why the screen registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ConfirmPurchaseAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.BuyTicketPersonBean;
import com.evvinia.tourist.bean.ConfirmPurchaseBean;
import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.event.PayEvent;
import com.evvinia.tourist.presenter.ConfirmPurchasePresenter;
import com.evvinia.tourist.presenter.SelectPayPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.IConfirmPurchaseView;
import com.evvinia.tourist.view.ISelectPayView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认支付门票订单：显示门票、订单和出行人，选择支付宝或微信后由 SelectPayPresenter 发起支付，
 * 支付宝结果经 EventBus 的 PayEvent 回来（type 0 成功）。
 * extras: key_order_number, key_order_price, key_ticket_bean 或 key_ticket_id（ticketPriceId），
 * key_ticket_image, key_person_data（List&lt;BuyTicketPersonBean&gt;）。
 */
public class ConfirmPurchaseActivity extends BaseActivity<IConfirmPurchaseView, ConfirmPurchasePresenter>
        implements IConfirmPurchaseView, ISelectPayView {

    CustomToolbar titleBar;
    ImageView ivTicket;
    TextView tvTicketName;
    TextView tvScenicName;
    TextView tvOrderNumber;
    TextView tvTravelDate;
    TextView tvTicketCount;
    RecyclerView rvPerson;
    RadioButton rbAlipay;
    TextView tvTotalPrice;
    StateButton payBtn;

    private ConfirmPurchasePresenter confirmPurchasePresenter;
    private SelectPayPresenter selectPayPresenter;
    private ConfirmPurchaseAdapter confirmPurchaseAdapter;
    private String orderNumber;
    private String ticketImage;
    /**
     * True when travellers came with the intent. It stops the order's travelerJson from replacing
     * them later.
     */
    private boolean hasPersonData;

    @Override
    protected ConfirmPurchasePresenter createPresenter() {
        return confirmPurchasePresenter = new ConfirmPurchasePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_purchase);
        titleBar = findViewById(R.id.title_bar);
        ivTicket = findViewById(R.id.iv_ticket);
        tvTicketName = findViewById(R.id.tv_ticket_name);
        tvScenicName = findViewById(R.id.tv_scenic_name);
        tvOrderNumber = findViewById(R.id.tv_order_number);
        tvTravelDate = findViewById(R.id.tv_travel_date);
        tvTicketCount = findViewById(R.id.tv_ticket_count);
        rvPerson = findViewById(R.id.rv_person);
        rbAlipay = findViewById(R.id.rb_alipay);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        payBtn = findViewById(R.id.pay_btn);
        initToolbar();

        // 支付由第二个 presenter 负责，它把 view 当作 Activity 使用
        selectPayPresenter = new SelectPayPresenter(this);
        // The attach here is paired with detachView in onDestroy.
        selectPayPresenter.attachView(this);
        // Registration lets onPayEvent receive results. It must be matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        orderNumber = getIntent().getStringExtra("key_order_number");
        ticketImage = getIntent().getStringExtra("key_ticket_image");
        String price = getIntent().getStringExtra("key_order_price");
        // A missing order number or price shows only the label, with no value.
        tvOrderNumber.setText("订单号：" + (orderNumber != null ? orderNumber : ""));
        tvTotalPrice.setText("¥" + (price != null ? price : ""));

        rvPerson.setLayoutManager(new LinearLayoutManager(this));
        rvPerson.setNestedScrollingEnabled(false);
        confirmPurchaseAdapter = new ConfirmPurchaseAdapter(this, new ArrayList<ConfirmPurchaseBean>());
        rvPerson.setAdapter(confirmPurchaseAdapter);
        @SuppressWarnings("unchecked")
        List<BuyTicketPersonBean> persons = (List<BuyTicketPersonBean>) getIntent().getSerializableExtra("key_person_data");
        if (persons != null) {
            hasPersonData = true;
            // The list is passed through Gson so that intent travellers and travelerJson take one
            // path. Fields are matched to ConfirmPurchaseBean by JSON name, and fields with other
            // names are dropped.
            showPersons(new Gson().toJson(persons));
        }

        // A passed bean wins over an id. With neither, the ticket views keep their layout
        // defaults.
        TicketsBean ticketsBean = (TicketsBean) getIntent().getSerializableExtra("key_ticket_bean");
        if (ticketsBean != null) {
            getTicketInfoSuccess(ticketsBean);
        } else if (getIntent().hasExtra("key_ticket_id")) {
            // The 0 default is never used, because hasExtra was checked first.
            confirmPurchasePresenter.getTicketInfo(getIntent().getIntExtra("key_ticket_id", 0));
        }
        // Without an order number no order details are loaded and paying stays disabled.
        if (orderNumber != null) {
            confirmPurchasePresenter.orderInfo();
        } else {
            payBtn.setEnabled(false);
        }

        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 支付宝，1 微信
                selectPayPresenter.payOrder(rbAlipay.isChecked() ? 0 : 1);
            }
        });
    }

    private void initToolbar() {
        ImmersionBar.setTitleBar(this, titleBar);
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("确认支付");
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
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        selectPayPresenter.detachView();
        super.onDestroy();
    }

    /**
     * 出行人 JSON（与订单里的 travelerJson 同格式）转成列表行，前面加一个表头行。
     */
    private void showPersons(String travelerJson) {
        List<ConfirmPurchaseBean> rows = new ArrayList<>();
        rows.add(new ConfirmPurchaseBean(true, "出行人"));
        List<ConfirmPurchaseBean> persons = new Gson().fromJson(travelerJson, new TypeToken<List<ConfirmPurchaseBean>>() {
        }.getType());
        if (persons != null) {
            rows.addAll(persons);
        }
        // setNewData replaces every row, header included.
        confirmPurchaseAdapter.setNewData(rows);
    }

    /**
     * 支付宝支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent payEvent) {
        // Type 0 is success. Any other type shows the event's message, or "支付失败" when the message
        // is empty.
        if (payEvent.getType() == 0) {
            CustomToast.makeText(this, "支付成功", 1000).show();
            // RESULT_OK tells the calling screen that the order was paid.
            setResult(RESULT_OK);
            finish();
        } else {
            CustomToast.makeText(this, !TextUtils.isEmpty(payEvent.getMsg()) ? payEvent.getMsg() : "支付失败", 1000).show();
        }
    }

    @Override
    public void getTicketInfoSuccess(TicketsBean ticketsBean) {
        if (ticketsBean == null) {
            return;
        }
        // An image passed in the intent is preferred over the ticket's own image.
        String image = !TextUtils.isEmpty(ticketImage) ? ticketImage : ticketsBean.getImage();
        Glide.with(this).load(image).apply(new RequestOptions().error(R.drawable.img_load_fail)
                .placeholder(R.drawable.img_load_fail)).into(ivTicket);
        tvTicketName.setText(ticketsBean.getTicketName() != null ? ticketsBean.getTicketName() : "");
        tvScenicName.setText(ticketsBean.getSceneryName() != null ? ticketsBean.getSceneryName() : "");
    }

    @Override
    public void getTicketInfoError(String msg) {
        CustomToast.makeText(this, msg, 1000).show();
    }

    @Override
    public void getOrderInfoSuccess(OrderDetailData orderDetailData) {
        if (orderDetailData == null) {
            return;
        }
        // The order's total replaces the price that came with the intent.
        tvTotalPrice.setText("¥" + orderDetailData.getTotalAmount());
        tvTravelDate.setText("游玩日期：" + (orderDetailData.getUseTime() != null ? orderDetailData.getUseTime() : ""));
        if (orderDetailData.getItem() != null) {
            tvTicketCount.setText("购票数量：" + orderDetailData.getItem().getNum());
            // The order's travellers are used only when none came with the intent.
            if (!hasPersonData && orderDetailData.getItem().getTravelerJson() != null) {
                showPersons(orderDetailData.getItem().getTravelerJson());
            }
        }
        // 只有未付款（0）的订单可以支付
        if (orderDetailData.getOrderStatus() != 0) {
            // Any order status other than 0 locks the button and changes its label.
            payBtn.setEnabled(false);
            payBtn.setText("不可支付");
        }
    }

    @Override
    public void getOrderInfoError(String msg) {
        CustomToast.makeText(this, msg, 1000).show();
    }

    @Override
    public String getOrderNum() {
        // Returns null when the intent had no key_order_number.
        return orderNumber;
    }

    @Override
    public void paySuccess(String msg) {
        // Only shows the message. Closing the screen on success happens in onPayEvent.
        CustomToast.makeText(this, msg, 1000).show();
    }

    @Override
    public void payError(String msg) {
        CustomToast.makeText(this, msg, 1000).show();
    }
}
