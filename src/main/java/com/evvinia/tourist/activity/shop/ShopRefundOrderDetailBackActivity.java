/*
 * Shows the detail of a return or exchange request for a shop order and lets the user withdraw it.
 * onCreate reads the order id and request type from the intent and asks the presenter to load the
 * data. The result arrives through loadBackInfoSuccess or loadChangeInfoSuccess. Each of these
 * fills the shared product fields and switches the header, time, message and buttons by status
 * code. A one-second timer redraws the remaining time while mTimerEnd is positive. Withdrawing the
 * request sets RESULT_OK and reloads the detail, so the new status is shown.
 */
package com.evvinia.tourist.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.shop.ShopRefundOrderBackInfoBean;
import com.evvinia.tourist.bean.shop.ShopRefundOrderChangeInfoBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.presenter.shop.ShopRefundOrderDetailBackPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.RxTimerUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.view.shop.IShopRefundOrderDetailBackView;

public class ShopRefundOrderDetailBackActivity extends BaseActivity<IShopRefundOrderDetailBackView, ShopRefundOrderDetailBackPresenter> implements IShopRefundOrderDetailBackView {
    private ShopRefundOrderDetailBackPresenter mPresenter;
    @BindView(R.id.shopRefundOrderDetailBack_toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.shopRefundOrderDetailBack_tv_status)
    TextView mTvStatus;
    @BindView(R.id.shopRefundOrderDetailBack_tv_time)
    TextView mTvTime;
    @BindView(R.id.shopRefundOrderDetailBack_tv_warn)
    TextView mTvWarn;
    @BindView(R.id.shopRefundOrderDetailBack_tv_tips)
    TextView mTvTips;
    @BindView(R.id.shopRefundOrderDetailBack_tv_refundContent)
    TextView mTvRefundContent;
    // detail
    @BindView(R.id.shopRefundOrderDetailBack_tv_infoTitle)
    TextView mTvInfoTitle;
    @BindView(R.id.shopRefundOrderDetailBack_iv_infoCover)
    ImageView mIvInfoCover;
    @BindView(R.id.shopRefundOrderDetailBack_tv_infoName)
    TextView mTvInfoName;
    @BindView(R.id.shopRefundOrderDetailBack_tv_infoSku)
    TextView mTvInfoSku;
    @BindView(R.id.shopRefundOrderDetailBack_tv_infoMoney)
    TextView mTvInfoMoney;
    @BindView(R.id.shopRefundOrderDetailBack_title_infoReason)
    TextView mTitleInfoReason;
    @BindView(R.id.shopRefundOrderDetailBack_tv_infoReason)
    TextView mTvInfoReason;
    @BindView(R.id.shopRefundOrderDetailBack_title_infoRefundMoney)
    TextView mTitleInfoRefundMoney;
    @BindView(R.id.shopRefundOrderDetailBack_tv_infoRefundMoney)
    TextView mTvRefundMoney;
    @BindView(R.id.shopRefundOrderDetailBack_title_infoSubTime)
    TextView mTitleInfoSubTime;
    @BindView(R.id.shopRefundOrderDetailBack_tv_infoSubTime)
    TextView mTvInfoSubTime;
    // btn
    @BindView(R.id.shopRefundOrderDetailBack_btn_cancelSubAsk)
    TextView mBtnCancelSubAsk;
    @BindView(R.id.shopRefundOrderDetailBack_btn_callServer)
    TextView mBtnCallServer;
    // timer
    private RxTimerUtils mTimer;
    /**
     * Deadline compared against TimeUntils.getNowMills(); a value of 0 or less makes each timer
     * tick do nothing.
     */
    private long mTimerEnd;
    // data
    private String mOrderId;
    /**
     * Defaults to 1 when the key is missing but the extras exist; the presenter reads it through
     * getRefundType.
     */
    private int mRefundType;

