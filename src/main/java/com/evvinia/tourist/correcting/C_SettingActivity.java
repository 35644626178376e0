/*
 * Runs the settings screen: it shows the stored mobile number with its middle digits masked, shows
 * whether QQ, WeChat and Weibo are bound, and sends taps to logout, phone change, account
 * cancellation, feedback, about, verification and the version check. To bind, it starts an SDK
 * login: a WeChat auth request, a QQ login on the shared Tencent instance, or Weibo SSO. The
 * result comes back through an EventBus WechatLoginEvent, the TencentLoginListener callbacks or
 * onActivityResult, and goes to CSettingPresenter.bindPhone with code 1 for WeChat, 2 for QQ and 3
 * for Weibo; unbinding sends the same codes to unBind. The presenter answers through the
 * ICSettingView methods, and a successful bind, unbind or phone change runs initView again to
 * refresh the labels. apiId records which SDK started the pending authorization, so
 * onActivityResult forwards a return to that SDK alone.
 */
package com.evvinia.tourist.correcting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ChangePhoneActivity;
import com.evvinia.tourist.activity.IntroductionActivity;
import com.evvinia.tourist.activity.PersonalActivity;
import com.evvinia.tourist.activity.ReportActivity;
import com.evvinia.tourist.activity.UserVerifiedActivity;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.VersionData;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.MessageDialog;
import com.evvinia.tourist.event.WechatLoginEvent;
import com.evvinia.tourist.fragment.UpdateDialogFragment;
import com.evvinia.tourist.listener.BaseUiListener;
import com.evvinia.tourist.presenter.CSettingPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.PackageVersionUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.ICSettingView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页
 */
public class C_SettingActivity extends BaseActivity<ICSettingView, CSettingPresenter> implements ICSettingView, BaseUiListener.TencentLoginListener {

