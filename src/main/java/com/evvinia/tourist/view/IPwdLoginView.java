/*
 * Supplies the account and password, shows progress, and receives results for password login and
 * Tencent-authorised login.
 */
package com.evvinia.tourist.view;

public interface IPwdLoginView {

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
     */
    void onLoginSuccess(String msg);
    void  onLoginFaild(String result);

    /**
     * 腾讯授权登录
     * @param
     */
    void onTencentSuccess(String result, int loginType);
    void  onTencentError(String result);
}
