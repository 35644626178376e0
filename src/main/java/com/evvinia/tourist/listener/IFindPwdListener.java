/*
 * Callbacks for password recovery, one for requesting the SMS verification code and one for
 * resetting the password, each with a reply string or an error.
 */
package com.evvinia.tourist.listener;

public class IFindPwdListener {

    /**
     * 动态验证码获取
     */
    public interface GetSms{
        void onGetSmsSuccess(String data);
        void onGetSmsFaild(String error);
    }

    /**
     * 忘记密码
     */
    public interface FindPwd{
        void onFindPwdSuccess(String data);
        void onFindPwdFaild(String error);
    }
}
