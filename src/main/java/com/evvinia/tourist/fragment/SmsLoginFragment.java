/*
 * Drives a login screen through SmsLoginPresenter. The view hands over the phone and code text,
 * and the presenter calls back with progress, success or failure. The three third-party logins
 * take separate paths. Tencent goes through BaseUiListener, whose collected profile is passed to
 * the presenter. WeChat sends a SendAuth request, and its code returns as a WechatLoginEvent.
 * Weibo returns an access token event that leads to a profile lookup. After any successful
 * third-party login, isBind of 1 opens PhoneBindActivity with the union id and provider tag; any
 * other value opens MainActivity.
 */
package com.evvinia.tourist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evvinia.tourist.MainActivity;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.PhoneBindActivity;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.event.WechatLoginEvent;
import com.evvinia.tourist.listener.BaseUiListener;
import com.evvinia.tourist.presenter.SmsLoginPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.MyCountUtil;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.view.ISmsLoginView;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * SMS code login plus Tencent and WeChat login; it also receives the WeChat (WXEntryActivity) and
 * Weibo (PwdLoginFragment) sign-in answers through EventBus. The submit button depends on a valid
 * mobile number and a non-empty code. The code button follows the phone field alone.
 */
public class SmsLoginFragment extends BaseFragment<ISmsLoginView, SmsLoginPresenter> implements ISmsLoginView, View.OnClickListener, BaseUiListener.TencentLoginListener {


    /**
     * Scope string passed to the Tencent login call.
     */
    public static final String ACOPE_ALL="all";
    private EditText phoneNumberEt;
    private EditText smsEt;
    private StateButton codeBtn;
    private StateButton loginSubmitBtn;
    private LinearLayout ll_tencent;
    private LinearLayout ll_wechat;
    private MyCountUtil myCountUtil;
    /**
     * The same instance createPresenter returns, kept so click handlers and event subscribers can
     * call it directly.
     */
    private SmsLoginPresenter smsLoginPresenter;
    private IWXAPI api;
    BaseUiListener listener;

    @Override
    protected SmsLoginPresenter createPresenter() {
        smsLoginPresenter=new SmsLoginPresenter(this);
        return smsLoginPresenter;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_sms_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy, so the two subscriber methods
        // receive events for the fragment's whole life.
        super.onCreate(savedInstanceState);
        //微信（WXEntryActivity）和微博（密码登录页）的授权结果
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Stops the countdown so it no longer updates codeBtn.
        myCountUtil.cancel();
    }

