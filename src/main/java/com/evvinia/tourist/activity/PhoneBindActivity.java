/*
 * Screen where a user enters a mobile number and an SMS code to bind a phone, handing the work to
 * PhoneBindPresenter through the IPhoneBindView methods. onCreate reads the union id and login
 * type from the intent, configures the toolbar and wires the input checks. A tap on code_btn asks
 * the presenter for an SMS code, and a tap on bind_submit_btn asks it to bind with the stored
 * type. The presenter reports back through the on*Success/on*Faild callbacks, which show a toast,
 * start myCountUtil, or finish with RESULT_OK.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.presenter.PhoneBindPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.InputTextHelper;
import com.evvinia.tourist.untils.MyCountUtil;
import com.evvinia.tourist.untils.RegexUtils;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.view.IPhoneBindView;

public class PhoneBindActivity extends BaseActivity<IPhoneBindView,PhoneBindPresenter> implements IPhoneBindView {
    @BindView(R.id.title_bar)
    CustomToolbar titleBar;//标题
    @BindView(R.id.tv_2)//#提示
            TextView tv2;
    @BindView(R.id.phone_et)//#手机号
            EditText phoneEt;
    @BindView(R.id.sms_et)//#短信验证码
            EditText smsEt;
    @BindView(R.id.code_btn)
    StateButton codeBtn;//#获取验证码按钮
    @BindView(R.id.bind_submit_btn)
    StateButton bindSubmit;//#提交按钮
    /**
     * Created in initView, started only after a successful SMS request and cancelled in onDestroy.
     */
    private MyCountUtil myCountUtil;
    PhoneBindActivity phoneBindActivity;
    private String unionId;
    private String type;
    private PhoneBindPresenter phoneBindPresenterl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, this);//设置状态栏字体颜色为黑色
        setContentView(R.layout.activity_phone_bind);
        // Must follow setContentView, since binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        //检索数据
        unionId = getIntent().getStringExtra("key_unionid");
        type = getIntent().getStringExtra("key_way_login");

        initToolbar();
        initView();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // myCountUtil is assigned in initView during onCreate, so it exists here; it is cancelled
        // whether or not start() was ever called.
        myCountUtil.cancel();
    }

    private void initView() {
        bindSubmit.setEnabled(true);
        // Receives codeBtn and the values 60000 and 1000; it is not started until onGetSmsSuccess
        // calls start().
        myCountUtil = new MyCountUtil(60000, 1000, codeBtn);
        //监听键盘事件
        smsEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
                // Only the keyboard's Done action is consumed and turned into a tap on bindSubmit,
                // which then goes through onViewClicked like a real tap; any other action returns
                // false so the framework handles it.
                switch (i) {
                    case EditorInfo.IME_ACTION_DONE:
                        bindSubmit.performClick();//点击虚拟键盘上的Done按钮时，触发提交按钮
                        return true;
                }
                return false;
            }
        });
        // Watches phoneEt alone for codeBtn; the check passes only when RegexUtils.isMobile
        // accepts the current text.
        InputTextHelper.with(this)
                .addView(phoneEt)
                .setMain(codeBtn)
                .setListener(new InputTextHelper.OnInputTextListener() {
                    @Override
                    public boolean onInputChange(InputTextHelper helper) {
                        if (!RegexUtils.isMobile(getPhoneNumber())) {
                            return false;
                        }
                        return true;
                    }
                })
                .build();
        // Watches both fields for bindSubmit; the check passes only when the phone text is
        // accepted and the code text is not empty, so a valid number with an empty code field
        // fails the second test.
        InputTextHelper.with(this)
                .addView(phoneEt)
                .addView(smsEt)
                .setMain(bindSubmit)
                .setListener(new InputTextHelper.OnInputTextListener() {
                    @Override
                    public boolean onInputChange(InputTextHelper helper) {


                        if (!RegexUtils.isMobile(getPhoneNumber())) {
                            return false;
                        }

                        if (getSms() == null || getSms().isEmpty()) {
                            return false;
                        }

                        return true;
                    }
                })
                .build();
    }

    private void initToolbar() {
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("手机号码绑定");
        titleBar.setCenterSize(17);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneBindActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected PhoneBindPresenter createPresenter() {
        // Keeps the created presenter in a field so onViewClicked can call it.
        return phoneBindPresenterl = new PhoneBindPresenter(this);
    }


    @OnClick({R.id.bind_submit_btn, R.id.code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_submit_btn:
                phoneBindPresenterl.bindPhone(type);
                break;
            case R.id.code_btn:
                // Checks the number again with StringUtil.isMobileNumber before requesting a code;
                // on rejection only a toast is shown and no request is made.
                if (!StringUtil.isMobileNumber(phoneEt.getText().toString())){
                    CustomToast.makeText(PhoneBindActivity.this, "请输入正确手机号码", 1000).show();
                }else {
                    phoneBindPresenterl.getSmsCode();
                }
                break;
        }
    }

    @Override
    public void onLoginSuccess(String message) {//提交成功
        // A caller that started this screen for a result receives RESULT_OK with no data; the
        // message is not used.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoginFaild(String message) {//提交失败
        CustomToast.makeText(PhoneBindActivity.this, message, 1000).show();
    }

    @Override
    public void onGetSmsSuccess(String message) {//手机验证码发送成功
        myCountUtil.start();
    }

    @Override
    public void onGetSmsFaild(String message) {//手机验证发送失败
        CustomToast.makeText(PhoneBindActivity.this, message, 1000).show();
    }

    @Override
    public String getCode() {
        return smsEt.getText().toString();
    }

    @Override
    public String getPhoneNumber() {
        return phoneEt.getText().toString();
    }

    @Override
    public String getSms() {
        return smsEt.getText().toString();
    }

    @Override
    public String getUnionid() {
        return unionId;
    }

    /**
     * Returns null, and the two progress callbacks below do nothing, so this screen shows no
     * loading indicator while requests run.
     */
    @Override
    public String getLoadingDialog() {
        return null;
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }
}