    @Override
    protected ShopRefundOrderDetailBackPresenter createPresenter() {
        mPresenter = new ShopRefundOrderDetailBackPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_refund_order_detail_back);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the interval callback from writing into mTvTime after the screen is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    private void initView() {
        initToolbar();
        // The timer is created once and ticks for the whole life of the screen; before any data
        // loads, mTimerEnd is 0, so the ticks do nothing.
        mTimer = new RxTimerUtils();
        mTimer.interval(1000, new RxTimerUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                if (mTimerEnd > 0) {
                    // For example, a deadline 90000 ahead of now passes 90000 to the formatter;
                    // once the deadline has passed, the negative difference is passed unchanged.
                    long timer = mTimerEnd - TimeUntils.getNowMills();
                    mTvTime.setText("还剩余 " + TimeUntils.timeMillis2String(timer));
                }
            }
        });
    }

    private void initToolbar() {
        ImmersionBar.setTitleBar(this, mToolbar);
        mToolbar.setCenterTitle(getTitle());
        mToolbar.setCenterSize(17);
        mToolbar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mToolbar.setNavigationIcon(R.drawable.icon_back_black);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Gives an empty id when the key is missing; when the intent has no extras at all,
            // mOrderId stays null and mRefundType stays 0.
            mOrderId = getIntent().getExtras().getString("jumpDataOrderId", "");
            mRefundType = getIntent().getExtras().getInt("jumpDataRefundType", 1);
        }
        // load refund detail.
        mPresenter.loadRefundInfo();
    }

    /**
     * The withdraw button goes to the presenter, which answers through cancelSubAskSuccess or
     * cancelSubAskError; the other button only sets RESULT_OK here.
     */
    @OnClick({R.id.shopRefundOrderDetailBack_btn_cancelSubAsk, R.id.shopRefundOrderDetailBack_btn_callServer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopRefundOrderDetailBack_btn_cancelSubAsk:
                mPresenter.cancelSubAsk();
                break;
            case R.id.shopRefundOrderDetailBack_btn_callServer:
                setResult(RESULT_OK);
                break;
        }
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @Override
    public void showProgress(String s) {
        showWaitingDialog(s);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public int getRefundType() {
        return mRefundType;
    }

    @Override
    public void loadBackInfoSuccess(ShopRefundOrderBackInfoBean backInfo) {
        // Title and section heading are set before the null check, so they show the request kind
        // even when no detail came back.
        mToolbar.setCenterTitle("退货详情");
        mTvInfoTitle.setText("退款信息");
        if (backInfo == null) {
            return;
        }
        Glide.with(this).load(backInfo.getImg()).into(mIvInfoCover);
        mTvInfoName.setText(backInfo.getName());
        // Strips quote and brace characters from the spec text, e.g. {"color":"red"} becomes
        // color:red.
        String specs = backInfo.getSpecsList().replace("\"","").replace("'","").replace("{","").replace("}","");
        mTvInfoSku.setText(specs);
        mTvInfoMoney.setText(C_BigDecimalUtils.moneyFormat(backInfo.getPrice(), true));
        mTvInfoReason.setText(backInfo.getReason());
        mTvRefundMoney.setText(C_BigDecimalUtils.moneyFormat(backInfo.getRefundPrice(), true));
        mTvInfoSubTime.setText(TimeUntils.stampToDate(backInfo.getCreateTime()));
        // stop the countdown unless the request is still pending
        mTimerEnd = 0;
        // Statuses 2, 3 and 11 show the waiting layout with a live countdown and both buttons; 19
        // shows the withdrawn layout; any other code shows the outcome layout.
        if (backInfo.getStatus() == 2 || backInfo.getStatus() == 3 || backInfo.getStatus() == 11) {
            mTvStatus.setText("请等待商家处理");
            mTimerEnd = backInfo.getEndTime();
            // Draws the remaining time at once, instead of waiting up to a second for the first
            // timer tick.
            long timer = mTimerEnd - TimeUntils.getNowMills();
            mTvTime.setText("还剩余 " + TimeUntils.timeMillis2String(timer));
            mTvRefundContent.setVisibility(View.GONE);
            mTvWarn.setVisibility(View.VISIBLE);
            mTvTips.setVisibility(View.VISIBLE);
            mBtnCancelSubAsk.setVisibility(View.VISIBLE);
            mBtnCallServer.setVisibility(View.VISIBLE);
        } else if (backInfo.getStatus() == 19) {
            // 退货关闭
            mTvStatus.setText("退货关闭");
            mTvTime.setText(TimeUntils.stampToDate(backInfo.getUpdateTime()));
            mTvRefundContent.setText("您已撤销本次退货申请！");
            mTvRefundContent.setVisibility(View.VISIBLE);
            mTvWarn.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            mBtnCancelSubAsk.setVisibility(View.GONE);
            mBtnCallServer.setVisibility(View.VISIBLE);
        } else {
            // Only codes 4, 5 and 6 change the status text; any other code keeps whatever
            // mTvStatus held before.
            switch (backInfo.getStatus()) {
                case 4:
                    mTvStatus.setText("拒绝退款");
                    break;
                case 5:
                    mTvStatus.setText("退款成功");
                    break;
                case 6:
                    mTvStatus.setText("退款失败");
                    break;
            }
            mTvTime.setText(TimeUntils.stampToDate(backInfo.getUpdateTime()));
            // Repeats the refund amount from the detail block in the summary line.
            mTvRefundContent.setText("退款金额：" + C_BigDecimalUtils.moneyFormat(backInfo.getRefundPrice(), true));
            mTvRefundContent.setVisibility(View.VISIBLE);
            mTvWarn.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            mBtnCancelSubAsk.setVisibility(View.GONE);
            mBtnCallServer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadBackInfoError(String msg) {
        CustomToast.makeText(this, msg, 1000).show();
    }

    @Override
    public void loadChangeInfoSuccess(ShopRefundOrderChangeInfoBean changeInfo) {
        mToolbar.setCenterTitle("换货详情");
        mTvInfoTitle.setText("换货信息");
        if (changeInfo == null) {
            return;
        }
        Glide.with(this).load(changeInfo.getImg()).into(mIvInfoCover);
        mTvInfoName.setText(changeInfo.getName());
        String specs = changeInfo.getSpecsList().replace("\"","").replace("'","").replace("{","").replace("}","");
        mTvInfoSku.setText(specs);
        mTvInfoMoney.setText(C_BigDecimalUtils.moneyFormat(changeInfo.getPrice(), true));
        mTvInfoReason.setText(changeInfo.getReason());
        // Exchanges carry no refund amount, so both the value and its label are hidden.
        mTvRefundMoney.setVisibility(View.GONE);
        mTitleInfoRefundMoney.setVisibility(View.GONE);
        mTvInfoSubTime.setText(TimeUntils.stampToDate(changeInfo.getCreateTime()));
        // stop the countdown unless the request is still pending
        mTimerEnd = 0;
        // Only 12 counts as pending for exchanges; 13, 15, 16 and 17 share the approved header
        // with a message per code; every other code falls to the closed layout.
        if (changeInfo.getStatus() == 12) {
            mTvStatus.setText("请等待商家处理");
            mTimerEnd = changeInfo.getEndTime();
            long timer = mTimerEnd - TimeUntils.getNowMills();
            mTvTime.setText("还剩余 " + TimeUntils.timeMillis2String(timer));
            mTvRefundContent.setVisibility(View.GONE);
            mTvWarn.setVisibility(View.VISIBLE);
            mTvTips.setVisibility(View.VISIBLE);
            mBtnCancelSubAsk.setVisibility(View.VISIBLE);
            mBtnCallServer.setVisibility(View.VISIBLE);
        } else if (changeInfo.getStatus() == 13 || changeInfo.getStatus() == 15 || changeInfo.getStatus() == 16 || changeInfo.getStatus() == 17) {
            mTvStatus.setText("商家已同意换货");
            mTvTime.setText(TimeUntils.stampToDate(changeInfo.getUpdateTime()));
            // This branch does not set mTvRefundContent's visibility, so it keeps whatever the
            // layout or an earlier load left.
            switch (changeInfo.getStatus()) {
                case 13:
                    mTvRefundContent.setText("商家已同意换货");
                    break;
                case 15:
                    mTvRefundContent.setText("等待收货中");
                    break;
                case 16:
                    mTvRefundContent.setText("等待新货发货中");
                    break;
                case 17:
                    mTvRefundContent.setText("商家已发货");
                    break;
            }
            mTvWarn.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            mBtnCancelSubAsk.setVisibility(View.GONE);
            mBtnCallServer.setVisibility(View.VISIBLE);
        } else {
            mTvStatus.setText("换货关闭");
            mTvTime.setText(TimeUntils.stampToDate(changeInfo.getUpdateTime()));
            mTvRefundContent.setText("您已撤销本次换货申请！");
            mTvRefundContent.setVisibility(View.VISIBLE);
            mTvWarn.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            mBtnCancelSubAsk.setVisibility(View.GONE);
            mBtnCallServer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadChangeInfoError(String msg) {
        CustomToast.makeText(this, msg, 1000).show();
    }

    @Override
    public void cancelSubAskSuccess() {
        // The result is set before the reload starts, so the caller learns of the change even if
        // the user leaves before the reload returns.
        setResult(RESULT_OK);
        // The reload runs the status switch again, which hides the withdraw button and stops the
        // countdown for any non-pending status.
        mPresenter.loadRefundInfo();
        CustomToast.makeText(this, "撤销申请成功", 1500).show();
    }

    @Override
    public void cancelSubAskError(String msg) {
        // The request is unchanged and the withdraw button stays visible, so the user can try
        // again.
        CustomToast.makeText(this, msg, 1500).show();
    }
}
