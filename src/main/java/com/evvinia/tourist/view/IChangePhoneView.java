package com.evvinia.tourist.view;

/**
 * Phone change screen contract: request a code, then submit the change; it also carries account
 * cancellation.
 */
public interface IChangePhoneView {
    /**
     * 注销账号
     * @param msg 返回信息
     */
    void cancelAccountSuccess(String msg);
    void cancelAccountError(String msg);
    /**
     * 获取验证码
     * @param msg 返回信息
     */
    void getCodeSuccess(String msg);
    void getCodeError(String msg);
    /**
     * 修改手机号
     * @param msg 返回信息
     */
    void changePhoneSuccess(String msg);
    void changePhoneError(String msg);

    void showProgress(String msg);

    void hideProgress();

    String getLoadingDialog();
}
