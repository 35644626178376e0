/*
 * Holds phone binding callbacks for SMS login, requesting an SMS code, and fetching user info.
 */
package com.evvinia.tourist.listener;

/**
 * @classname: IPhoneBindListener
 * @describe: 手机号码绑定Listener
 */
public class IPhoneBindListener {


    public interface SmsLogin {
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