    //微信授权结果：用code登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(WechatLoginEvent event) {
        // A null or empty error message counts as success, and the WeChat code is handed to the
        // presenter.
        if (event.getErrorMsg() == null || event.getErrorMsg().isEmpty()) {
            smsLoginPresenter.weChatLogin(event.getCode());
        } else {
            onWeChatError(event.getErrorMsg());
        }
    }

    //微博授权结果：取微博资料后登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeiboAuthorized(Oauth2AccessToken token) {
        // The Weibo uid and token are used to fetch the user's profile before logging in.
        smsLoginPresenter.weiboUserShow(token.getUid(), token.getToken());
    }

    @Override
    protected void initView() {
        phoneNumberEt = (EditText) findViewById(R.id.phone_et);
        smsEt = (EditText) findViewById(R.id.sms_et);
        codeBtn = (StateButton) findViewById(R.id.code_btn);
        loginSubmitBtn = (StateButton) findViewById(R.id.login_submit_btn);
        ll_tencent = (LinearLayout) findViewById(R.id.ll_tencent);
        ll_wechat = (LinearLayout) findViewById(R.id.ll_wechat);
        // Submit starts enabled, and the watchers below only ever set it enabled, never disabled.
        loginSubmitBtn.setEnabled(true);
        // Counts down 60000 ms in 1000 ms ticks on codeBtn, which is 60 ticks. It is started only
        // in onGetSmsSuccess.
        myCountUtil = new MyCountUtil(60000, 1000, codeBtn);
        // Stays disabled until the phone text passes StringUtil.isMobileNumber.
        codeBtn.setEnabled(false);
        codeBtn.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);
        ll_wechat.setOnClickListener(this);
        ll_tencent.setOnClickListener(this);
        //手机号的监听
        phoneNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                submitJudge(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                //验证是不是手机号，让获取验证码的按钮出现
                if (StringUtil.isMobileNumber(s.toString())){
                    codeBtn.setEnabled(true);
                }else {
                    codeBtn.setEnabled(false);
                }
            }
        });
        //验证码的监听
        smsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables submit only when the phone is a mobile number and the code box is
                // non-empty. A false result leaves the button unchanged.
                if (submitJudge(phoneNumberEt.getText().toString())) {
                    loginSubmitBtn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The WeChat api object exists only after lazyLoad, so wechatLogin relies on lazyLoad
        // having run first. The same app id string is used to create and to register the api.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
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
    public void onLoginSuccess(String token) {
        // Only starts MainActivity, so the hosting activity stays on the back stack.
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void onLoginFaild(String msg) {
        CustomToast.makeText(getActivity(), msg, 1000).show();

    }

    @Override
    public void onGetSmsSuccess(String successMsg) {
        // The countdown begins only after the presenter reports the SMS was sent, so a failed
        // request leaves the button ready to retry.
        myCountUtil.start();
        CustomToast.makeText(getActivity(), successMsg, 1500).show();

    }

    @Override
    public void onGetSmsFaild(String msg) {
        CustomToast.makeText(getActivity(), msg, 1000).show();

    }

    @Override
    public String getPhoneNumber() {
        return phoneNumberEt.getText().toString();
    }

    @Override
    public String getSms() {
        return smsEt.getText().toString();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_btn://获取短信的点击事件
                smsLoginPresenter.getSmsCode();
                break;
            case R.id.login_submit_btn://登录的点击事件
                smsLoginPresenter.smsLogin();
                break;
            case R.id.ll_tencent://腾讯登录
                tencentLogin();
                break;
            case R.id.ll_wechat://微信登录
                wechatLogin();
                break;
        }
    }

    //判断提交键是否可用，输入框是否为空
    private boolean submitJudge(String phoneNumber) {
        // Both tests must hold. For example, a valid mobile number with an empty code box gives
        // false.
        return StringUtil.isMobileNumber(phoneNumber)&&smsEt.getText().toString().length()!=0;
    }

    //腾讯登录
    private void tencentLogin() {
        // A new listener is created per tap. The profile it gathers comes back through
        // onLoginListenerSuccess.
        listener= new BaseUiListener(getActivity());
        listener.setTencentLoginListener(this);
        MyApplication.getmTencent().login(getActivity(), ACOPE_ALL, listener);
    }

    //微信登录
    private void wechatLogin(){
        // Requests the snsapi_userinfo scope. The result is delivered later as a WechatLoginEvent.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";
        api.sendReq(req);
    }

    //腾讯和微信回调
    @Override
    public void onTencentSuccess(String UnionId,int isBind) {
        // Same routing as thirdLoginSuccess, with "key_tencent" as the provider tag.
        if (isBind==1){
            Intent intent=new Intent(getActivity(),PhoneBindActivity.class);
            intent.putExtra("key_unionid",UnionId);
            intent.putExtra("key_way_login","key_tencent");
            startActivity(intent);
        }else {
            Intent intent=new Intent(getActivity(),MainActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onTencentError(String errorMsg) {
        CustomToast.makeText(getActivity(), errorMsg, 1000).show();
    }

    @Override
    public void onWeChatSuccess(String UnionId,int isBind) {
        thirdLoginSuccess(UnionId, isBind, "key_wechat");
    }

    @Override
    public void onWeChatError(String errorMsg) {
        CustomToast.makeText(getActivity(), errorMsg, 1000).show();
    }

    @Override
    public void onWeiboSuccess(String UnionId,int isBind) {
        thirdLoginSuccess(UnionId, isBind, "key_mirblog");
    }

    @Override
    public void onWeiboError(String msg) {
        CustomToast.makeText(getActivity(), msg, 1000).show();
    }

    //未绑定手机号（1）去绑定，已绑定直接进主页
    private void thirdLoginSuccess(String unionId, int isBind, String wayLogin) {
        // Any value other than 1, such as 0, goes straight to MainActivity. The tag tells
        // PhoneBindActivity which provider issued the union id.
        if (isBind == 1) {
            Intent intent = new Intent(getActivity(), PhoneBindActivity.class);
            intent.putExtra("key_unionid", unionId);
            intent.putExtra("key_way_login", wayLogin);
            startActivity(intent);
        } else {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
    }

    @Override
    public void onLoginListenerSuccess(String openId,String nickname,String headImgUrl,String gender) {
        // Forwards the Tencent profile gathered by BaseUiListener to the presenter for the server
        // login.
        smsLoginPresenter.tencentLogin(openId,nickname,headImgUrl,gender);
    }

    @Override
    public void onLoginListenerError() {

    }
}
