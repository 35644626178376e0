/*
 * Declares a password-change success and error pair, a user-id getter, and progress-dialog hooks
 * for the implementer.
 */
package com.evvinia.tourist.view;

public interface IChangePwdView {
    /**
     * 更改密码
     * @param msg 返回信息
     */
    void changePwdSuccess(String msg);
    void changePwdError(String msg);
    String  getUserId_2();

    void showProgress(String msg);

    void hideProgress();

    String getLoadingDialog();
}
