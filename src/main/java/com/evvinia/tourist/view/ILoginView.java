package com.evvinia.tourist.view;

/**
 * Login contract supporting both password and SMS code login.
 */
public interface ILoginView {

    void showProgress(String string);

    void hideProgress();

    /**
     * 获取账号
     */
    String getAccount();
    /**
     * 获取输入密码
     */
    String getPwd();

    String getLoadingDialog();

    /**
     * 密码登录
     * @param msg 返回信息
     * @param loginType 登录类型
     */
    void onLoginSuccess(String msg);
    /**
     * loginType is returned with each failure so the view knows which login mode failed.
     */
    void  onLoginFaild(String result, int loginType);




    /**
     * 获取手机号
     */
    String getPhoneNumber();
    /**
     * 获取验证码
     */
    String getSmsCode();


    /**
     * 获取验证码
     * @param msg 返回信息
     */
    void onGetSmsSuccess(String msg);
    void  onGetSmsFaild(String result, int loginType);

}
