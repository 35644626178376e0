/*
 * Runs a two-step phone verification screen. The user first proves the currently bound number with
 * an SMS code. Depending on the intent, the screen then either binds a new number or has the
 * account cancelled. Click listeners send requests through ChangePhonePresenter, and the presenter
 * answers through the IChangePhoneView callbacks below, which move the screen forward. flagSetting
 * picks the goal, flagChange tracks the step, and valType travels with each submit, so these three
 * fields together hold the screen's state.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.CountdownView;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.presenter.ChangePhonePresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.InputTextHelper;
import com.evvinia.tourist.untils.RegexUtils;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.untils.UserLastingUtil;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IChangePhoneView;

/**
 * Both steps share one layout; the same views are relabelled and cleared in place when moving from
 * the first step to the second.
 */
public class ChangePhoneActivity extends BaseActivity<IChangePhoneView, ChangePhonePresenter> implements IChangePhoneView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    private TextView title_tv;
    private EditText phone_et;
    private StateButton submit_btn;
    /**
     * Set in createPresenter; every code, submit and cancel request below goes through it.
     */
    ChangePhonePresenter presenter;
    private EditText sms_et;
    CountdownView code_btn;

    /**
     * Overwritten in initView from the "validate_type" extra, so the initial 0 never lasts; a
     * missing extra gives -1.
     */
    private int flagSetting = 0;//0=更换手机号,1=注销账号
    /**
     * Becomes 1 only in changePhoneSuccess, after the current number is verified while flagSetting
     * is 0. The change inverts the phone check done by the code button.
     */
    private int flagChange = 0;//0=输入当前手机号，1=输入新手机号
    /**
     * Sent with every submit, and switched to 5 together with flagChange, so the second step's
     * code check uses the new-number type.
     */
    private int valType = 3;//验证码类型，验证当前手机号为3，绑定新手机号为5
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and initView, since both look up views in
        // it.
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown before the activity goes away; code_btn is assigned in
        // initView, so this expects onCreate to have completed.
        code_btn.stop();
        super.onDestroy();
    }

    private void initView() {
        flagSetting = getIntent().getIntExtra("validate_type", -1);
        title_tv = findViewById(R.id.title_tv);
        phone_et = findViewById(R.id.phone_et);
        sms_et = findViewById(R.id.sms_et);
        code_btn = findViewById(R.id.code_btn);
        submit_btn = findViewById(R.id.submit_btn);

        title_tv.setText("验证手机号");
        // Any value other than 0, including -1 from a missing extra, gets the account-cancel
        // label.
        if (flagSetting == 0) {
            submit_btn.setText("绑定新号码");
        } else {
            submit_btn.setText("确认注销");
        }

        sms_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        // The keyboard's done key in the code field goes through submit_btn, so
                        // the same checks run as for a tap.
                        submit_btn.performClick();
                        return true;
                    default:
                        return false;
                }
            }
        });
        code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In step 0 the typed number must equal the stored one, so typing any other number
                // stops here. In step 1 it must differ, so re-entering the stored number is
                // refused.
                if (flagChange == 0 && !phone_et.getText().toString().equals(UserUtil.getMobile(MyApplication.instance))) {
                    CustomToast.makeText(ChangePhoneActivity.this, "请输入当前绑定的手机号", 1000).show();
                    return;
                } else if (flagChange == 1 && phone_et.getText().toString().equals(UserUtil.getMobile(MyApplication.instance))) {
                    CustomToast.makeText(ChangePhoneActivity.this, "请输入其它的手机号码", 1000).show();
                    return;
                }
                // Only requests the code; the countdown starts later in getCodeSuccess, so a
                // failed request leaves the button usable.
                presenter.getCode(phone_et.getText().toString());
            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtil.isMobileNumber(phone_et.getText().toString())) {
                    CustomToast.makeText(ChangePhoneActivity.this, "请输入手机号码", 1000).show();
                    return;
                }
                // Checks length only: "123" is refused, while "1234" or longer passes; the digits
                // themselves are not checked here.
                if (sms_et.getText().toString().length() < 4) {
                    CustomToast.makeText(ChangePhoneActivity.this, "请输入验证码", 1000).show();
                    return;
                }
                presenter.getChangePhone(phone_et.getText().toString(), sms_et.getText().toString(), valType);
            }
        });

        // Watches phone_et and hands RegexUtils.isMobile's result to the helper for code_btn.
        InputTextHelper.with(this).addView(phone_et).setMain(code_btn).setListener(new InputTextHelper.OnInputTextListener() {
            @Override
            public boolean onInputChange(InputTextHelper helper) {
                return RegexUtils.isMobile(phone_et.getText().toString());
            }
        }).build();

        // The same pattern for submit_btn, which needs both a mobile number and at least four code
        // characters.
        InputTextHelper.with(this).addView(phone_et).addView(sms_et).setMain(submit_btn).setListener(new InputTextHelper.OnInputTextListener() {
            @Override
            public boolean onInputChange(InputTextHelper helper) {
                if (!RegexUtils.isMobile(phone_et.getText().toString())) {
                    return false;
                }
                return sms_et.getText().toString().length() >= 4;
            }
        }).build();
    }

    @Override
    protected ChangePhonePresenter createPresenter() {
        presenter = new ChangePhonePresenter(this);
        return presenter;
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
    public void getCodeSuccess(String msg) {
        code_btn.start();
        CustomToast.makeText(ChangePhoneActivity.this, msg, 1000).show();
    }

    @Override
    public void getCodeError(String msg) {
        CustomToast.makeText(ChangePhoneActivity.this, msg, 1000).show();
    }

    @Override
    public void changePhoneSuccess(String msg) {
        CustomToast.makeText(ChangePhoneActivity.this, msg, 1000).show();
        if (flagChange == 0) {
            switch (flagSetting) {
                case 0://绑定新手机号
                    // Resets the countdown, the fields and the labels so the same views serve the
                    // new-number step; valType 5 goes with the next submit.
                    code_btn.stop();
                    phone_et.setText("");
                    sms_et.setText("");
                    title_tv.setText("绑定新手机号");
                    submit_btn.setText("完成绑定");
                    flagChange = 1;
                    valType = 5;
                    break;
                case 1:
                    // Cancelling is a separate request; the screen stays open until
                    // cancelAccountSuccess or cancelAccountError arrives.
                    presenter.cancelAccount(UserUtil.getAccessToken(MyApplication.instance));
                    break;
            }
        } else {
            // Step 1 succeeded, so the new number is stored locally and the caller receives
            // RESULT_OK.
            UserUtil.saveMobile(MyApplication.instance, phone_et.getText().toString());
            setResult(RESULT_OK);
            finish();
        }

    }


    @Override
    public void changePhoneError(String msg) {
        CustomToast.makeText(ChangePhoneActivity.this, msg, 1000).show();
    }

    @Override
    public void cancelAccountSuccess(String msg) {
        // Uses the application context and a long toast, so the message can still show after the
        // finish call below.
        Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_LONG).show();
        // The user id is read here, before clearLoginData runs on the next line.
        UserLastingUtil.clearUserData(UserUtil.getUserIdStr(MyApplication.instance));
        UserUtil.clearLoginData();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void cancelAccountError(String msg) {
        CustomToast.makeText(ChangePhoneActivity.this, msg, 1000).show();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
