/*
 * Lets the organiser cancel a tour or a member quit it, and submits that request through
 * SelfTourUndoPresenter. onCreate reads the order and money values from intent extras first, then
 * fills the order card and the paid, deducted and refunded amounts. A reason picked in the
 * SelectDialog is stored in mQuitReason, and submit will not call the presenter until one is set.
 * The ISelfTourUndoView getters expose the order number, type, reason and note, and the outcome
 * arrives through subUndoSuccess or subUndoError.
 */
package com.evvinia.tourist.activity.selftour;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.SelectDialog;
import com.evvinia.tourist.presenter.selftour.SelfTourUndoPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.selftour.ISelfTourUndoView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 撤团（发起人，keyUndoType 1）/ 退团（参团人，keyUndoType 2）：显示行程卡片、已付金额、
 * 按 keyUndoDeductionRatio 扣除的费用和退还金额，选原因、填说明后提交；成功回 RESULT_OK。
 */
public class SelfTourUndoActivity extends BaseActivity<ISelfTourUndoView, SelfTourUndoPresenter>
        implements ISelfTourUndoView {

    /**
     * These are the fixed choices for the reason dialog; the chosen string itself, not its index,
     * becomes mQuitReason.
     */
    private static final String[] QUIT_REASONS = {"行程有变", "时间冲突", "身体原因", "人数不足", "其他原因"};

    @BindView(R.id.selftourUndo_toolBar)
    CustomToolbar mToolBar;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_iv_cover)
    ImageView mIvCover;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_sfTitle)
    TextView mTvTitle;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_sfAddressPoint)
    TextView mTvAddressPoint;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_fee)
    TextView mTvFee;
    @BindView(R.id.selftourUndo_tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.selftourUndo_tv_deduction)
    TextView mTvDeduction;
    @BindView(R.id.selftourUndo_tv_refund)
    TextView mTvRefund;
    @BindView(R.id.selftourUndo_tv_payType)
    TextView mTvPayType;
    @BindView(R.id.selftourUndo_tv_reason)
    TextView mTvReason;
    @BindView(R.id.selftourUndo_et_text)
    EditText mEtText;

    private SelfTourUndoPresenter mPresenter;
    /**
     * These defaults remain when the activity starts without extras, because initData then returns
     * before assigning anything; the money fields stay ZERO, so the amount lines still compute.
     */
    private String mOrderNo = "";
    private int mUndoType;
    private String mSfCover, mSfTitle, mSfStartAddress, mSfEndPoint;
    private BigDecimal mSfMoney = BigDecimal.ZERO;
    private BigDecimal mDeposit = BigDecimal.ZERO;
    private int mPayType;
    /**
     * The fraction of the paid amount that is withheld, for example 0.2 for 20%.
     */
    private double mDeductionRatio;
    /**
     * Stays empty until a reason is picked; submit checks this field, not the text view.
     */
    private String mQuitReason = "";

    @Override
    protected SelfTourUndoPresenter createPresenter() {
        mPresenter = new SelfTourUndoPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before the three init calls because they write to the bound
        // views. initData must run before initToolBar and initView, because the title, hints and
        // amounts are all computed from the extras it reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selftour_undo);
        ButterKnife.bind(this);
        initData();
        initToolBar();
        initView();
    }

    private void initData() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        mOrderNo = extras.getString("keyOrderNo", "");
        mUndoType = extras.getInt("keyUndoType", 0);
        mSfCover = extras.getString("keySfCover", "");
        mSfTitle = extras.getString("keySfTitle", "");
        mSfStartAddress = extras.getString("keySfStartAddress", "");
        mSfEndPoint = extras.getString("keySfEndPoint", "");
        // Amounts arrive as strings and are parsed by toMoney. An absent key yields "0", and
        // unparsable text becomes zero instead of throwing.
        mSfMoney = toMoney(extras.getString("keySfEndMoney", "0"));
        mDeposit = toMoney(extras.getString("keyUndoDeposit", "0"));
        mPayType = extras.getInt("keyUndoPayType", 0);
        mDeductionRatio = extras.getDouble("keyUndoDeductionRatio", 0);
    }

    /**
     * Parses a decimal string exactly, for example "12.50" to 12.50. A null or non-numeric value
     * returns BigDecimal.ZERO, so the refund arithmetic always receives a number.
     */
    private static BigDecimal toMoney(String value) {
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException | NullPointerException e) {
            return BigDecimal.ZERO;
        }
    }

    private void initToolBar() {
        // keyboardEnable asks ImmersionBar to handle layout changes when the soft keyboard opens,
        // which matters for the note field at the bottom.
        ImmersionBar.with(this).keyboardEnable(true).init();
        ImmersionBar.setTitleBar(this, mToolBar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolBar.setCenterTitle(getUndoTitle());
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

    /** 1: the organiser cancels the tour; otherwise a member leaves it. */
    private String getUndoTitle() {
        return mUndoType == 1 ? "撤团" : "退团";
    }

    private void initView() {
        Glide.with(this).load(mSfCover).into(mIvCover);
        mTvTitle.setText(mSfTitle);
        mTvAddressPoint.setText(mSfStartAddress + " → " + mSfEndPoint);
        mTvFee.setText(C_BigDecimalUtils.moneyFormat(mSfMoney, true));

        // The deduction is the paid amount times the ratio, to the cent; the rest goes back.
        BigDecimal deduction = mDeposit.multiply(BigDecimal.valueOf(mDeductionRatio)).setScale(2, RoundingMode.HALF_UP);
        // Worked example: a deposit of 100.00 at ratio 0.2 gives 20.000, scaled to 20.00, so the
        // refund is 80.00. Because only the deduction is rounded, deduction plus refund always
        // equals the deposit.
        BigDecimal refund = mDeposit.subtract(deduction);
        mTvDeposit.setText("已付金额：" + C_BigDecimalUtils.moneyFormat(mDeposit, true));
        // The ratio times 100 is rounded to a whole number, so 0.2 shows as 20%.
        mTvDeduction.setText("扣除费用（" + BigDecimal.valueOf(mDeductionRatio * 100).setScale(0, RoundingMode.HALF_UP)
                + "%）：" + C_BigDecimalUtils.moneyFormat(deduction, true));
        mTvRefund.setText("退还金额：" + C_BigDecimalUtils.moneyFormat(refund, true));
        mTvPayType.setText("退款方式：原路退回（" + payTypeName() + "）");
        mTvReason.setHint("请选择" + getUndoTitle() + "原因");
    }

    /** 支付方式 1-微信,2-支付宝 */
    private String payTypeName() {
        // Any code other than 1 or 2, including the default 0 when the extra is absent, falls
        // through to the payType_no string.
        switch (mPayType) {
            case 1:
                return getString(R.string.payType_wx);
            case 2:
                return getString(R.string.payType_ali);
            default:
                return getString(R.string.payType_no);
        }
    }

    @OnClick({R.id.selftourUndo_tv_reason, R.id.selftourUndo_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selftourUndo_tv_reason:
                // The keyboard is hidden so it does not cover the selection dialog.
                hideKeyboard();
                new SelectDialog.Builder(this)
                        .setList(QUIT_REASONS)
                        .setListener(new SelectDialog.Builder.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String item, int position) {
                                // Stores the item's text and shows it in the row in place of the
                                // hint; picking again overwrites the earlier choice.
                                mQuitReason = item;
                                mTvReason.setText(item);
                            }
                        })
                        .show();
                break;
            case R.id.selftourUndo_btn_submit:
                // Only the reason is checked before subUndo; an empty note does not stop
                // submission here.
                if (mQuitReason.isEmpty()) {
                    CustomToast.makeText(this, "请选择" + getUndoTitle() + "原因", 1500).show();
                    return;
                }
                mPresenter.subUndo();
                break;
        }
    }

    @Override
    public String getQuitReason() {
        return mQuitReason;
    }

    @Override
    public String getQuitText() {
        // The note is trimmed, so one made only of spaces is returned empty.
        return mEtText.getText().toString().trim();
    }

    @Override
    public String getOrderNo() {
        return mOrderNo;
    }

    @Override
    public int getLineType() {
        return mUndoType;
    }

    @Override
    public void subUndoSuccess(String message) {
        ToastUtils.show(getUndoTitle() + "成功");
        // RESULT_OK lets the starting activity tell a completed undo from a back press, which
        // leaves the default canceled result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void subUndoError(String message) {
        // On failure the screen stays open with the reason and note intact, so the user can submit
        // again.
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
