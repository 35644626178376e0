/*
 * SMS login contract: a pair for requesting the code, a pair for the login itself, and WeChat,
 * Weibo and Tencent pairs. Each of the three third-party successes passes a code string and an int
 * type. Getters hand over the phone number, the SMS code and the loading text.
 */
package com.evvinia.tourist.view;

/**
 * Des   短信登录界面接口
 */
public interface ISmsLoginView {
    void showProgress(String msg);

    void hideProgress();

    void onGetSmsSuccess(String msg);

    void onGetSmsFaild(String msg);

    void onLoginSuccess(String msg);

    void onLoginFaild(String msg);

    void onWeChatSuccess(String code, int type);

    void onWeChatError(String msg);

    //微博登录成功
    void onWeiboSuccess(String code, int type);

    //微博登录失败
    void onWeiboError(String msg);

    void onTencentSuccess(String code, int type);

    void onTencentError(String msg);

    String getPhoneNumber();

    String getSms();

    String getLoadingDialog();
}
