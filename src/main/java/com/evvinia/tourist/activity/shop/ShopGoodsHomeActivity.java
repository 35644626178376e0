/*
 * Shows one shop goods item. The activity reads a goods id from its launch extras and asks
 * ShopGoodsHomePresenter to load it. loadGoodsInfoSuccess then fills the banner, price, sales,
 * description, comment list, HTML details and collect button. The presenter reads the id through
 * getGoodsId and replies through the IShopGoodsHomeView callbacks. mGoodsInfoBean is the shared
 * state: it stays null until the first load succeeds, and both the collect toggle and the SKU
 * dialog depend on it. The collect add and delete callbacks keep the stored collect id and the
 * button's checked state in step, and reset the button when a request fails.
 */
package com.evvinia.tourist.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.shop.ShopGoodsAssessAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.shop.ShopGoodsHomeInfoBean;
import com.evvinia.tourist.bean.shop.ShopGoodsSkuInfoBean;
import com.evvinia.tourist.customview.RichTextWebView;
import com.evvinia.tourist.customview.XCollapsingToolbarLayout;
import com.evvinia.tourist.dialog.newdialog.ShopSkuPayDialog;
import com.evvinia.tourist.loader.BannerGlideImageLoader;
import com.evvinia.tourist.presenter.shop.ShopGoodsHomePresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.shop.IShopGoodsHomeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

public class ShopGoodsHomeActivity extends BaseActivity<IShopGoodsHomeView, ShopGoodsHomePresenter> implements IShopGoodsHomeView {

    /**
     * Extra key read in initData; onViewClicked passes the same literal key on to
     * ShopGoodsAssessActivity.
     */
    public static final String JUMP_DATA_GOODS_ID = "jumpDataGoodsId";

    @BindView(R.id.shopGoodsHome_toolBar)
    Toolbar mToolBar;
    @BindView(R.id.shopGoodsHome_ctbLayout)
    XCollapsingToolbarLayout mCtbLayout;
    @BindView(R.id.shopGoodsHome_banner)
    Banner mBanner;
    @BindView(R.id.shopGoodsHome_appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.shopGoodsHome_rv_assess)
    RecyclerView mRvAssess;
    @BindView(R.id.shopGoodsHome_layout_assess)
    LinearLayout mLayoutAssess;
    @BindView(R.id.shopGoodsHome_tv_money)
    TextView mTvMoney;
    @BindView(R.id.shopGoodsHome_tv_sales)
    TextView mTvSales;
    @BindView(R.id.shopGoodsHome_tv_goodsInfo)
    TextView mTvGoodsInfo;
    @BindView(R.id.shopGoodsHome_btn_moreAssess)
    TextView shopGoodsHomeBtnMoreAssess;
    @BindView(R.id.shopGoodsHome_btn_server)
    TextView shopGoodsHomeBtnServer;
    @BindView(R.id.shopGoodsHome_btn_buyCar)
    ImageView shopGoodsHomeBtnBuyCar;
    @BindView(R.id.shopGoodsHome_btn_nowBuy)
    TextView shopGoodsHomeBtnNowBuy;
    @BindView(R.id.shopGoodsHome_tv_goodsName)
    TextView mTvGoodsName;
    @BindView(R.id.shopGoodsHome_layout_goodsContent)
    LinearLayout mLayoutGoodsContent;
    @BindView(R.id.shopGoodsHome_iv_back)
    ImageView mIvBack;
    @BindView(R.id.playVideo_bar_collect)
    ShineButton mBarCollect;
    @BindView(R.id.shopGoodsHome_layout_assessEmpty)
    TextView mLayoutAssessEmpty;

    /**
     * Same instance handed to BaseActivity by createPresenter, kept here so the activity can call
     * its typed methods.
     */
    private ShopGoodsHomePresenter mPresenter;
    private ShopGoodsAssessAdapter mAssessAdapter;

    /**
     * Stays null if the activity starts without extras, and is empty if the extras lack the key.
     */
    private String mGoodsId;
    /**
     * Built in code by initWebView and placed inside mLayoutGoodsContent rather than bound from
     * the layout.
     */
    private RichTextWebView mGoodsContentWebview;

    /**
     * Null until loadGoodsInfoSuccess runs. The collect toggle and openSkuPayDialog ignore the
     * tap until it is loaded.
     */
    private ShopGoodsHomeInfoBean mGoodsInfoBean;

    @Override
    protected ShopGoodsHomePresenter createPresenter() {
        // initData and the click handlers call mPresenter, so it must be set by the time onCreate
        // reaches initData.
        mPresenter = new ShopGoodsHomePresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods_home);
        // Binding has to come before initView, since every init step touches the @BindView fields.
        ButterKnife.bind(this);

