/*
 * Drives every login route on the login screen: requesting an SMS code, SMS login, WeChat, Tencent
 * and Weibo, all through one SmsLoginModelImpl. Every callback reaches the view only when
 * isViewAttached() is true. Only the SMS login shows and hides a loading dialog; the other routes
 * just report results. Weibo takes two steps: weiboUserShow fetches the profile, and on success
 * calls weiboLogin with fields taken from it. Both steps report failure to the same onWeiboError.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.WeiboUserBean;
import com.evvinia.tourist.listener.ISmsLoginListener;
import com.evvinia.tourist.model.ISmsLoginModel;
import com.evvinia.tourist.model.SmsLoginModelImpl;
import com.evvinia.tourist.view.ISmsLoginView;

/**
 * 短信登录
 */


public class SmsLoginPresenter extends BasePresenter<ISmsLoginView> {
    private ISmsLoginView iSmsLoginView;
    private ISmsLoginModel iSmsLoginModel;

    public SmsLoginPresenter(ISmsLoginView iSmsLoginView) {
        this.iSmsLoginView = iSmsLoginView;
        this.iSmsLoginModel = new SmsLoginModelImpl();
    }

    //短信登录
    public void smsLogin() {
        // The phone number and code are read from the view at call time, so they must already be
        // filled in when this runs.
        getView().showProgress(getView().getLoadingDialog());
        iSmsLoginModel.PwdLogin(getView().getPhoneNumber(), getView().getSms(), new ISmsLoginListener.SmsLogin() {
            @Override
            public void onLoginSuccess(String loginstr) {
                if (isViewAttached()) {
                    getView().onLoginSuccess(loginstr);
                    getView().hideProgress();
                }
            }

            @Override
            public void onLoginFaild(String msg) {
                if (isViewAttached()) {
                    getView().onLoginFaild(msg);
                    getView().hideProgress();
                }
            }

        });
    }

    //获取验证码
    public void getSmsCode() {
        // No progress is shown here; the view learns the outcome only through onGetSmsSuccess or
        // onGetSmsFaild.
        iSmsLoginModel.getSms(getView().getPhoneNumber(), new ISmsLoginListener.GetSms() {
            @Override
            public void onGetSmsSuccess(String msg) {
                if (isViewAttached()) {
                    getView().onGetSmsSuccess(msg);
                }
            }

            @Override
            public void onGetSmsFaild(String msg) {
                if (isViewAttached()) {
                    getView().onGetSmsFaild(msg);
                }
            }
        });
    }

    //微信登录
    public void weChatLogin(String code) {
        iSmsLoginModel.wxLogin(code, new ISmsLoginListener.wxLoginListener() {
            @Override
            public void onWxLoginSuccess(String loginStr, int bindStatus) {
                if (isViewAttached()) {
                    getView().onWeChatSuccess(loginStr, bindStatus);
                }
            }

            @Override
            public void onWxLoginFaild(String msg) {
                if (isViewAttached()) {
                    getView().onWeChatError(msg);
                }
            }
        });
    }

    //腾讯登录
    public void tencentLogin(String openId, String nickname, String headImgUrl, String gender) {
        iSmsLoginModel.tencentLogin(openId, nickname, headImgUrl, gender, new ISmsLoginListener.tencentLoginListener() {
            @Override
            public void ontencentLoginSuccess(String loginStr, int bindStatus) {
                if (isViewAttached()) {
                    getView().onTencentSuccess(loginStr, bindStatus);
                }
            }

            @Override
            public void ontencentLoginFaild(String msg) {
                if (isViewAttached()) {
                    getView().onTencentError(msg);
                }
            }
        });
    }

    //微博
    public void weiboUserShow(String uid, String accessToken) {
        // The model receives accessToken before uid, the reverse of this method's own parameter
        // order.
        iSmsLoginModel.weiboUserShow(accessToken, uid, new ISmsLoginListener.weiboUserShow() {
            @Override
            public void onWeiboUserShowSuccess(WeiboUserBean weiboUserBean) {
                if (isViewAttached()) {
                    String weiboSex;
                    // Maps the profile's gender code to the text sent on to login. "m" gives 男 and
                    // "f" gives 女. "n" or any other value gives 未知.
                    switch (weiboUserBean.getGender()) {
                        case "m":
                            weiboSex = "男";
                            break;
                        case "f":
                            weiboSex = "女";
                            break;
                        case "n":
                        default:
                            weiboSex = "未知";
                            break;
                    }
                    // The numeric id becomes a string, so id 12345 is sent as "12345". This is
                    // reached only while the view is attached, so a detached view ends the Weibo
                    // flow here.
                    weiboLogin(String.valueOf(weiboUserBean.getId()), weiboUserBean.getScreen_name(), weiboUserBean.getAvatar_hd(), weiboSex, weiboUserBean.getLocation());
                }
            }

            @Override
            public void onWeiboUserShowError(String msg) {
                if (isViewAttached()) {
                    getView().onWeiboError(msg);
                }
            }
        });
    }

    /**
     * Public, so it can also be called directly with profile fields gathered elsewhere. Success
     * goes to onWeiboSuccess and failure to onWeiboError.
     */
    public void weiboLogin(String weiboId, String nickName, String weiboHeader, String sex, String location) {
        iSmsLoginModel.weiboLogin(weiboId, nickName, weiboHeader, sex, location, new ISmsLoginListener.OnWeiboLoginListener() {
            @Override
            public void onWeiboLoginSuccess(String loginStr, int bindStatus) {
                if (isViewAttached()) {
                    getView().onWeiboSuccess(loginStr, bindStatus);
                }
            }

            @Override
            public void onWeiboLoginError(String msg) {
                if (isViewAttached()) {
                    getView().onWeiboError(msg);
                }
            }
        });
    }
}
