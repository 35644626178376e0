/*
 * Holds callbacks for account-password login, a second login type and fetching user info, each
 * with a success and a failure method.
 */
package com.evvinia.tourist.listener;

/**
 * @classname: IPwdLoginListener
 * @describe: 用户账号密码登录Listener
 */
public class IPwdLoginListener {
    public interface Login {
        void onLoginSuccess(String result);

        void onLoginFaild(String message);
    }


    public interface tencentLoginListener {
        /**
         * Unlike the plain login, success here also passes an int status alongside the result
         * string.
         */
        void ontencentLoginSuccess(String result,int status);

        void ontencentLoginFaild(String message);
    }

    public interface OnGetUserInfoListener {
        void onGetUserInfoSuccess();

        void onGetUserInfoError(String error);
    }
}
