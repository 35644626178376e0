package com.evvinia.tourist.view;

/**
 * Password recovery contract: request a code for the phone number, then submit the code with both
 * password fields.
 */
public interface IFindPwdView {

    void showProgress(String string);

    void hideProgress();

    /**
     * 获取手机号
     */
    String getPhoneNumber();
    /**
     * 获取验证码
     */
    String getSmsCode();
    /**
     * 获取输入密码1
     */
    String getPwd1();
    /**
     * 获取输入密码2
     */
    String getPwd2();

    String getLoadingDialog();

    /**
     * 获取验证码
     * @param msg 返回信息
     */
    void onGetSmsSuccess(String msg);
    void  onGetSmsFaild(String result);
    /**
     * 找回密码-忘记密码
     * @param msg 返回信息
     */
    void onFindPwdSuccess(String msg);
    void  onFindPwdFaild(String result);
}
