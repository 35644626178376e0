/*
 * Holds registration callbacks for submitting the registration, requesting an SMS code, password
 * login and fetching user info. Every failure is reported as a string.
 */
package com.evvinia.tourist.listener;

/**
 * @classname: IRegisterListener
 * @describe: 注册界面Listener
 */
public class IRegisterListener {
    public interface Register {
        void onRegisterSuccess(String result);

        void onRegisterFaild(String message);
    }

    public interface GetSms {
        void onGetSmsSuccess(String result);

        void onGetSmsFaild(String message);
    }

    public interface PwdLogin {
        void onLoginSuccess(String result);

        void onLoginFaild(String message);
    }

    public interface OnGetUserInfoListener {
        /**
         * Success takes no arguments; only the error path carries a value.
         */
        void onGetUserInfoSuccess();

        void onGetUserInfoError(String error);
    }

}
