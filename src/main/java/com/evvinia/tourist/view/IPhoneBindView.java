package com.evvinia.tourist.view;

/**
 * Contract for binding a phone to a third-party login; getUnionid supplies that account's id.
 */
public interface IPhoneBindView {
    /**
     * 获取手机号
     * @return
     */
    String  getPhoneNumber();
    /**
     * 获取短信验证码
     * @return
     */
    String  getSms();
    /**
     * 获取验证码
     * @return
     */
    String  getCode();
    /**
     * 获取uniondId
     * @return
     */
    String  getUnionid();
    /**
     * 获取验证码
     * @param  msg 结果
     */
    void onGetSmsSuccess(String msg);
    void  onGetSmsFaild(String msg);

    /**
     * 绑定手机号登录
     * @param msg 返回结果
     */
    void onLoginSuccess(String msg);
    void  onLoginFaild(String msg);

    void showProgress(String msg);

    void hideProgress();

    String getLoadingDialog();
}
