/*
 * Shows the order form for one ticket read from the starting intent, collects a travel date, a
 * ticket count, traveler rows and, for screened tickets, a show time, and submits the order
 * through OrderSubmitPresenter. Clicks go through onViewClicked, which changes the count text, the
 * PersonInfoLayout list and the days string. The IOrderSubmitView getters read that same state
 * back for the presenter, which is given this activity. A chosen screen arrives through
 * ScreeningFragment's confirm callback into screenData. A successful submit opens
 * ConfirmPurchaseActivity with the price, order id, ticket and traveler list.
 */
package com.evvinia.tourist.activity;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.BuyTicketPersonBean;
import com.evvinia.tourist.bean.ScreenData;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.customview.PersonInfoLayout;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.fragment.ScreeningFragment;
import com.evvinia.tourist.presenter.OrderSubmitPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.DateUtils;
import com.evvinia.tourist.untils.HighLightKeyWordUtil;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IOrderSubmitView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderSubmitActivity extends BaseActivity<IOrderSubmitView, OrderSubmitPresenter> implements IOrderSubmitView, ScreeningFragment.OnConfirmClickListener {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.iv_set_meal)
    NiceImageView ivSetMeal;
    @BindView(R.id.set_meal_name_tv)
    TextView setMealNameTv;
    @BindView(R.id.merchant_name_tv)
    TextView merchantNameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.date_select_tv)
    TextView dateSelectTv;
    @BindView(R.id.add_tv)
    ImageView addTv;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.subtract_tv)
    ImageView subtractTv;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.person_info_ll)
    LinearLayout personInfoLl;
    @BindView(R.id.agreement_switch)
    Switch agreementSwitch;
    @BindView(R.id.service_tv)
    TextView serviceTv;
    @BindView(R.id.collection_tv)
    TextView collectionTv;
    @BindView(R.id.submit_btn)
    StateButton submitBtn;
    @BindView(R.id.instructions_tv)
    TextView instructionsTv;
    @BindView(R.id.product_rl)
    RelativeLayout productRl;
    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    /**
     * One PersonInfoLayout per traveler row shown in personInfoLl, kept in the same order as the
     * child views so the last entry is always the one removed.
     */
    private List<PersonInfoLayout> personInfoLayouts = new ArrayList<>();
    /**
     * Captured when the activity object is built; initView uses its time as the date picker's
     * minimum, so no day before that moment can be chosen.
     */
    Calendar c = Calendar.getInstance();
    private int mYear = c.get(Calendar.YEAR);
    private int mMonth = c.get(Calendar.MONTH);
    private int mDay = c.get(Calendar.DAY_OF_MONTH);
    /**
     * Travel date as yyyy-MM-dd, null until the picker sets it; both submit and the screening
     * picker refuse to go on while it is null.
     */
    String days;
    private TicketsBean ticketBean;
    private DatePickerDialog datePickerDialog;
    private OrderSubmitPresenter orderSubmitPresenter;
    private ScreeningFragment screeningFragments;
    @BindView(R.id.play_select_tv)
    TextView playSelectTv;
    @BindView(R.id.rl_play_select)
    RelativeLayout rlPlaySelect;
    /**
     * Screen confirmed in the screening fragment; null until one is confirmed, and the three
     * screening getters return null until then.
     */
    private ScreenData screenData;
    @BindView(R.id.agreement_tv)
    TextView agreement_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, this);
        setContentView(R.layout.activity_order_submit);
        ButterKnife.bind(this);
        // initView and initToolbar both dereference ticketBean, so the intent must carry this
        // extra.
        ticketBean = (TicketsBean) getIntent().getSerializableExtra("key_ticket_bean");
        initView();
        initToolbar();
    }

    private void initToolbar() {
        titleBar.setCenterTitle(ticketBean.getSceneryName() + "(" + ticketBean.getProductUnitName() + ")");
        titleBar.setCenterSize(17);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void initView() {
        if (ticketBean.getImage() != null) {
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.img_load_fail)
                    .placeholder(R.drawable.img_load_fail);

            Glide.with(this)
                    .load(ticketBean.getImage())
                    .apply(requestOptions)
                    .into(ivSetMeal);
        }
        // The screening row is hidden otherwise, so screeningFragments is only created when that
        // row can be clicked.
        if (isScreening()) {
            screeningFragments = new ScreeningFragment();
            rlPlaySelect.setVisibility(View.VISIBLE);
            screeningFragments.setOnConfirmClickListener(this);
        }
        // Resets the picker's starting day to today, replacing the values taken from c at
        // construction.
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        priceTv.setText("￥" + ticketBean.getTcAmountPrice());
        // The count starts at 1 and one traveler row is added below, so count and rows agree at
        // first.
        numberTv.setText("1");
        setMealNameTv.setText(ticketBean.getTicketName());
        merchantNameTv.setText(ticketBean.getSceneryName());
        PersonInfoLayout personInfoLayout = new PersonInfoLayout(OrderSubmitActivity.this);
        personInfoLayouts.add(personInfoLayout);
        personInfoLl.addView(personInfoLayout);
        datePickerDialog = new DatePickerDialog(OrderSubmitActivity.this, R.style.MyDatePickerDialogTheme, onDateSetListener, mYear, mMonth, mDay);
        Log.e("============.","门票开始时间"+ DateUtils.stampToDate(String.valueOf(ticketBean.getStartSellDate())));
        Log.e("============.","门票结束时间"+ DateUtils.stampToDate(String.valueOf(ticketBean.getEffectiveEndDate())));
        // DatePicker limits take epoch milliseconds: the minimum is c's time, the maximum is the
        // ticket's effective end date.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(ticketBean.getEffectiveEndDate());//有效期截止时间，单位为毫秒
        serviceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dialIntent = new Intent();
                dialIntent.setAction(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:075500000000"));
                startActivity(dialIntent);
            }
        });

        // Colors only the quoted agreement title inside the full sentence.
        agreement_tv.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.bottom_menu_btn_text_commom_color),
                "我已阅读并同意《云帆出行用户服务协议》", "《云帆出行用户服务协议》"));
        agreement_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户隐私
                Intent intent = new Intent(OrderSubmitActivity.this, MyWebviewActivity.class);
                // Opens the web page at HttpConstant.USER_CONCEAL inside MyWebviewActivity.
                intent.putExtra("user_url",HttpConstant.USER_CONCEAL);
                startActivity(intent);
            }
        });
    }

    @Override
    protected OrderSubmitPresenter createPresenter() {
        // The reference is kept so onViewClicked can call screenInfo and submitOrder directly.
        orderSubmitPresenter = new OrderSubmitPresenter(OrderSubmitActivity.this);
       return orderSubmitPresenter;
    }


    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            mYear = year;
            mMonth = month;
            mDay = dayOfMonth;
            // month is zero-based, so one is added, and each part under 10 gets a leading zero;
            // e.g. month 0 and dayOfMonth 5 give the parts "01" and "05".
            if ((mMonth + 1) < 10) {
                if (mDay < 10) {
                    //2017-09-07
                    days = new StringBuffer().append(mYear).append("-").append("0").append((mMonth + 1)).
                            append("-").append("0").append(mDay).toString();
                } else {
                    //2017-09-17
                    days = new StringBuffer().append(mYear).append("-").append("0").append((mMonth + 1)).
                            append("-").append(mDay).toString();
                }
            } else {
                if (mDay < 10) {
                    //2017-11-07
                    days = new StringBuffer().append(mYear).append("-").append((mMonth + 1)).
                            append("-").append("0").append(mDay).toString();
                } else {
                    days = new StringBuffer().append(mYear).append("-").append((mMonth + 1)).
                            append("-").append(mDay).toString();
                }
            }
            // Shows the formatted date; the same string is what getTravelDate returns.
            dateSelectTv.setText(days);
        }
    };

    @OnClick({R.id.date_select_tv, R.id.add_tv, R.id.subtract_tv, R.id.iv_add, R.id.submit_btn,
            R.id.instructions_tv, R.id.product_rl, R.id.rl_play_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_select_tv:
                //选择日期
                datePickerDialog.show();
                break;
            case R.id.add_tv:
                //增加
                addPerson();
                // The count rises even when no row is added, because addPerson adds rows only for
                // real-name tickets; for a ticket that is not real-name, count 1 becomes 2 with
                // still one row.
                numberTv.setText((getCount() + 1) + "");
                break;
            case R.id.subtract_tv:
                //减小
                removePerson();
                // This lets the count reach zero; submit refuses a zero count.
                numberTv.setText(((getCount() - 1 >= 1 ? getCount() - 1 : 0) + ""));
                break;
            case R.id.instructions_tv:
                //旅游注意事项
                Intent intent = new Intent(OrderSubmitActivity.this, ProductDetailActivity.class);
                intent.putExtra("key_ticket_bean", ticketBean);
                intent.putExtra("key_book_visibility", "1");
                startActivity(intent);
                break;
            case R.id.product_rl:
                //查看产品详情
                Intent intent2 = new Intent(OrderSubmitActivity.this, ProductDetailActivity.class);
                intent2.putExtra("key_ticket_bean", ticketBean);
                intent2.putExtra("key_book_visibility", "1");
                startActivity(intent2);
                break;
            case R.id.rl_play_select:
                //选择游玩场次
                if (days != null) {
                    FragmentTransaction mFragTransaction = getFragmentManager().beginTransaction();
                    Fragment fragment = getFragmentManager().findFragmentByTag("OrderSubmitActivity");
                    if (fragment != null) {
                        mFragTransaction.remove(fragment);
                    }
                    mFragTransaction.addToBackStack(null);
                    Bundle bundle = new Bundle();
                    bundle.putString("key_ticket_name", ticketBean.getTicketName());
                    // Arguments are set before show so the fragment can read the ticket name once
                    // it is displayed.
                    screeningFragments.setArguments(bundle);
                    screeningFragments.show(getSupportFragmentManager(), "OrderSubmitActivity");
                    if(isScreening()){
                        // Results come back in screenInfoSuccess or screenInfoError, which fill or
                        // fail the dialog just shown.
                        orderSubmitPresenter.screenInfo();
                    }
                }else{
                    CustomToast.makeText(OrderSubmitActivity.this,"请填写出行日期",1000).show();
                }

                break;
            case R.id.submit_btn:
                // Screened tickets must have a confirmed screen with an id before any other check
                // runs.
                if (isScreening() && (screenData == null || screenData.getScreenId() == null)) {
                    CustomToast.makeText(OrderSubmitActivity.this, "请选择游玩场次", 1000).show();
                    return;
                }
                // Every traveler row must be filled, the count must be at least 1 and a date must
                // be picked.
                if (!personIsEmpty() && getCount() > 0 && days != null) {
                    orderSubmitPresenter.submitOrder();
                } else {
                    CustomToast.makeText(this, "请填写相关信息", 1000).show();
                }
                break;
        }
    }

    private int getCount(){
        // The count is held only as numberTv's text, which this class always sets to a whole
        // number.
        return  Integer.parseInt(numberTv.getText().toString());
    }

    @Override
    public void orderSubmitSuccess(String orderId) {
        Intent intent = new Intent(OrderSubmitActivity.this, ConfirmPurchaseActivity.class);
        // Total is unit price times the current count; e.g. a price of 50 with count 3 is passed
        // as String.valueOf of 150.
        intent.putExtra("key_order_price", String.valueOf(ticketBean.getTcAmountPrice()* (Integer.valueOf(numberTv.getText().toString()))));
        intent.putExtra("key_order_number", orderId);
        intent.putExtra("key_ticket_bean", ticketBean);
        // getPersonList builds an ArrayList, so the cast to Serializable holds.
        intent.putExtra("key_person_data", (Serializable) getPersonList(personInfoLayouts));
        startActivity(intent);
    }

    @Override
    public void orderSubmitError(String msg) {
        CustomToast.makeText(OrderSubmitActivity.this, msg, 1000).show();
    }

    @Override
    public void screenInfoSuccess(List<ScreenData> screenData) {
        // Only reached after rl_play_select, which exists only for screened tickets, so
        // screeningFragments is not null here.
        screeningFragments.setData(screenData);
    }

    @Override
    public void screenInfoError(String msg) {
        screeningFragments.setLoadError();
        CustomToast.makeText(OrderSubmitActivity.this, msg, 1000).show();
    }

    @Override
    public String getUserId_2() {
        return UserUtil.getUserIdStr(MyApplication.instance);
    }

    @Override
    public int getTicketsNum() {
        // Reads the count from the text view, not from the number of traveler rows.
        return getCount();
    }

    @Override
    public String getBookMan() {
        return UserUtil.getName(MyApplication.instance);
    }

    @Override
    public String getBookMobile() {
        return UserUtil.getMobile(MyApplication.instance);
    }

    @Override
    public int getBookMobileType() {
        return 1;
    }

    @Override
    public int getPriceId() {
        return ticketBean.getTicketPriceId();
    }

    @Override
    public String getTravelDate() {
        return days;
    }

    @Override
    public String getScreeningId() {
        // Null when no screen was confirmed, as for tickets that are not screened.
        return screenData!=null?screenData.getScreenId():null;
    }

    @Override
    public String getBeginTime() {
        return screenData!=null?screenData.getStartTime():null;
    }

    @Override
    public String getEndTime() {
        return screenData!=null?screenData.getEndTime():null;
    }

    @Override
    public String getTravelerJson() {
        // Serializes the same list that orderSubmitSuccess passes on, one entry per traveler row.
        return new Gson().toJson(getPersonList(personInfoLayouts));
    }

    /**
     * Returns true as soon as any single row reports empty; with no rows it returns false.
     */
    private boolean personIsEmpty() {
        for (PersonInfoLayout personInfoLayout : personInfoLayouts) {
            if (personInfoLayout.isEmpty()) return true;
        }
        return false;
    }

    private void addPerson() {
        // Rows are added only when the ticket needs real names; otherwise the count changes alone.
        if (ticketBean.getIsRealName() == 1) {
            PersonInfoLayout personInfoLayout = new PersonInfoLayout(this);
            personInfoLayouts.add(personInfoLayout);
            personInfoLl.addView(personInfoLayout);
        }
    }

    private void removePerson() {
        // The size check lets repeated taps at zero rows do nothing instead of indexing past the
        // list.
        if (ticketBean.getIsRealName() == 1 && personInfoLayouts.size() > 0) {
            PersonInfoLayout personInfoLayout = personInfoLayouts.get(personInfoLayouts.size() - 1);
            // The view is removed before its list entry so both still point at the same last row.
            personInfoLl.removeView(personInfoLayout);
            personInfoLayouts.remove(personInfoLayouts.size() - 1);
        }
    }

    /**
     * Copies name, id number and phone from each row in order; the card type is the same constant
     * for every traveler.
     */
    private List<BuyTicketPersonBean> getPersonList(List<PersonInfoLayout> personInfoLayouts) {
        List<BuyTicketPersonBean> personInfoList = new ArrayList<>();
        for (PersonInfoLayout personInfoLayout : personInfoLayouts) {
            //TODO 门票证件类型目前写死
            BuyTicketPersonBean buyTicketPersonBean = new BuyTicketPersonBean();
            buyTicketPersonBean.setName(personInfoLayout.getName());
            buyTicketPersonBean.setIdCard(personInfoLayout.getIdNumber());
            buyTicketPersonBean.setCardType(6050201);
            buyTicketPersonBean.setMobile(personInfoLayout.getPhoneNumber());
            personInfoList.add(buyTicketPersonBean);
        }
        return personInfoList;
    }

    private boolean isScreening() {
        // A flag value of 1 means the ticket needs a show time; any other value means it does not.
        return ticketBean.getIsScreening() == 1 ? true : false;
    }

    @Override
    public void onConfirmClickListener(ScreenData screenData) {
        // Stored before the text is set so submit and the screening getters see the new choice.
        this.screenData=screenData;
        playSelectTv.setText(DateUtils.timeHourMinute(screenData.getStartTime()) + " - " + DateUtils.timeHourMinute(screenData.getEndTime()));
        // Closes the dialog once a screen is confirmed; picking again reopens it through
        // rl_play_select.
        screeningFragments.dismiss();
    }
}