    /**
     * Scope string passed to the QQ login in tencentBind.
     */
    public static final String ACOPE_ALL = "all";
    /**
     * Request codes for the two ChangePhoneActivity uses; onActivityResult tests them before any
     * SDK routing.
     */
    private static final int REQUEST_CANCEL = 16; //注销帐号验证
    private static final int REQUEST_CHANGE = 17; //更换手机号
    /**
     * Values stored in apiId to mark the pending third-party authorization; 0 means none is
     * pending.
     */
    private static final int qqId = 16; //qq登录
    private static final int wbId = 32; //微博登录

    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.tv_bind_tencent)
    TextView tvBindTencent;
    @BindView(R.id.tv_bind_wechat)
    TextView tvBindWechat;
    @BindView(R.id.tv_bind_weibo)
    TextView tvBindWeibo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.bt_logout)
    TextView btLogout;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_qq_number)
    TextView tvQqNumber;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rl_blog)
    RelativeLayout rlBlog;
    @BindView(R.id.rl_cancel_acconut)
    RelativeLayout rlCancelAcconut;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;

    /**
     * Same instance that createPresenter returns; click handlers and SDK callbacks call it through
     * this field.
     */
    CSettingPresenter cSettingPresenter;
    /* 认证类型 */
    @BindView(R.id.rl_user_verified)
    RelativeLayout rlUserVerified;
    @BindView(R.id.rl_checkUpload)
    RelativeLayout rlCheckUpload;
    private SsoHandler mSsoHandler;
    private IWXAPI api;
    /**
     * Set by tencentBind or weiboBind just before the SDK call, and reset to 0 after each result
     * that is neither a verified cancellation nor a phone change.
     */
    private int apiId; //避免第三方授权信息回调使用同一接口
    /**
     * Created anew on each tencentBind and passed to Tencent.onActivityResultData, so the QQ
     * result reaches onLoginListenerSuccess or onLoginListenerError.
     */
    private BaseUiListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_setting);
        // Views must be bound before initToolbar and initView touch them.
        ButterKnife.bind(this);

        initToolbar();

        /* 注册eventbus */
        EventBus.getDefault().register(this);

        /* 初始化微博、微信 */
        mSsoHandler = new SsoHandler(this);
        // The WeChat API is created and registered here so wechatBind can send its request;
        // eventLoginListener handles the WechatLoginEvent arriving on the bus registered above.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancellation was verified, so the caller gets RESULT_EXITOUT and this screen closes, the
        // same result the logout button sends.
        if (requestCode == REQUEST_CANCEL && resultCode == Activity.RESULT_OK) {
            setResult(PersonalActivity.RESULT_EXITOUT);
            finish();
        } else if (requestCode == REQUEST_CHANGE && resultCode == Activity.RESULT_OK) {
            // The stored number may have changed, so the labels are rebuilt.
            initView();
        } else {
            // Any other result is treated as a possible SDK login return; only the SDK named by
            // apiId receives it, and clearing apiId stops a later unrelated result from being
            // forwarded.
            if (mSsoHandler != null && apiId == wbId) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }

            if (apiId == qqId) {
                Tencent.onActivityResultData(requestCode, resultCode, data, listener);
            }
            apiId = 0;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the register call in onCreate, so no
        // WechatLoginEvent is delivered after the screen is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected CSettingPresenter createPresenter() {
        // The reference is kept because the click handlers and callbacks call the presenter
        // directly.
        cSettingPresenter = new CSettingPresenter(this);
        return cSettingPresenter;
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        ImmersionBar.setTitleBar(this, titleBar);
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false); //取消默认的title
        titleBar.setCenterTitle("设置");
        titleBar.setCenterSize(17);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        // The back arrow acts like the system back key.
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * 初始化
     */
    private void initView() {
        /* 手机号 */
        String phoneNumber = UserUtil.getMobile(MyApplication.instance);
        // Masks the middle digits: 12345678901 becomes "123 **** 8901", keeping characters 0 to 2
        // and everything from index 7 on. A null or empty number shows the not-bound text.
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            tvPhoneNumber.setText(phoneNumber.substring(0, 3) + " " + "**** " + phoneNumber.substring(7, phoneNumber.length()));
        } else {
            tvPhoneNumber.setText("未绑定手机号码");
        }

        /* 腾讯是否绑定 */
        boolean isBindTencent = UserUtil.getIsBindTencent(MyApplication.instance);
        // The label names the action that is available: unbind when bound, bind when not.
        if (isBindTencent) {
            tvBindTencent.setText("解绑");
        } else {
            tvBindTencent.setText("绑定");
        }
        // Each initView call replaces these listeners instead of stacking new ones.
        tvBindTencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /* 判断是否绑定 */
                boolean isBindTencent = UserUtil.getIsBindTencent(MyApplication.instance);
                // The flag is read again at click time, so the action follows the stored state,
                // not the label drawn the last time initView ran.
                if (isBindTencent) {
                    /* 解绑 */
                    tipDialog(2);
                } else {
                    /* 绑定 */
                    tencentBind();
                }

            }
        });

        /* 微信是否绑定 */
        boolean isBindWechat = UserUtil.getIsBindWechat(MyApplication.instance);
        if (isBindWechat) {
            tvBindWechat.setText("解绑");
        } else {
            tvBindWechat.setText("绑定");
        }
        tvBindWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /* 判断是否绑定 */
                boolean isBindWechat = UserUtil.getIsBindWechat(MyApplication.instance);
                // WeChat unbind uses type 1, the same code eventLoginListener passes to bindPhone.
                if (isBindWechat) {
                    /* 解绑 */
                    tipDialog(1);
                } else {
                    /* 绑定 */
                    wechatBind();
                }

            }
        });

        /* 微博是否绑定 */
        boolean isBindWeibo = UserUtil.getIsBindWeibo(MyApplication.instance);
        if (isBindWeibo) {
            tvBindWeibo.setText("解绑");
        } else {
            tvBindWeibo.setText("绑定");
        }
        tvBindWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /* 判断是否绑定 */
                boolean isBindWeibo = UserUtil.getIsBindWeibo(MyApplication.instance);
                // Weibo uses type 3 and QQ uses 2, the same codes their bind callbacks send.
                if (isBindWeibo) {
                    /* 解绑 */
                    tipDialog(3);
                } else {
                    /* 绑定 */
                    weiboBind();
                }

            }
        });
    }

    /**
     * 弹窗提示
     */
    public void tipDialog(int type) {
        // Only confirm is handled; type goes unchanged to unBind, which answers in unBindSuccess
        // or unBindError.
        new MessageDialog.Builder(this)
                .setTitle("解除第三方绑定")
                .setContext("您确定要解除绑定吗?")
                .setListener(new MessageDialog.Builder.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        cSettingPresenter.unBind(type);
                    }
                })
                .show();
    }

    /**
     * 注销提示
     */
    public void tipCancelAcconutDialog() {
        // The cancel slot carries the confirm label and is the one that proceeds; the confirm
        // slot, labelled to back out, does nothing here.
        new MessageDialog.Builder(this)
                .setTitle(getString(R.string.title_dialog))
                .setContext("注销帐号后将无法再使用本帐号或找回本帐号浏览、关注、添加、绑定的任何内容或信息(即使你使用相同手机号再次注册并使用云帆出行服务)，注销不可逆，请谨慎操作！")
                .setCancelStr(getString(R.string.ty_confirm))//确定
                .setConfirmStr("不了，再想想~")//不了
                .setListener(new MessageDialog.Builder.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        /* 验证后注销 */
                        Intent intent = new Intent(C_SettingActivity.this, ChangePhoneActivity.class);
                        // validate_type 1 with REQUEST_CANCEL, against 0 with REQUEST_CHANGE,
                        // tells the two uses of ChangePhoneActivity apart; a RESULT_OK return here
                        // ends the session in onActivityResult.
                        intent.putExtra("validate_type", 1);
                        startActivityForResult(intent, REQUEST_CANCEL);

                    }
                })
                .show();

    }


    /**
     * 微信登录监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventLoginListener(WechatLoginEvent loginEvent) {
        // A null or empty error means the WeChat auth succeeded, so its code is sent for binding
        // as type 1; otherwise the error text is shown.
        if (loginEvent.getErrorMsg() == null || loginEvent.getErrorMsg().isEmpty()) {
            cSettingPresenter.bindPhone(loginEvent.getCode(), 1);
        } else {
            CustomToast.makeText(C_SettingActivity.this, loginEvent.getErrorMsg(), 1500).show();

        }
    }


    /**
     * Taps on rl_qq, rl_wechat and rl_blog match no case; third-party binding is driven by the
     * labels wired in initView.
     */
    @OnClick({R.id.bt_logout, R.id.rl_phone, R.id.rl_qq, R.id.rl_wechat, R.id.rl_checkUpload,
            R.id.rl_blog, R.id.rl_cancel_acconut, R.id.rl_feedback, R.id.rl_about, R.id.rl_user_verified})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Sends the installed version name; the reply arrives in getVersionDataSuccess.
            case R.id.rl_checkUpload:
                /* 版本检测更新 */
                cSettingPresenter.getVersionData(PackageVersionUtils.getVerName(C_SettingActivity.this));
                break;
            case R.id.bt_logout:
                // Local logout clears the stored login data, then returns RESULT_EXITOUT to the
                // opening activity.
                UserUtil.clearLoginData();
                setResult(PersonalActivity.RESULT_EXITOUT);
                finish();
                break;
            case R.id.rl_phone:

                Intent intent = new Intent(C_SettingActivity.this, ChangePhoneActivity.class);
                // A RESULT_OK return for REQUEST_CHANGE refreshes the masked number through
                // initView.
                intent.putExtra("validate_type", 0);
                startActivityForResult(intent, REQUEST_CHANGE);
                break;

            case R.id.rl_cancel_acconut:
                tipCancelAcconutDialog();
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(C_SettingActivity.this, ReportActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(C_SettingActivity.this, IntroductionActivity.class));
                break;
            case R.id.rl_user_verified:
                /* 跳转认证 */
                startActivity(UserVerifiedActivity.class);
                break;

        }
    }

    /**
     * 微信绑定
     */
    private void wechatBind() {
        final SendAuth.Req req = new SendAuth.Req();
        // The result is not returned here; it reaches eventLoginListener.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";
        api.sendReq(req);
    }

    /**
     * qq绑定
     */
    private void tencentBind() {
        listener = new BaseUiListener(C_SettingActivity.this);
        listener.setTencentLoginListener(C_SettingActivity.this);
        // apiId is set before login so that onActivityResult hands the QQ return to
        // Tencent.onActivityResultData with this listener.
        apiId = qqId;
        MyApplication.getmTencent().login(this, ACOPE_ALL, listener);
    }

    /**
     * 微博绑定
     */
    private void weiboBind() {
        // Marks Weibo as pending so onActivityResult calls authorizeCallBack; success binds the
        // uid as type 3, while cancel and failure only show a toast.
        apiId = wbId;
        mSsoHandler.authorize(new WbAuthListener() {
            @Override
            public void cancel() {
                CustomToast.makeText(C_SettingActivity.this, "取消登录", 1500).show();
            }

            @Override
            public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
                CustomToast.makeText(C_SettingActivity.this, "登录失败", 1500).show();
            }

            @Override
            public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                cSettingPresenter.bindPhone(oauth2AccessToken.getUid(), 3);
            }

        });
    }

    @Override
    public void cancelAccountSuccess(String msg) {
        CustomToast.makeText(this, msg, 1500).show();
        // Clears the local login data once the presenter reports cancellation, then closes.
        UserUtil.clearLoginData();
        finish();
    }

    @Override
    public void cancelAccountError(String error) {

    }

    @Override
    public void bindPhoneSuccess(String msg) {

        // The presenter's msg is not shown, only a fixed success text; initView then rereads all
        // three bind flags.
        CustomToast.makeText(C_SettingActivity.this, "绑定成功", 1500).show();
        initView();
    }

    @Override
    public void bindPhoneError(String error) {

        CustomToast.makeText(C_SettingActivity.this, error, 1500).show();
    }

    @Override
    public void getVersionDataSuccess(VersionData data) {
        // An isUpdate value of 1 offers the update dialog, unless the user has chosen to ignore
        // that version, in which case nothing is shown; any other value shows the up-to-date
        // toast.
        if (data.getIsUpdate() == 1) {
            if (!UserUtil.isNeedIgnore(data.getVersion())) {
                Bundle bundle = new Bundle();
                bundle.putString("content", data.getContent());
                bundle.putString("downloadUrl", data.getDownloadUrl());
                bundle.putString("version", data.getVersion());
                UpdateDialogFragment updateDialogFragment = UpdateDialogFragment.newInstance(bundle);
                updateDialogFragment.show(getSupportFragmentManager(), "UpdateDialogFragment");
            }

        } else {
            CustomToast.makeText(C_SettingActivity.this, "您已经是最新版本了！", 1500).show();
        }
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
    public void onLoginListenerSuccess(String openId, String nickname, String headImgUrl, String gender) {
        // QQ binds using the openId; the profile is not used.
        cSettingPresenter.bindPhone(openId, 2);
    }

    @Override
    public void onLoginListenerError() {
        CustomToast.makeText(C_SettingActivity.this, "绑定失败", 1500).show();
    }

    @Override
    public void unBindSuccess(String msg, int type) {

        // type is not used; initView refreshes all three labels whichever one was unbound.
        CustomToast.makeText(C_SettingActivity.this, "成功解绑", 1500).show();
        initView();
    }

    @Override
    public void unBindError(String error) {
        CustomToast.makeText(C_SettingActivity.this, error, 1500).show();
    }
}
