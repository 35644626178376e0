/*
 * Holds login and SMS-code callbacks. Both failure methods receive a message together with an int
 * code, unlike several sibling holders.
 */
package com.evvinia.tourist.listener;

/**
 * @classname: ILoginListener
 * @describe: 登录请求接口
 */
public class ILoginListener {
    //用户密码登录接口
    public interface Login {
        void onLoginSuccess(String result);

        void onLoginFaild(String message, int code);
    }

    public interface GetSms {
        void onGetSmsSuccess(String result);

        void onGetSmsFaild(String message, int code);
    }
}
