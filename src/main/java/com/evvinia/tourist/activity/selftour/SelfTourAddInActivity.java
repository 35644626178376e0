/*
 * Collects a join form for one tour and takes it through the presenter in two stages, join and
 * then pay; mOrderBean records which stage the screen is in. Tour details come from intent extras
 * in initView and feed both the header card and getOnManFee, while the form getters read the
 * trimmed field text at each call. onViewClicked either validates the form and calls subAddInGroup
 * or, once an order exists, reopens the pay dialog. The presenter answers through
 * addInGroupSuccess or addInGroupError, and after the delayed check through paySuccess or
 * payError.
 */
package com.evvinia.tourist.activity.selftour;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.selftour.SelfTourAddInOrderBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.PayTypeSelectDialog;
import com.evvinia.tourist.presenter.selftour.SelfTourAddInPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.view.selftour.ISelfTourAddInView;

import java.math.BigDecimal;

/**
 * 自由行报名：显示行程卡片，填写姓名、手机号和年龄后报名，报名生成的订单随即支付。
 * 报名成功即回 RESULT_OK（成员有变，调用方刷新）；支付确认成功后关闭页面，
 * 支付未成功时再点按钮只重新支付这笔订单，不再重复报名。
 */
public class SelfTourAddInActivity extends BaseActivity<ISelfTourAddInView, SelfTourAddInPresenter>
        implements ISelfTourAddInView {

    /** Wait after the pay dialog reports success before asking the server whether the order is paid. */
    private static final long PAY_CHECK_DELAY = 2500;

    @BindView(R.id.selftourAddIn_toolBar)
    CustomToolbar mToolBar;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_iv_cover)
    ImageView mIvCover;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_sfTitle)
    TextView mTvTitle;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_sfAddressPoint)
    TextView mTvAddressPoint;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_fee)
    TextView mTvFee;
    @BindView(R.id.selftourAddIn_et_name)
    EditText mEtName;
    @BindView(R.id.selftourAddIn_et_phone)
    EditText mEtPhone;
    @BindView(R.id.selftourAddIn_et_age)
    EditText mEtAge;
    @BindView(R.id.selftourAddIn_btn_submit)
    TextView mBtnSubmit;

    private SelfTourAddInPresenter mPresenter;
    private String mSfId, mSfCover, mSfTitle, mSfStartAddress, mSfEndPoint;
    /**
     * Fee shown on the card and returned by getOnManFee; it is 0 when the "keySfEndMoney" extra is
     * missing.
     */
    private double mSfMoney;
    /** The order made by a successful join; set once, then the button only pays it. */
    private SelfTourAddInOrderBean mOrderBean;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected SelfTourAddInPresenter createPresenter() {
        // Kept in this class's own field for onViewClicked and the delayed pay check.
        mPresenter = new SelfTourAddInPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selftour_add_in);
        ButterKnife.bind(this);
        initToolBar();
        initView();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so a pay check still waiting out
        // PAY_CHECK_DELAY does not reach the presenter after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initToolBar() {
        ImmersionBar.with(this).keyboardEnable(true).init();
        ImmersionBar.setTitleBar(this, mToolBar);
        setSupportActionBar(mToolBar);
        // Hides the action bar's own title so that only the centred custom title shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolBar.setCenterTitle("报名参团");
        mToolBar.setCenterSize(17);
        mToolBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mToolBar.setNavigationIcon(R.drawable.icon_back_black);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // Each key falls back to "" (or 0 for the fee) when absent; with no extras at all,
            // these fields keep their defaults.
            mSfId = extras.getString("keyOrderId", "");
            mSfCover = extras.getString("keySfCover", "");
            mSfTitle = extras.getString("keySfTitle", "");
            mSfStartAddress = extras.getString("keySfStartAddress", "");
            mSfEndPoint = extras.getString("keySfEndPoint", "");
            mSfMoney = extras.getDouble("keySfEndMoney", 0);
        }
        Glide.with(this).load(mSfCover).into(mIvCover);
        mTvTitle.setText(mSfTitle);
        // Start and end are joined by an arrow: for example, "杭州" and "西湖" give "杭州→西湖".
        mTvAddressPoint.setText(mSfStartAddress + "→" + mSfEndPoint);
        mTvFee.setText(C_BigDecimalUtils.moneyFormat(mSfMoney, true));
    }

    @OnClick(R.id.selftourAddIn_btn_submit)
    public void onViewClicked(View view) {
        // After a join the order exists and the form is locked, so any later tap pays that same
        // order instead of joining again.
        if (mOrderBean != null) {
            pay();
            return;
        }
        // Checks run in order and stop at the first failure. Each one works on trimmed text, so a
        // field of only spaces counts as empty, and the phone rule is whatever
        // StringUtil.isMobileNumber accepts.
        if (getName().isEmpty()) {
            CustomToast.makeText(this, "请填写姓名", 1500).show();
            return;
        }
        if (!StringUtil.isMobileNumber(getPhone())) {
            CustomToast.makeText(this, "请填写正确的手机号", 1500).show();
            return;
        }
        if (getAge().isEmpty()) {
            CustomToast.makeText(this, "请填写年龄", 1500).show();
            return;
        }
        hideKeyboard();
        mPresenter.subAddInGroup();
    }

    /**
     * 付款弹框；支付成功后稍等再向服务器确认订单是否已支付。
     */
    private void pay() {
        // Read once here; the pay listener and the delayed runnable both use this copy.
        final String orderNo = mOrderBean.getOrderNo();
        new PayTypeSelectDialog.Builder(this)
                .setOrderNo(orderNo)
                .setListener(new PayTypeSelectDialog.OnListener() {
                    @Override
                    public void onPaySuccess(BaseDialog dialog) {
                        // The waiting dialog covers the whole PAY_CHECK_DELAY pause and is hidden
                        // just before the presenter is asked about the order.
                        showProgress(getLoadingDialog());
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                                mPresenter.payIsSeccuss(orderNo);
                            }
                        }, PAY_CHECK_DELAY);
                    }
                })
                .show();
    }

    @Override
    public String getSfId() {
        return mSfId;
    }

    @Override
    public String getName() {
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getAge() {
        return mEtAge.getText().toString().trim();
    }

    @Override
    public BigDecimal getOnManFee() {
        // BigDecimal.valueOf goes through Double.toString, so 99.9 becomes exactly 99.9 rather
        // than the long binary expansion that new BigDecimal(99.9) would give.
        return BigDecimal.valueOf(mSfMoney);
    }

    @Override
    public void paySuccess() {
        CustomToast.makeText(this, "支付成功", 1500).show();
        // Set again before finishing; the caller gets RESULT_OK with no data.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void payError() {
        // The page stays open with mOrderBean set, so the next tap on the button only retries the
        // payment.
        CustomToast.makeText(this, "支付失败", 1500).show();
    }

    @Override
    public void addInGroupSuccess(SelfTourAddInOrderBean orderBean) {
        // Stored first, so any later tap, including one after this pay dialog is dismissed, goes
        // straight to pay().
        mOrderBean = orderBean;
        // Joined: the caller reloads the tour whether or not the payment goes through here.
        setResult(RESULT_OK);
        // Locks the form so the details shown stay the ones the join was made with.
        mEtName.setEnabled(false);
        mEtPhone.setEnabled(false);
        mEtAge.setEnabled(false);
        mBtnSubmit.setText("去支付");
        pay();
    }

    @Override
    public void addInGroupError(String message) {
        // The message is shown as given; mOrderBean stays null, so the next tap validates the form
        // and joins again.
        CustomToast.makeText(this, message, 1500).show();
    }

    @Override
    public void showProgress(String content) {
        showWaitingDialog(content);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }
}