        initView();
        // Runs after initView so the adapter, banner and WebView already exist when a load result
        // arrives.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Clears the WebView's children and drops the activity's reference to it before the base
        // teardown.
        mGoodsContentWebview.removeAllViews();
        mGoodsContentWebview = null;
        super.onDestroy();
    }

    private void initView() {
        initToolBar();
        initAssessAdapter();
        initBanner();
        initWebView();

        mBarCollect.init(this);
        mBarCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = mBarCollect.isChecked();
                // Checked means the user just collected. Unchecked means they uncollected, which
                // deletes by the collect id stored from the last load or add. Before the goods
                // info has loaded the tap only flips the button back.
                if (mGoodsInfoBean == null) {
                    mBarCollect.setChecked(!checked);
                    return;
                }
                if (checked) {
                    // The reply comes back in collectAddSuccess or collectAddError, which store
                    // the new collect id or revert the button.
                    mPresenter.collectAdd();
                } else {
                    // Uses the id currently held in the bean; deleteCollectSuccess then replaces
                    // it with an empty string.
                    mPresenter.deleteCollect(mGoodsInfoBean.getCollectId());
                }
            }
        });
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        // Both the toolbar and the back icon are offset for the status bar, so they sit below it
        // in the immersive layout.
        ImmersionBar.setTitleBar(this, mToolBar);
        ImmersionBar.setTitleBar(this, mIvBack);

        // Starts with light status-bar text to match the white back icon; the scrim listener below
        // switches both together.
        getStatusBarConfig().statusBarDarkFont(false, 0.2f).init();
        mCtbLayout.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
                // Once the collapsing layout shows its scrim, the black back icon and dark status
                // text are used; otherwise the white icon and light text.
                if (shown) {
                    mIvBack.setImageResource(R.drawable.icon_back_black);
                    getStatusBarConfig().statusBarDarkFont(true, 0.2f).init();
                } else {
                    mIvBack.setImageResource(R.drawable.icon_back_white);
                    getStatusBarConfig().statusBarDarkFont(false, 0.2f).init();
                }
            }
        });
    }

    private void initAssessAdapter() {
        // Starts empty; loadGoodsInfoSuccess appends each loaded comment list with addData.
        mAssessAdapter = new ShopGoodsAssessAdapter();
        mRvAssess.setLayoutManager(new LinearLayoutManager(this));
        mRvAssess.setAdapter(mAssessAdapter);
    }

    private void initBanner() {
        // The banner starts with an empty image list; loadGoodsInfoSuccess replaces it through
        // setDatas.
        ArrayList<String> list = new ArrayList<>();
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerGlideImageLoader(list));

        // All three page callbacks are empty; start() is chained on only after the adapter and
        // listener are attached.
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        }).start();
    }

    /**
     * 初始化webView
     */
    private void initWebView() {
        // Full width, with the height wrapping the loaded HTML, so the page grows inside the
        // parent layout instead of scrolling on its own.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mGoodsContentWebview = new RichTextWebView(this);
        mGoodsContentWebview.setLayoutParams(layoutParams);
        mLayoutGoodsContent.addView(mGoodsContentWebview);
    }

    private void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // Falls back to an empty string when the key is missing.
            mGoodsId = bundle.getString(JUMP_DATA_GOODS_ID, "");
        }

        // The presenter reads the id back through getGoodsId, so mGoodsId must be set before this
        // call.
        mPresenter.loadGoodsInfo();
    }

    @Override
    public String getGoodsId() {
        return mGoodsId;
    }

    @OnClick({R.id.shopGoodsHome_btn_moreAssess, R.id.shopGoodsHome_btn_server,
            R.id.shopGoodsHome_btn_buyCar, R.id.shopGoodsHome_btn_nowBuy, R.id.shopGoodsHome_iv_back})
    public void onViewClicked(View view) {
        // Handles the five views bound by @OnClick; the server button has no action here.
        switch (view.getId()) {
            case R.id.shopGoodsHome_btn_moreAssess:
                Intent intent = new Intent(ShopGoodsHomeActivity.this, ShopGoodsAssessActivity.class);
                Bundle bundle = new Bundle();
                // Forwards the same goods id under the literal value of JUMP_DATA_GOODS_ID.
                bundle.putString("jumpDataGoodsId", getGoodsId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.shopGoodsHome_btn_server:
                break;
            case R.id.shopGoodsHome_btn_buyCar:
                // true for the cart button and false for buy now; loadGoodsSkuInfoSuccess passes
                // its isCar flag on to the dialog unchanged.
                mPresenter.loadGoodsSkuInfo(true);
                break;
            case R.id.shopGoodsHome_btn_nowBuy:
                mPresenter.loadGoodsSkuInfo(false);
                break;
            case R.id.shopGoodsHome_iv_back:
                finish();
                break;
        }
    }

    /**
     * Does nothing for a null SKU or while mGoodsInfoBean is not loaded, because the
     * dialog takes its id, cover, name and reserve2 text from it.
     */
    public void openSkuPayDialog(boolean isCar, ShopGoodsSkuInfoBean skuInfoBean) {
        if (skuInfoBean == null || mGoodsInfoBean == null) {
            return;
        }

        // Combines the SKU data with the goods id, cover, name and reserve2 text from the loaded
        // bean.
        ShopSkuPayDialog.Builder builder = new ShopSkuPayDialog.Builder(ShopGoodsHomeActivity.this, skuInfoBean)
                .setGoodsId(mGoodsInfoBean.getId())
                .setIsCar(isCar)
                .setCover(mGoodsInfoBean.getImg())
                .setGoodsName(mGoodsInfoBean.getName())
                .setGoodsContent(mGoodsInfoBean.getReserve2());

        builder.show();
    }

    @Override
    public String getLoadingDialog() {
        // Returns a string resource used as the loading dialog's tag.
        return getString(R.string.dialog_tag);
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
    public void loadGoodsInfoSuccess(ShopGoodsHomeInfoBean goodsInfoBean) {
        // Stored first, so the collect toggle and the SKU dialog work from this point on.
        mGoodsInfoBean = goodsInfoBean;

        mBanner.setDatas(goodsInfoBean.getImages());
        mTvMoney.setText(C_BigDecimalUtils.moneyFormat(goodsInfoBean.getPrice(), true));
        mTvSales.setText("已售 " + goodsInfoBean.getSales() + " 件");
        mTvGoodsInfo.setText(goodsInfoBean.getReserve2());
        mTvGoodsName.setText(goodsInfoBean.getName());

        // An empty comment list hides the comment header and list and shows the empty label
        // instead; the list is expected to be non-null here.
        if (goodsInfoBean.getScenicCommentList().size() <= 0) {
            mLayoutAssess.setVisibility(View.GONE);
            mRvAssess.setVisibility(View.GONE);
            mLayoutAssessEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayoutAssess.setVisibility(View.VISIBLE);
            mRvAssess.setVisibility(View.VISIBLE);
            mLayoutAssessEmpty.setVisibility(View.GONE);
            mAssessAdapter.addData(goodsInfoBean.getScenicCommentList());
        }

        String html = goodsInfoBean.getDetails();
        // Null details skip the WebView entirely and leave it blank.
        if (html != null) {
            // For example, <img src="a.png"> becomes <img style="max-width:100%;height:auto"
            // src="a.png">, and every image tag in the details gets the same rule.
            html = html.replace("<img", "<img style=\"max-width:100%;height:auto\"");   // 图片自适应屏幕
            mGoodsContentWebview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }

        // A non-empty collect id means the item is already collected; null or empty leaves the
        // button unchecked.
        if (goodsInfoBean.getCollectId() != null && !goodsInfoBean.getCollectId().isEmpty()) {
            mBarCollect.setChecked(true);
        } else {
            mBarCollect.setChecked(false);
        }
    }

    @Override
    public void loadGoodsInfoError(String msg) {
        CustomToast.makeText(ShopGoodsHomeActivity.this, msg, 1000L).show();
    }

    @Override
    public void loadGoodsSkuInfoSuccess(boolean isCar, ShopGoodsSkuInfoBean skuInfoBean) {
        openSkuPayDialog(isCar, skuInfoBean);
    }

    @Override
    public void loadGoodsSkuInfoError(String msg) {
        CustomToast.makeText(ShopGoodsHomeActivity.this, msg, 1000L).show();
    }

    @Override
    public void collectAddSuccess(String collectId) {
        CustomToast.makeText(ShopGoodsHomeActivity.this, "已收藏", 1000L).show();
        // Keeps the new id so that a later uncollect tap deletes the right record.
        mGoodsInfoBean.setCollectId(collectId);
        mBarCollect.setChecked(true);
    }

    @Override
    public void collectAddError(String msg) {
        CustomToast.makeText(ShopGoodsHomeActivity.this, msg, 1000L).show();
        // Unchecks the button, which the tap had already checked.
        mBarCollect.setChecked(false);
    }

    @Override
    public void deleteCollectSuccess() {
        CustomToast.makeText(ShopGoodsHomeActivity.this, "取消收藏成功", 1500L).show();
        // An empty id marks the item as not collected, matching the check in loadGoodsInfoSuccess.
        mGoodsInfoBean.setCollectId("");
        mBarCollect.setChecked(false);
    }

    @Override
    public void deleteCollectError(String msg) {
        CustomToast.makeText(ShopGoodsHomeActivity.this, msg, 1000L).show();
        // Re-checks the button, since the collect still exists.
        mBarCollect.setChecked(true);
    }
}
