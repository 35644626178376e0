/*
 * Runs the phone sign-up screen: the user enters a phone number, password and SMS code, requests a
 * code, then submits, and a successful registration is followed by a password login that opens
 * MainActivity. Text watchers switch the code and submit buttons on as the input becomes valid,
 * while onViewClicked repeats the checks before handing off to RegisterPresenter. The presenter
 * reports back through the IRegisterView callbacks, and the getters read the fields afresh on each
 * call. The MyCountUtil countdown starts only after a code has been sent and is cancelled when the
 * activity is destroyed.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvinia.tourist.MainActivity;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.presenter.RegisterPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.HighLightKeyWordUtil;
import com.evvinia.tourist.untils.MyCountUtil;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.view.IRegisterView;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity<IRegisterView, RegisterPresenter> implements IRegisterView {

    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.sms_et)
    EditText smsEt;
    @BindView(R.id.code_btn)
    StateButton codeBtn;
    @BindView(R.id.register_submit_btn)
    StateButton registerSubmitBtn;
    /**
     * Countdown tied to codeBtn, built in initView with a 60000 ms total and a 1000 ms tick;
     * started by onGetSmsSuccess.
     */
    private MyCountUtil myCountUtil;
    /**
     * Same object that createPresenter returns, kept so click handlers and callbacks can call it
     * directly.
     */
    private RegisterPresenter registerPresenter;
    @BindView(R.id.agreement_ll)
    LinearLayout agreement_ll;
    @BindView(R.id.agreement_tv)
    TextView agreement_tv;
    @BindView(R.id.agreement_switch)
    Switch agreementSwitch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, RegisterActivity.this);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView so the ids exist, and must come before initToolbar
        // and initView, which use the bound fields.
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks against the button of a destroyed screen;
        // depends on initView having created it in onCreate.
        myCountUtil.cancel();
    }

    private void initToolbar() {
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("帐号注册");
        titleBar.setCenterTitleColor(Color.BLACK);
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        myCountUtil = new MyCountUtil(60000, 1000, codeBtn);
        // Both buttons start disabled; the watchers below turn them on as the phone and SMS fields
        // fill in.
        codeBtn.setEnabled(false);
        registerSubmitBtn.setEnabled(false);

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only when this phone text is a mobile number and the SMS field
                // is not empty.
                if (submitJudge(s.toString())) {
                    registerSubmitBtn.setEnabled(true);
                } else {
                    registerSubmitBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the code button as soon as the typed text passes
                // StringUtil.isMobileNumber.
                if (StringUtil.isMobileNumber(s.toString())) {
                    codeBtn.setEnabled(true);
                }
            }
        });

        smsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as for the phone field, but the phone is read from phoneEt because s
                // here is the SMS text.
                if (submitJudge(phoneEt.getText().toString())) {
                    registerSubmitBtn.setEnabled(true);
                } else {
                    registerSubmitBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Highlights the agreement name within the consent sentence, using the bottom-menu text
        // colour.
        agreement_tv.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.bottom_menu_btn_text_commom_color),"我已阅读并同意《星路旅游用户服务协议》","《星路旅游用户服务协议》"));

        agreement_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page in MyWebviewActivity, passing its address under the
                // user_url extra.
                Intent intent = new Intent(RegisterActivity.this, MyWebviewActivity.class);
                intent.putExtra("user_url", HttpConstant.USER_AGERRMENT);
                startActivity(intent);
            }
        });
    }

    @Override
    protected RegisterPresenter createPresenter() {
        registerPresenter = new RegisterPresenter(this);
        return registerPresenter;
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
    public void onRegisterSuccess(String msg) {
        CustomToast.makeText(RegisterActivity.this, msg, 1000).show();
        // Registration is followed at once by a password login; its result arrives in
        // onPwdLoginSuccess or onPwdLoginFaild.
        registerPresenter.pwdLogin();
    }

    @Override
    public void onRegisterFaild(String errMsg) {
        CustomToast.makeText(RegisterActivity.this, errMsg, 1000).show();
    }

    @Override
    public void onGetSmsSuccess(String msg) {
        // The countdown begins only once sending the code has succeeded, so a failed request
        // leaves the button as it was.
        myCountUtil.start();
        CustomToast.makeText(RegisterActivity.this, msg, 1500).show();
    }

    @Override
    public void onGetSmsFaild(String errMsg) {
        CustomToast.makeText(RegisterActivity.this, errMsg, 1000).show();
    }

    @Override
    public void onPwdLoginSuccess(String msg) {
        // A successful login after registration leaves this screen by opening MainActivity.
        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
    }

    @Override
    public void onPwdLoginFaild(String errMsg) {
        CustomToast.makeText(RegisterActivity.this, errMsg, 1000).show();
    }

    @Override
    public String getPhoneNumber() {
        return phoneEt.getText().toString();
    }

    @Override
    public String getSmsCode() {
        return smsEt.getText().toString();
    }

    @Override
    public String getPwd() {
        return pwdEt.getText().toString();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @OnClick({R.id.code_btn, R.id.register_submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The phone must be exactly 11 characters; a 10- or 12-character entry shows the phone
            // hint and stops here.
            case R.id.code_btn:
                //获取验证码
                if (TextUtils.isEmpty(getPhoneNumber()) || getPhoneNumber().length() != 11) {
                    CustomToast.makeText(RegisterActivity.this, getString(R.string.hint_phone_number), 1000).show();
                    return;
                }
                // Password length must be 8 to 16 inclusive: 7 characters is refused, 8 and 16
                // pass, 17 is refused.
                if (TextUtils.isEmpty(getPwd()) || getPwd().length() < 8 || getPwd().length() > 16) {
                    CustomToast.makeText(RegisterActivity.this, getString(R.string.hint_set_pwd), 1000).show();
                    return;
                }
                registerPresenter.getSmsCode();
                break;
            // Submit repeats the phone and password checks, since the watchers look only at the
            // phone format and the SMS field.
            case R.id.register_submit_btn:
                //注册提交
                if (TextUtils.isEmpty(getPhoneNumber()) || getPhoneNumber().length() != 11) {
                    CustomToast.makeText(RegisterActivity.this, getString(R.string.hint_phone_number), 1000).show();
                    return;
                }
                if (TextUtils.isEmpty(getPwd()) || getPwd().length() < 8 || getPwd().length() > 16) {
                    CustomToast.makeText(RegisterActivity.this, getString(R.string.hint_set_pwd), 1000).show();
                    return;
                }
                // An enabled, clickable code button is taken to mean no code has been requested
                // yet, so registration is refused until one has.
                if (codeBtn.isEnabled() && codeBtn.isClickable()) {
                    CustomToast.makeText(RegisterActivity.this, "请先获取验证码", 1000).show();
                    return;
                }
                // Only emptiness of the SMS code is checked here, not its content.
                if (TextUtils.isEmpty(getSmsCode())) {
                    CustomToast.makeText(RegisterActivity.this, getString(R.string.hint_sms_code), 1000).show();
                    return;
                }


                registerPresenter.register();
                break;
        }
    }

    /**
     * True only for a phone passing StringUtil.isMobileNumber together with at least one character
     * in the SMS field; the password plays no part.
     */
    private boolean submitJudge(String phone) {
        if (StringUtil.isMobileNumber(phone) && smsEt.getText().toString().length() != 0) {
            return true;
        } else {
            return false;
        }
    }
}
