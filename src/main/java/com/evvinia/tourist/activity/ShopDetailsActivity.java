package com.evvinia.tourist.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.MlvBuyTicketsAdapter;
import com.evvinia.tourist.adapter.MlvCommentAdapter;
import com.evvinia.tourist.adapter.MlvIntroductionAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.bean.ScenicCommentData;
import com.evvinia.tourist.bean.ShopDetailsData;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.customview.HorizontalBar;
import com.evvinia.tourist.customview.MyListView;
import com.evvinia.tourist.customview.TranslucentScrollView;
import com.evvinia.tourist.customview.TranslucentViewPager;
import com.evvinia.tourist.presenter.ShopDetailsPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IShopDetailsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and also as the ticket adapter's click listener, so button clicks
 * inside ticket rows arrive in itemClick.
 */
public class ShopDetailsActivity extends BaseActivity implements IShopDetailsView,MlvBuyTicketsAdapter.ItemOnclickListener{

    @BindView(R.id.scrollView)
    TranslucentScrollView scrollView;
    @BindView(R.id.viewPager)
    TranslucentViewPager viewPager;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.headerParent)
    LinearLayout headerParent;
    @BindView(R.id.icon_tv)
    TextView icon_tv;

    @BindView(R.id.layer)
    View layer;

    @BindView(R.id.mlv_comment)
    MyListView mlv_comment;
    @BindView(R.id.mlv_buy_tickets)
    MyListView mlv_buy_tickets;

    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_inventory)
    TextView shopInventory;
    @BindView(R.id.shop_expressage)
    TextView shopExpressage;
    @BindView(R.id.paynumber_tv)
    TextView paynumberTv;
    @BindView(R.id.tv_star)
    TextView tvStart;
    @BindView(R.id.tv_comments_count)
    TextView tvCommentsCount;
    @BindView(R.id.mlv_introduction)
    MyListView mlvIntroduction;

    @BindView(R.id.tv_all_comment)
    TextView tv_all_comment;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_all_ticket)
    TextView tvAllTicket;

    /**
     * Found with findViewById in initView rather than bound by ButterKnife, so it is only usable
     * after initView has run.
     */
    HorizontalBar horizontal_bar;
    View one;
    View two;
    View three;
    View four;
    Unbinder unbinder;
    /**
     * Holds the five chart scores in the order setShopData adds them; it stays empty until details
     * arrive, so onResume before then gives the chart an empty list.
     */
    private ArrayList<Float> monthCountList = new ArrayList<>();
    private List<ShopDetailsData.PictureListInfoBean> pictureListInfoBeans = new ArrayList<>();
    /**
     * Set only by setShopData; until details load it is 0, and that is what the "all" buttons
     * send.
     */
    private int scenicId;

    MlvCommentAdapter mlvCommentAdapter;
    MlvBuyTicketsAdapter mlvBuyTicketsAdapter;
    MlvIntroductionAdapter mlvIntroductionAdapter;

    /**
     * The comment adapter starts on this list instance; a successful load replaces the field with
     * the list it received.
     */
    List<ScenicCommentData> commentItem = new ArrayList<>();
    List<TicketsBean> buyTicketItem = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before bind, and bind before initView, because initView reads
        // the bound views.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, false, false);
        setContentView(R.layout.activity_shop_details);
        unbinder = ButterKnife.bind(this);
        initView();
        // The three requests go out only when the extra is present; without it the screen stays on
        // its empty adapters.
        String product_id =getIntent().getStringExtra("product_id");
        if (product_id !=null){
            // shopDetailsPresenter is assigned only in createPresenter, so that call must already
            // have happened by this point.
            shopDetailsPresenter.getShopDetailsData(product_id);
            shopDetailsPresenter.getShopCommentData(product_id);
            shopDetailsPresenter.getTicketData(product_id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands the chart its scores again each time the screen resumes, then forces a redraw and
        // a new layout pass.
        horizontal_bar.setRefresh(true);
        horizontal_bar.SetDate(monthCountList);
        horizontal_bar.invalidate();
        horizontal_bar.requestLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife view fields; a presenter callback after this would see null
        // views.
        unbinder.unbind();
    }

    private void initView() {

        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The visible frame's top is the space above the window content. The scroll threshold is
        // the header height minus that space; for example, a 200 px header with a top of 60 gives
        // 140.
        Rect outRect1 = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
        scrollView.setViewPager(viewPager, getMeasureHeight(headerParent) - outRect1.top);
        // Header icon and tabs start invisible and fade in as the page scrolls.
        icon_tv.setAlpha(0);
        radioGroup.setAlpha(0);
        // The first tab is checked before radioGroupListener is attached, so this selection
        // scrolls nothing.
        radioGroup.check(radioGroup.getChildAt(0).getId());
        View one = findViewById(R.id.ll_treasure);

        View two = findViewById(R.id.ll_comment);
        findViewById(R.id.ll_recommend);
        findViewById(R.id.ll_detail);

        // scroll offsets of the sections the radio buttons jump to
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(0);
        // Each section offset is the sum of the heights above it, minus the header height, so the
        // section ends up just below the header; with one=800, two=600 and headerParent=200 the
        // list is [0, 600, 1200].
        arrayList.add(getMeasureHeight(one) - getMeasureHeight(headerParent));
        arrayList.add(getMeasureHeight(one) + getMeasureHeight(two) - getMeasureHeight(headerParent));

        scrollView.setArrayDistance(arrayList);
        // The listeners are attached only after the offsets are set, because the scroll view jumps
        // using those offsets.
        scrollView.setOnScrollChangedColorListener(scrollChangedColor);
        scrollView.setOnSelectedIndicateChangedListener(selectedIndicateChanged);
        radioGroup.setOnCheckedChangeListener(radioGroupListener);

        horizontal_bar = findViewById(R.id.horizontal_bar);

        tv_all_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopDetailsActivity.this,ShopDetailsAllCommentActivity.class);
                // Passes the id taken from the loaded details, or 0 if they have not arrived yet.
                intent.putExtra("key_scenicId",scenicId);
                startActivity(intent);
            }
        });

        tvAllTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopDetailsActivity.this,TicketAllInfoActivity.class);

                intent.putExtra("key_scenicId",scenicId);
                startActivity(intent);
            }
        });

        // The introduction adapter starts with the empty picture list; setShopData later appends
        // the pictures through addData.
        mlvIntroductionAdapter = new MlvIntroductionAdapter(this,pictureListInfoBeans );
        mlvIntroduction.setAdapter(mlvIntroductionAdapter);

        mlvBuyTicketsAdapter = new MlvBuyTicketsAdapter(this,buyTicketItem );
        mlv_buy_tickets.setAdapter(mlvBuyTicketsAdapter);
        // Clicks on the buy and explain buttons in ticket rows come back to itemClick.
        mlvBuyTicketsAdapter.setItemOnClickListener(this);
        mlvCommentAdapter = new MlvCommentAdapter(this,commentItem );
        mlv_comment.setAdapter(mlvCommentAdapter);
        mlv_comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShopDetailsActivity.this,CommentDetailActivity.class);
                // The selected comment goes to the next screen as a Gson JSON string, which that
                // screen must parse back.
                intent.putExtra("key_comment_data", new com.google.gson.Gson().toJson(commentItem.get(position)));
                startActivity(intent);
            }
        });
    }

    private ShopDetailsPresenter shopDetailsPresenter;
    @Override
    protected ShopDetailsPresenter createPresenter() {
        // Keeps its own reference so onCreate can issue the requests.
        shopDetailsPresenter = new ShopDetailsPresenter(this);
        return shopDetailsPresenter;
    }

    /**
     * Recolours the tab labels only when the value has moved at least 0.1 since the last change.
     * From 0.3, an input of 0.35 is ignored and 0.4 is applied, which keeps the labels from
     * repainting on every scroll pixel.
     */
    public void setRadioButtonTextColor(float percentage) {
        if (Math.abs(percentage - currentPercentage) >= 0.1f) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                radioButton.setTextColor(radioButton.isChecked() ?
                        getRadioCheckedAlphaColor(percentage) :
                        getRadioAlphaColor(percentage));
            }
            // Stored value is also what radioGroupListener uses when it recolours labels after a
            // tab change.
            currentPercentage = percentage;
        }
    }

    /**
     * Last opacity applied to the tab labels; it starts at 0, matching the hidden tabs.
     */
    private float currentPercentage = 0.0f;


    // LISTENER,CALLBACK HANDLER
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private RadioGroup.OnCheckedChangeListener radioGroupListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The checked label gets the dark colour and the others white, both at the current
            // opacity, so a tab switch keeps the scroll-driven fade.
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                rb.setTextColor(rb.isChecked() ?
                        getRadioCheckedAlphaColor(currentPercentage) :
                        getRadioAlphaColor(currentPercentage));

                // Scrolls only when the user changed the tab; when the scroll view itself moved
                // the selection, the flag is false.
                if (rb.isChecked() && isNeedScrollTo) {
                    scrollView.setPosition(i);
                }
            }

        }
    };

    /**
     * True except while onSelectedChanged is checking a tab, which stops a scroll-driven tab
     * change from scrolling again.
     */
    private boolean isNeedScrollTo = true;

    private TranslucentScrollView.OnScrollChangedColorListener scrollChangedColor = new TranslucentScrollView.OnScrollChangedColorListener() {

        @Override
        public void onChanged(float percentage) {
            // Anything above 0.9 is raised to full opacity so the header becomes fully solid
            // before the end of the scroll range; 0.95 gives alpha 255 and 0.5 gives 127.
            int gradusColor = getAlphaColor(percentage > 0.90f ? 1.0f : percentage);
            header.setBackgroundDrawable(new ColorDrawable(gradusColor));

            radioGroup.setBackgroundDrawable(new ColorDrawable(gradusColor));

            icon_tv.setAlpha((int) ((percentage > 0.90f ? 1.0f : percentage) * 255));

            radioGroup.setAlpha((percentage > 0.90f ? 1.0f : percentage) * 255);

            // Passes the unclamped value; setRadioButtonTextColor applies its own 0.1 step.
            setRadioButtonTextColor( percentage);

        }

        @Override
        public void onChangedFirstColor(float percentage) {
        }

        @Override
        public void onChangedSecondColor(float percentage) {
        }

    };

    private TranslucentScrollView.OnSelectedIndicateChangedListener selectedIndicateChanged = new TranslucentScrollView.OnSelectedIndicateChangedListener() {

        @Override
        public void onSelectedChanged(int where) {
            // Clears the flag around check() so that radioGroupListener updates colours without
            // calling setPosition back into the scroll view.
            isNeedScrollTo = false;
            radioGroup.check(radioGroup.getChildAt(where).getId());
            isNeedScrollTo = true;
        }
    };



    // OTHER ROUTINES
    // ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void itemClick(View view) {
        // Expects each clicked view's tag to hold an Integer row position into buyTicketItem; any
        // other tag makes this cast fail.
        int position = (int) view.getTag();
        switch (view.getId()){
            case R.id.buy_btn:
                // buying requires a logged-in user
                if (!UserUtil.getIsLogin(MyApplication.instance)){
                    startActivity(new Intent(this, C_LoginActivity.class));
                    return;
                }
                Intent buyTicketIntent = new Intent(ShopDetailsActivity.this,OrderSubmitActivity.class);
                // Copies the first introduction picture path onto the selected ticket bean before
                // sending it, so the order screen gets an image. This changes the shared list
                // entry itself.
                if (!mlvIntroductionAdapter.getData().isEmpty() && mlvIntroductionAdapter.getData().get(0) !=null && mlvIntroductionAdapter.getData().get(0).getSceneryImgPath() !=null){
                    buyTicketItem.get(position).setImage(mlvIntroductionAdapter.getData().get(0).getSceneryImgPath());
                }
                buyTicketIntent.putExtra("key_ticket_bean", buyTicketItem.get(position));
                startActivity(buyTicketIntent);
                break;
            // Explain takes the same image-copying path as buy but opens the product detail screen
            // and skips the login check.
            case R.id.explain_tv:
                Intent explainTicketIntent = new Intent(ShopDetailsActivity.this,ProductDetailActivity.class);
                if (!mlvIntroductionAdapter.getData().isEmpty() && mlvIntroductionAdapter.getData().get(0) !=null && mlvIntroductionAdapter.getData().get(0).getSceneryImgPath() !=null){
                    buyTicketItem.get(position).setImage(mlvIntroductionAdapter.getData().get(0).getSceneryImgPath());
                }
                explainTicketIntent.putExtra("key_ticket_bean", buyTicketItem.get(position));
                startActivity(explainTicketIntent);
                break;
        }
    }

    public int getMeasureHeight(View view) {
        // Measuring with UNSPECIFIED in both directions gives the view's natural content height,
        // whatever its parent allows, and works before the first layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public int getAlphaColor(float x) {
        // Alpha is 255 times the fraction, truncated: 0.5 gives 127 and 1.0 gives 255; the RGB
        // channels are fixed.
        return Color.argb((int) (255 * x), 9, 193, 244);
    }

    public int getLayerAlphaColor(float x) {
        return Color.argb((int) (255 * x), 9, 193, 244);
    }

    /**
     * Colour for the checked tab label, faded by the same fraction.
     */
    public int getRadioCheckedAlphaColor(float x) {
        return Color.argb((int) (255 * x), 68, 68, 68);
    }

    /**
     * White at the given opacity, used for the unchecked tab labels.
     */
    public int getRadioAlphaColor(float x) {
        return Color.argb((int) (255 * x), 255, 255, 255);
    }

    @Override
    public void RefreshShopDetailDataSuccess(ShopDetailsData shopDetailsData) {
        setShopData(shopDetailsData);
    }

    @Override
    public void RefreshShopDetailDataError(String error) {
        CustomToast.makeText(this,error,1500L).show();
    }

    @Override
    public void RefreshCommentDataSuccess(List<ScenicCommentData> list) {
        // Replaces the field with the received list so that row clicks read the same entries the
        // adapter shows.
        commentItem = list;
        mlvCommentAdapter.setNewData(commentItem);
        // Fewer than three comments hides the "all comments" link, for example with two; nothing
        // here shows it again.
        if( commentItem.size() < 3){
            tv_all_comment.setVisibility(View.GONE);
        }
    }

    @Override
    public void RefreshCommentDataError(String error) {
        CustomToast.makeText(this,error,1500L).show();
    }

    @Override
    public void refreshTicketDataSuccess(List<TicketsBean> list,int pageCount) {
        setTicketData(list,pageCount);
    }

    @Override
    public void refreshTicketDataError(String error) {
        CustomToast.makeText(this,error,1500L).show();
    }

    @Override
    public void showProgress() {
        showWaitingDialog(getDialogTip());
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    private void setTicketData(List<TicketsBean> list, int pageCount) {
        // The field now points to the received list, which is what itemClick indexes, while
        // addData appends to whatever the adapter already holds.
        buyTicketItem = list;
        mlvBuyTicketsAdapter.addData(buyTicketItem);

        // A page count below 3 hides the "all tickets" link.
        if( pageCount <3){
            tvAllTicket.setVisibility(View.GONE);
        }
    }

    private void setShopData(ShopDetailsData shopDetailsData) {
        // The header image loads only when there is at least one picture and the first one has a
        // path. Glide decodes it to a Bitmap and sets it as the view pager background, showing the
        // same drawable while loading and on error.
        if (shopDetailsData !=null && shopDetailsData.getPictureListInfo() !=null && !shopDetailsData.getPictureListInfo().isEmpty()) {
            if (shopDetailsData.getPictureListInfo().get(0).getSceneryImgPath() != null){
                Glide.with(this)
                        .asBitmap()
                        .load(shopDetailsData.getPictureListInfo().get(0).getSceneryImgPath())
                        .apply(new RequestOptions().error(R.drawable.img_load_fail).placeholder(R.drawable.img_load_fail))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);
                                viewPager.setBackground(bd);
                            }
                        });
            }


        }
        // Adds every picture to the introduction list, including the first one already used as the
        // header.
        if (shopDetailsData.getPictureListInfo() !=null){
            mlvIntroductionAdapter.addData(  shopDetailsData.getPictureListInfo());
        }
        shopName.setText(shopDetailsData.getSceneryName()!=null?shopDetailsData.getSceneryName():"");
        // Shows the grade followed by a fixed one-character suffix.
        shopInventory.setText(shopDetailsData.getSceneryGrade()+"\u5206" );
        // Missing business hours or address become empty strings inside their format resources.
        shopExpressage.setText(placeholder(R.string.tv_expressage,shopDetailsData.getUserNotes() !=null && shopDetailsData.getUserNotes().getBusinessHours() !=null?shopDetailsData.getUserNotes().getBusinessHours():""));
        paynumberTv.setText(placeholder(R.string.tv_location,shopDetailsData.getSceneryAddress() !=null?shopDetailsData.getSceneryAddress():""));
        tvStart.setText(shopDetailsData.getFavorableRate()+"%");

        tvCommentsCount.setText(placeholder(R.string.tv_comments,String.valueOf(shopDetailsData.getCommentsNum())));

        // Clears the list first so that a repeated load replaces the five scores instead of adding
        // to them; their order sets the bar order.
        monthCountList.clear();
        monthCountList.add((float)shopDetailsData.getScenicServiceScore());
        monthCountList.add((float)shopDetailsData.getPlayExperienceScore());
        monthCountList.add((float)shopDetailsData.getCostPerformanceScore());
        monthCountList.add((float)shopDetailsData.getTicketPurchaseScore());
        monthCountList.add((float)shopDetailsData.getServiceAttitudeScore());

        horizontal_bar.setRefresh(true);
        horizontal_bar.SetDate(monthCountList);
        horizontal_bar.invalidate();
        horizontal_bar.requestLayout();

        scenicId = shopDetailsData.getSceneryID();
    }

    /**
     * Formats a string resource that is expected to hold one %s slot for str.
     */
    public String placeholder(int resId,String str){
        return String.format(getResources().getString(resId),str);
    }
}
