/*
 * Shows one tour line's detail page and lets the user collect it and place an order. On create it
 * binds the views, sets up the itinerary list, two web views and the scroll-to-tab sync, then asks
 * the presenter to load the detail. The presenter reads the id through getCommodityId and answers
 * through the view callbacks; the success callback stores the bean that later handlers need. Every
 * collect tap, on either checkbox or frame, runs the top checkbox's listener, and the result
 * callbacks set both checkboxes to match. Ordering opens a dialog built from the bean, sends the
 * order through the presenter and, on success, opens the place-order screen.
 */
package com.evvinia.tourist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.CommodityItineraryAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.CommodityDetailBean;
import com.evvinia.tourist.bean.CreateLineOrderBean;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.customview.CustomNestedScrollView;
import com.evvinia.tourist.customview.RichTextWebView;
import com.evvinia.tourist.customview.XCollapsingToolbarLayout;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.OrderSubDialog;
import com.evvinia.tourist.loader.BannerGlideImageLoader;
import com.evvinia.tourist.presenter.CommodityDetailPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.ICommodityDetailView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CommodityDetailActivity extends BaseActivity<ICommodityDetailView, CommodityDetailPresenter> implements ICommodityDetailView, CommodityItineraryAdapter.OnClickVideoListener {

    /**
     * Request code for the login screen started by isLogin; onActivityResult matches it to reload
     * the detail after a successful login.
     */
    private static final int REQUESTCODE_LOGIN = 1;
    @BindView(R.id.commodityDetail_Bar_iv_back)
    ImageView mBarIvBack;
    @BindView(R.id.commodityDetail_Bar_iv_collect)
    CheckBox mBarIvCollect;
    @BindView(R.id.commodityDetail_Bar_fl_collect)
    FrameLayout commodityDetailBarFlCollect;
    @BindView(R.id.commodityDetail_top_banner)
    Banner mTopBanner;
    @BindView(R.id.commodityDetail_top_iv_back)
    ImageView mTopIvBack;
    @BindView(R.id.commodityDetail_top_tv_title)
    TextView mTopTvTitle;
    @BindView(R.id.commodityDetail_top_tv_fee)
    TextView mTopTvFee;
    @BindView(R.id.commodityDetail_top_tv_period)
    TextView mTopTvPeriod;
    @BindView(R.id.commodityDetail_top_tv_departure)
    TextView mTopTvDeparture;
    @BindView(R.id.commodityDetail_top_iv_collect)
    CheckBox mIvCollect;
    @BindView(R.id.commodityDetail_top_fl_collect)
    FrameLayout commodityDetailTopFlCollect;
    @BindView(R.id.commodityDetail_v_topNull)
    Toolbar commodityDetailVTopNull;
    @BindView(R.id.commodityDetail_top_layout)
    XCollapsingToolbarLayout commodityDetailTopLayout;
    @BindView(R.id.commodityDetail_appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.commodityDetail_tab_rb_features)
    RadioButton commodityDetailTabRbFeatures;
    @BindView(R.id.commodityDetail_tab_rb_detail)
    RadioButton commodityDetailTabRbDetail;
    @BindView(R.id.commodityDetail_tab_rb_notice)
    RadioButton commodityDetailTabRbNotice;
    @BindView(R.id.commodityDetail_tab_rg_ype)
    RadioGroup commodityDetailTabRgYpe;
    @BindView(R.id.commodityDetail_layout_tab)
    ConstraintLayout mLayoutTab;
    @BindView(R.id.layout_commodityFeatures_content)
    LinearLayout layoutCommodityFeaturesContent;
    @BindView(R.id.layout_commodityDetail_rv_itinerary)
    RecyclerView layoutCommodityDetailRvItinerary;
    @BindView(R.id.layout_commodityDetail_content)
    LinearLayout layoutCommodityDetailContent;
    @BindView(R.id.layout_commodityNotice_content)
    LinearLayout layoutCommodityNoticeContent;
    @BindView(R.id.commodityDetail_scrollView_layout)
    LinearLayout mScrollViewLayout;
    @BindView(R.id.commodityDetail_scrollView)
    CustomNestedScrollView mScrollView;
    @BindView(R.id.commodityDetail_bottom_tv_rmb)
    TextView mBottomTvRmb;
    @BindView(R.id.commodityDetail_bottom_tv_fee)
    TextView mBottomTvFee;
    @BindView(R.id.commodityDetail_bottom_btn_nowPlaceAnOrder)
    Button mBottomBtnNowPlaceAnOrder;
    @BindView(R.id.commodityDetail_top_tv_bannerSize)
    TextView commodityDetailTopTvBannerSize;
    @BindView(R.id.commodityDetail_bottom_bar)
    ConstraintLayout mBottomBar;
    /**
     * Intent extra key read by initData for the line id that is sent to the presenter.
     */
    public static final String KEY_COMMODITY_ID = "keyCommodityId";
    /**
     * webVidw 特色
     */
    private RichTextWebView mFeaturesWebvidw;
    /**
     * webVidw 须知
     */
    private RichTextWebView mNoticeWebvidw;

    private CommodityDetailPresenter mPresenter;
    private String mCId;
    /**
     * Null until the first detail load succeeds; the collect, order and order-success handlers
     * read it, so each guards or runs only after that point.
     */
    private CommodityDetailBean mBean;
    private CommodityItineraryAdapter mItineraryAdapter;
    /**
     * Built lazily on the first order tap and reused for later taps.
     */
    private OrderSubDialog.Builder mOrderDialog;
    /**
     * Kept in a field so the listener can remove itself from the observer after its first run.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    private boolean isScroll;

    @Override
    protected CommodityDetailPresenter createPresenter() {
        // Also stores the presenter in a field so the activity can call it directly.
        return mPresenter = new CommodityDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_detail);
        // Binding must come before initView, because initView uses the bound views.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because the detail response fills the adapter and web views that
        // initView creates.
        initData();
    }

    /**
     * 当登录返回时，刷新页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled login, leaves the page as it is.
        if (requestCode == REQUESTCODE_LOGIN && resultCode == RESULT_OK) {
            mPresenter.getCommodityDetailInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears both web views and drops their references before the base teardown runs.
        mFeaturesWebvidw.removeAllViews();
        mFeaturesWebvidw = null;
        mNoticeWebvidw.removeAllViews();
        mNoticeWebvidw = null;
        super.onDestroy();
    }

    private void initView() {
        // 手动配置沉浸式状态栏
        ImmersionBar.setTitleBar(this, mTopIvBack);
        ImmersionBar.setTitleBar(this, commodityDetailTopFlCollect);
        ImmersionBar.setTitleBar(this, commodityDetailVTopNull);
        getStatusBarConfig().statusBarDarkFont(false, 0.2f).init();
        // 折叠后显示顶部栏的返回和收藏按钮
        commodityDetailTopLayout.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
                if (shown) {
                    mBarIvBack.setVisibility(View.VISIBLE);
                    commodityDetailBarFlCollect.setVisibility(View.VISIBLE);
                    getStatusBarConfig().statusBarDarkFont(true, 0.2f).init();
                } else {
                    mBarIvBack.setVisibility(View.INVISIBLE);
                    commodityDetailBarFlCollect.setVisibility(View.INVISIBLE);
                    getStatusBarConfig().statusBarDarkFont(false, 0.2f).init();
                }
            }
        });
        mItineraryAdapter = new CommodityItineraryAdapter();
        mItineraryAdapter.setListener(this);
        layoutCommodityDetailRvItinerary.setLayoutManager(new LinearLayoutManager(this));
        layoutCommodityDetailRvItinerary.setAdapter(mItineraryAdapter);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both web views are created in code with full width and wrapped height, then added to
        // their section containers.
        mFeaturesWebvidw = new RichTextWebView(this);
        mNoticeWebvidw = new RichTextWebView(this);
        mFeaturesWebvidw.setLayoutParams(params);
        mNoticeWebvidw.setLayoutParams(params);
        layoutCommodityFeaturesContent.addView(mFeaturesWebvidw);
        layoutCommodityNoticeContent.addView(mNoticeWebvidw);
        initScrollView();
        // 收藏按钮
        mIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already toggled itself before this listener runs. When the user
                // is not logged in, isLogin shows a toast and opens login, and the toggle is
                // undone here.
                if (isLogin()) {
                    // Marks this activity's result as OK for the caller before the collect request
                    // is even sent.
                    setResult(RESULT_OK);
                    // mBean is set only after the detail request succeeds, so a tap before that
                    // only flips the checkbox back. The stored collect flag, not the checkbox
                    // state, decides whether to collect or cancel.
                    if (mBean == null) {
                        mIvCollect.setChecked(!mIvCollect.isChecked());
                        return;
                    }
                    if (mBean.getTouristLine().getCollectType()) {
                        mPresenter.lineCollectCancel();
                    } else {
                        mPresenter.lineCollect();
                    }
                } else {
                    mIvCollect.setChecked(!mIvCollect.isChecked());
                }
            }
        });
        // Clicking the bar checkbox replays the click on the top checkbox, so one listener holds
        // the logic; the callbacks later set both checkboxes to the same state.
        mBarIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvCollect.performClick();
            }
        });
    }

    private void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // With extras present but no id, the id becomes an empty string; with no extras it
            // stays null. Either way the request below is still sent.
            mCId = getIntent().getExtras().getString(KEY_COMMODITY_ID, "");
        }
        mPresenter.getCommodityDetailInfo();
    }

    private void initScrollView() {
        // Pads the notice section to at least one screen of content height so the notice tab can
        // scroll it to the top. Example: screen 1920, tab bar 120, bottom bar 150 gives 1920 - 120
        // - 150 + 10 = 1660 px.
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int screenHeight = getScreenHeight();
                getStatusBarHeight(CommodityDetailActivity.this);
                int height = screenHeight - mLayoutTab.getHeight() - mBottomBar.getHeight() + 10;
                if (layoutCommodityNoticeContent.getHeight() < height) {
                    // A fresh params object replaces the section's old one, so only match-parent
                    // width and this height are kept.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.height = height;
                    layoutCommodityNoticeContent.setLayoutParams(params);
                }
                // 只执行一次，移除观察者避免重复调用本方法
                mScrollViewLayout.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        };
        mScrollViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // Each tab scrolls to the top of its section. These tops are measured inside the scroll
        // view's child, the same space as the scroll offset.
        commodityDetailTabRbFeatures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int top = layoutCommodityFeaturesContent.getTop();
                mScrollView.smoothScrollTo(0, top);
            }
        });
        commodityDetailTabRbDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int top = layoutCommodityDetailContent.getTop();
                mScrollView.smoothScrollTo(0, top);
            }
        });
        commodityDetailTabRbNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int top = layoutCommodityNoticeContent.getTop();
                mScrollView.smoothScrollTo(0, top);
            }
        });
        // Picks the tab for the current offset by checking sections from the bottom up, so the
        // lowest section passed wins. Example: with tops 0, 800 and 2000, an offset of 1500 fails
        // 1500 > 1990, passes 1500 > 790, and checks the detail tab.
        mScrollView.setCallbacks(new CustomNestedScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (t > layoutCommodityNoticeContent.getTop() - 10) {
                    // The lastPos guard calls setChecked only when the section changes, not on
                    // every scroll step.
                    if (lastPos != 2) {
                        commodityDetailTabRbNotice.setChecked(true);
                    }
                    lastPos = 2;
                } else if (t > layoutCommodityDetailContent.getTop() - 10) {
                    if (lastPos != 1) {
                        commodityDetailTabRbDetail.setChecked(true);
                    }
                    lastPos = 1;
                } else if (t > layoutCommodityFeaturesContent.getTop() - 10) {
                    if (lastPos != 0) {
                        commodityDetailTabRbFeatures.setChecked(true);
                    }
                    lastPos = 0;
                }
            }
        });
    }

    /**
     * Index of the section whose tab was last checked by the scroll callback: 0 features, 1
     * detail, 2 notice.
     */
    private int lastPos = 0;

    /**
     * Collects the image paths in order and hands them to the Glide-backed banner adapter, which
     * is tied to this activity's lifecycle.
     */
    private void initBanner(List<CommodityDetailBean.TouristLineImagListBean> imagListBean) {
        List<String> images = new ArrayList<>();
        int size = imagListBean.size();
        for (int i = 0; i < size; i++) {
            images.add(imagListBean.get(i).getPath());
        }
        mTopBanner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerGlideImageLoader(images));
        // The counter starts on the first image; onPageSelected then shows the 1-based position,
        // so position 2 of 5 reads 3/5.
        commodityDetailTopTvBannerSize.setText("1" + "/" + images.size());
        mTopBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                commodityDetailTopTvBannerSize.setText((position + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        }).start();
    }

    /**
     * 获取屏幕总高度
     */
    private int getScreenHeight() {
        // Uses the display metrics height in pixels, the same unit the view heights in the padding
        // formula use.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        return outMetrics.heightPixels;
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name and returns 0 when the id is
        // not found.
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The back buttons on the banner and on the collapsed bar both finish the activity. The two
     * collect frames replay a click on the top checkbox.
     */
    @OnClick({R.id.commodityDetail_top_iv_back, R.id.commodityDetail_Bar_fl_collect,
            R.id.commodityDetail_bottom_btn_nowPlaceAnOrder, R.id.commodityDetail_Bar_iv_back,
            R.id.commodityDetail_top_fl_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commodityDetail_Bar_fl_collect:
            case R.id.commodityDetail_top_fl_collect:
                mIvCollect.performClick();
                break;
            case R.id.commodityDetail_Bar_iv_back:
            case R.id.commodityDetail_top_iv_back:
                finish();
                break;
            case R.id.commodityDetail_bottom_btn_nowPlaceAnOrder:
                // isLogin runs first and, when logged out, opens login. The dialog opens only when
                // the user is logged in and the detail has loaded.
                if (isLogin() && mBean != null) {
                    nowPlaceAnOrderDialog();
                }
                break;
        }
    }

    private void showCommodityDetail() {
        initBanner(mBean.getTouristLineImagList());
        mTopTvTitle.setText(mBean.getTouristLine().getLineName());
        //判断大人和小孩谁便宜 选最便宜的
        boolean isBoy = C_BigDecimalUtils.compare(mBean.getTouristLine().getPriceAdult(),
                mBean.getTouristLine().getPriceChildren()) >= 0;
        BigDecimal price = isBoy ? mBean.getTouristLine().getPriceChildren() :
                mBean.getTouristLine().getPriceAdult();
        // 根据价格位数调整字号
        if (C_BigDecimalUtils.compare(price, 100000d) >= 0) {
            mTopTvFee.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else if (C_BigDecimalUtils.compare(price, 10000d) >= 0) {
            mTopTvFee.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
        mTopTvFee.setText(C_BigDecimalUtils.moneyFormat(price));
        mBottomTvFee.setText(C_BigDecimalUtils.moneyFormat(price));
        // Both checkboxes take the stored collect flag, which the collect listener later reads to
        // choose between collect and cancel.
        mIvCollect.setChecked(mBean.getTouristLine().getCollectType());
        mBarIvCollect.setChecked(mBean.getTouristLine().getCollectType());
        mTopTvDeparture.setText(String.format("出发地： %s", mBean.getTouristLine().getStartPlace()));
        mTopTvPeriod.setText(String.format("行程天数：%s 天", mBean.getTouristLine().getDays()));
        mItineraryAdapter.setNewData(mBean.getTouristLineDayList());
        // Both HTML fragments get an inline style on every img tag, so images are capped at the
        // view's width and keep their aspect ratio.
        String content1 = mBean.getTouristLine().getSpecial();
        String content2 = mBean.getTouristLine().getNotice();
        String replace1 = content1.replace("<img", "<img style=\"max-width:100%;height:auto\"");
        String replace2 = content2.replace("<img", "<img style=\"max-width:100%;height:auto\"");
        // Each fragment loads with no base URL, as HTML in UTF-8.
        mFeaturesWebvidw.loadDataWithBaseURL(null, replace1, "text/html", "utf-8", null);
        mNoticeWebvidw.loadDataWithBaseURL(null, replace2, "text/html", "utf-8", null);
        // 判断是否 正常出售状态 2：正常出售
        if (mBean.getTouristLine().getStatus().equals(String.valueOf(2))) {
            mBottomBtnNowPlaceAnOrder.setEnabled(true);
            mBottomBtnNowPlaceAnOrder.setText(getString(R.string.now_placeAnOrder));
        } else {
            mBottomBtnNowPlaceAnOrder.setEnabled(false);
            mBottomBtnNowPlaceAnOrder.setText("已下架");
        }
        // Delayed by 500 ms so the new content has time to lay out before the page scrolls to the
        // features section.
        mFeaturesWebvidw.postDelayed(new Runnable() {
            @Override
            public void run() {
                int top = layoutCommodityFeaturesContent.getTop();
                mScrollView.smoothScrollTo(0, top);
            }
        }, 500L);
    }

    /**
     * 立即下单
     */
    private void nowPlaceAnOrderDialog() {
        // The dialog is built once from the first loaded bean. A reload after login does not
        // rebuild it, so it keeps the first prices and cover. The cover uses image 0, or an empty
        // path when the image list is empty.
        if (mOrderDialog == null) {
            mOrderDialog = new OrderSubDialog.Builder(this);
            // Adult and child unit prices are passed separately; the dialog reports its running
            // total through onChangeFee and its final values through onSubOrder.
            mOrderDialog.setCover(mBean.getTouristLineImagList().isEmpty() ? ""
                    : mBean.getTouristLineImagList().get(0).getPath()) // 封面图
                    .setTitle(mBean.getTouristLine().getLineName()) // 名称
                    .setStartAddress(mBean.getTouristLine().getStartPlace()) // 起点
                    .setmUnitPriceMan(mBean.getTouristLine().getPriceAdult())
                    .setmUnitPriceBoy(mBean.getTouristLine().getPriceChildren())
                    .setListener(new OrderSubDialog.OnListener() {
                        @Override
                        public void onSubOrder(BaseDialog dialog, long travelDate, int manCount,
                                               int boyCount, BigDecimal totalPriceMonery,
                                               String manName, String manPhone, String manId) {
                            // 下单
                            dialog.dismiss();
                            mPresenter.createOrder(mCId, travelDate, manCount, boyCount,
                                    totalPriceMonery, manName, manPhone, manId);
                        }

                        @Override
                        public void onChangeFee(BigDecimal totalPriceMonery) {
                            // Shows the dialog's running total on the bottom price label. The
                            // label keeps this total after the dialog closes, until a detail
                            // reload resets it.
                            mBottomTvFee.setText(C_BigDecimalUtils.moneyFormat(totalPriceMonery));
                        }
                    });
        }
        mOrderDialog.show();
    }

    @Override
    public void onGetCommodityDetailInfoSuccess(CommodityDetailBean bean) {
        // Stores the bean before rendering, since showCommodityDetail and later handlers read it
        // from the field.
        mBean = bean;
        showCommodityDetail();
    }

    @Override
    public void onGetCommodityDetailInfoError(String errorMsg) {
        CustomToast.makeText(this, errorMsg, 1500L).show();
    }

    @Override
    public void onCreateOrderSuccess(CreateLineOrderBean bean) {
        // Order fields come from the server response. The cover image and start place come from
        // the loaded detail, with an empty cover when there are no images.
        Intent intent = new Intent(this, CommodityPlaceOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("keyOrderLineId", bean.getLineId());
        bundle.putString("keyOrderOrderNo", bean.getOrderNo());
        bundle.putString("keyOrderCoverImg", mBean.getTouristLineImagList().isEmpty() ? ""
                : mBean.getTouristLineImagList().get(0).getPath()); // 封面图片
        bundle.putString("keyOrderTitle", bean.getLineName());
        bundle.putString("keyOrderStartData", bean.getTravelDate());
        bundle.putString("keyOrderStartAddress",
                mBean.getTouristLine().getStartPlace()); // 出发地
        bundle.putInt("keyOrderManNum", bean.getAdultNum());
        bundle.putInt("keyOrderBoyNum", bean.getChildrenNum());
        bundle.putString("keyOrderUserName", bean.getContactsName());
        bundle.putString("keyOrderUserPhone", bean.getContactsPhone());
        bundle.putString("keyOrderUserId", bean.getContactsId());
        // The total is passed as the decimal's string form, not as a number.
        bundle.putString("keyOrderFee", bean.getTotalPrice().toString());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onCreateOrderError(String errorMsg) {
        CustomToast.makeText(this, errorMsg, 1500L).show();
    }

    @Override
    public void onLineCollectSuccess(String errorMsg) {
        CustomToast.makeText(this, "已收藏", 1500L).show();
        // Updating the stored flag makes the next tap send a cancel; both checkboxes are set to
        // match.
        mBean.getTouristLine().setCollectType(true);
        mIvCollect.setChecked(true);
        mBarIvCollect.setChecked(true);
    }

    @Override
    public void onLineCollectError(String errorMsg) {
        CustomToast.makeText(this, errorMsg, 1500L).show();
        // The failed collect leaves the line uncollected, so both checkboxes go back to unchecked.
        mIvCollect.setChecked(false);
        mBarIvCollect.setChecked(false);
    }

    @Override
    public void onLineCollectCancelSuccess(String errorMsg) {
        CustomToast.makeText(this, "取消收藏", 1500L).show();
        // Updating the stored flag makes the next tap send a collect again.
        mBean.getTouristLine().setCollectType(false);
        mIvCollect.setChecked(false);
        mBarIvCollect.setChecked(false);
    }

    @Override
    public void onLineCollectCancelError(String errorMsg) {
        CustomToast.makeText(this, errorMsg, 1500L).show();
        // The failed cancel leaves the line collected, so both checkboxes go back to checked.
        mIvCollect.setChecked(true);
        mBarIvCollect.setChecked(true);
    }

    @Override
    public void showProgress(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @Override
    public String getCommodityId() {
        // Read by the presenter for its requests; it is null or empty when the intent carried no
        // id.
        return mCId;
    }

    @Override
    public CommodityDetailBean getDetailInfo() {
        // Returns null until the first detail load succeeds.
        return mBean;
    }

    /**
     * Called by the itinerary adapter when a day's video is tapped; it opens the player with that
     * video id.
     */
    @Override
    public void onClickVideo(String vid) {
        // 跳转到视频播放页
        Intent intent = new Intent(this, VideoPlayerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("keyVideoId", vid);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private boolean isLogin() {
        // A logged-out user gets a toast and the login screen, started for a result so
        // onActivityResult can reload the page; the caller receives false and stops.
        if (!UserUtil.getIsLogin(MyApplication.instance)) {
            Toast.makeText(MyApplication.instance, "您尚未登录，请登录后操作", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, C_LoginActivity.class);
            startActivityForResult(intent, REQUESTCODE_LOGIN);
            return false;
        }
        return true;
    }
}
