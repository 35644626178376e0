/*
 * Password login screen. A login only starts once both fields are filled, and the screen also
 * opens registration and password recovery. For QQ, tencentLogin hands a BaseUiListener to the
 * Tencent SDK. onActivityResult routes the result back through that listener, and
 * onLoginListenerSuccess passes the profile to the presenter. The presenter's answer arrives in
 * onTencentSuccess. WeChat needs the api object that lazyLoad creates. Weibo stores an SsoHandler
 * so onActivityResult can hand it the authorization result.
 */
package com.evvinia.tourist.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.tourist.MainActivity;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.FindPwdActivity;
import com.evvinia.tourist.activity.PhoneBindActivity;
import com.evvinia.tourist.activity.RegisterActivity;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.customview.ClearEditText;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.listener.BaseUiListener;
import com.evvinia.tourist.presenter.PwdLoginPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.IPwdLoginView;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;

/**
 * Login screen for account and password, with WeChat, QQ and Weibo third-party login. The WeChat
 * and Weibo answers go to SmsLoginFragment (EventBus), whose presenter logs in with them.
 */
public class PwdLoginFragment extends BaseFragment<IPwdLoginView, PwdLoginPresenter> implements IPwdLoginView, View.OnClickListener, BaseUiListener.TencentLoginListener {
    LinearLayout login_ll, ll_blog, ll_tencent, ll_wechat;
    ClearEditText et_user_phone, et_user_pwd;
    ImageView label_iv;
    StateButton login_submit;
    StateButton re_submit;
    /**
     * Permission scope passed to the Tencent login call.
     */
    public static final String ACOPE_ALL = "all";
    /**
     * Replaced on every QQ login. The same instance is handed to Tencent.onActivityResultData so
     * the result reaches this fragment.
     */
    BaseUiListener listener;
    private IWXAPI api;
    /**
     * Set only by weiboLogin; onActivityResult null-checks it because a Weibo login may never have
     * started.
     */
    private SsoHandler mSsoHandler;
    private PwdLoginPresenter pwdLoginPresenter;
    TextView forgetPwdTv;

    @Override
    protected int setContentView() {
        return R.layout.fragment_pwd_login;
    }

    @Override
    protected PwdLoginPresenter createPresenter() {
        pwdLoginPresenter = new PwdLoginPresenter(this);
        return pwdLoginPresenter;
    }

    @Override
    protected void initView() {
        login_ll = (LinearLayout) findViewById(R.id.login_ll);
        ll_blog = (LinearLayout) findViewById(R.id.ll_blog);
        ll_tencent = (LinearLayout) findViewById(R.id.ll_tencent);
        ll_wechat = (LinearLayout) findViewById(R.id.ll_wechat);
        et_user_phone = (ClearEditText) findViewById(R.id.et_user_phone);
        et_user_pwd = (ClearEditText) findViewById(R.id.et_user_pwd);
        label_iv = (ImageView) findViewById(R.id.label_iv);
        login_submit = (StateButton) findViewById(R.id.login_submit);
        re_submit = (StateButton) findViewById(R.id.re_submit);
        forgetPwdTv = (TextView) findViewById(R.id.forgot_password_tv);
        login_submit.setOnClickListener(this);
        re_submit.setOnClickListener(this);
        forgetPwdTv.setOnClickListener(this);
        ll_wechat.setOnClickListener(this);
        ll_blog.setOnClickListener(this);
        ll_tencent.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        // wechatLogin depends on api, so a WeChat tap must come after lazyLoad has run.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_submit:
                // The account is checked first, so one toast at most is shown per tap.
                // Whitespace-only text is not empty and passes.
                if (TextUtils.isEmpty(getAccount())){
                    CustomToast.makeText(getActivity(), getString(R.string.hint_account), 1000).show();
                } else if (TextUtils.isEmpty(getPwd())){
                    CustomToast.makeText(getActivity(), getString(R.string.hint_pwd), 1000).show();
                } else {
                    // pwdLogin takes no arguments; getAccount and getPwd are this view's accessors
                    // for the typed text.
                    pwdLoginPresenter.pwdLogin();
                }
                break;
            case R.id.re_submit:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.forgot_password_tv:
                startActivity(new Intent(getActivity(), FindPwdActivity.class));
                break;
            case R.id.ll_wechat:
                wechatLogin();
                break;
            case R.id.ll_tencent:
                tencentLogin();
                break;
            case R.id.ll_blog:
                weiboLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showProgress(String tag) {
        showWaitingDialog(tag);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public void onLoginSuccess(String msg) {
        // The message is ignored; MainActivity is started and this screen's activity is left as it
        // is.
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void onLoginFaild(String msg) {
        CustomToast.makeText(getActivity(), msg, 1000).show();
    }

    @Override
    public void onTencentSuccess(String unionId, int msg) {
        // A msg of 1 sends the user to PhoneBindActivity with the unionId and the login way
        // "key_tencent"; any other value goes straight to MainActivity.
        if (msg == 1){
            Intent intent = new Intent(getActivity(), PhoneBindActivity.class);
            intent.putExtra("key_unionid", unionId);
            intent.putExtra("key_way_login", "key_tencent");
            startActivity(intent);
        } else {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
    }

    @Override
    public void onTencentError(String msg) {
        CustomToast.makeText(getActivity(), msg, 1000).show();
    }

    @Override
    public String getAccount() {
        // Returns the text exactly as typed, without trimming.
        return et_user_phone.getText().toString();
    }

    @Override
    public String getPwd() {
        return et_user_pwd.getText().toString();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag1);
    }

    /**
     * 腾讯登录回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to both SDKs whatever its request code; each SDK's own handling
        // decides which results it uses.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }


    //-----------------------------------------------第三方登录----------------------------------------------------

    ///////////////////////////////////////////////////////////////////////////
    // 腾讯登录
    ///////////////////////////////////////////////////////////////////////////
    private void tencentLogin() {
        listener = new BaseUiListener(getActivity());
        listener.setTencentLoginListener(this);
        MyApplication.getmTencent().login(getActivity(), ACOPE_ALL, listener);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 微信登录
    ///////////////////////////////////////////////////////////////////////////
    private void wechatLogin() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for the user's profile; the state string is returned
        // unchanged with the WeChat response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";
        api.sendReq(req);
    }


    ///////////////////////////////////////////////////////////////////////////
    // 微博登录
    ///////////////////////////////////////////////////////////////////////////
    private void weiboLogin() {
        // Kept in the field so onActivityResult can pass the activity result to it.
        mSsoHandler = new SsoHandler(getActivity());
        mSsoHandler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken token) {
                // The token is posted on the default EventBus and is not handled in this class.
                EventBus.getDefault().post(token);
            }

            @Override
            public void cancel() {
                CustomToast.makeText(getActivity(), "取消登录", 1000).show();
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                CustomToast.makeText(getActivity(), "登录失败", 1000).show();
            }
        });
    }

    @Override
    public void onLoginListenerSuccess(String openId, String nickname, String headImgUrl, String gender) {
        // The QQ user's openId and profile are passed to the presenter for the server-side login.
        pwdLoginPresenter.tencentLogin(openId, nickname, headImgUrl, gender);
    }

    @Override
    public void onLoginListenerError() {

    }
}
