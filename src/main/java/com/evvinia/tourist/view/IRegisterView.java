package com.evvinia.tourist.view;

/**
 * Registration contract: request a code, register, then log in with the same credentials.
 */
public interface IRegisterView {

    void showProgress(String string);

    void hideProgress();

    /**
     * 获取输入密码
     */
    String getPwd();

    String getPhoneNumber();

    String getLoadingDialog();

    /**
     * 获取验证码
     */
    String getSmsCode();
    /**
     * 获取验证码
     * @param msg 返回信息
     */
    void onGetSmsSuccess(String msg);
    void  onGetSmsFaild(String result);

    /**
     * 注册
     * @param msg 返回信息
     */
    void onRegisterSuccess(String msg);
    void  onRegisterFaild(String result);

    /**
     * 登录
     * @param msg 返回信息
     */
    void onPwdLoginSuccess(String msg);
    void  onPwdLoginFaild(String result);
}
