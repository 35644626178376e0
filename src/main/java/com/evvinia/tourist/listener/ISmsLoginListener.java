/*
 * Holds SMS login screen callbacks: third-party logins, a user lookup returning WeiboUserBean, SMS
 * login, SMS code requests and fetching user info.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.WeiboUserBean;

/**
 * @classname: ISmsLoginListener
 * @describe: 短信登录Listener
 */
public class ISmsLoginListener {

    public interface wxLoginListener {
        /**
         * Each of the three third-party logins passes the result string with an int status on
         * success, and only a message on failure.
         */
        void onWxLoginSuccess(String result, int status);

        void onWxLoginFaild(String message);
    }

    public interface tencentLoginListener {
        void ontencentLoginSuccess(String result, int status);

        void ontencentLoginFaild(String message);
    }

    public interface  weiboUserShow{
        void onWeiboUserShowSuccess(WeiboUserBean weiboUserBean);

        void onWeiboUserShowError(String error);
    }

    public interface OnWeiboLoginListener{
        void onWeiboLoginSuccess(String result, int status);

        void onWeiboLoginError(String error);
    }

    public interface SmsLogin {
        /**
         * SMS login reports a plain result string with no status, unlike the third-party logins.
         */
        void onLoginSuccess(String result);

        void onLoginFaild(String message);
    }

    public interface GetSms {
        void onGetSmsSuccess(String result);

        void onGetSmsFaild(String message);
    }

    public interface OnGetUserInfoListener {
        /**
         * Success takes no arguments; only the error path carries a value.
         */
        void onGetUserInfoSuccess();

        void onGetUserInfoError(String error);
    }
}
