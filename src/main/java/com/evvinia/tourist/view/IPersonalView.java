/*
 * Reports the outcome of a background change, supplies a user id, has a callback with no arguments
 * for the message count, and shows progress.
 */
package com.evvinia.tourist.view;

public interface IPersonalView {
    /**
     * 更改背景
     * @param msg 结果
     */
    void changeBackgroundSuccess(String msg);
    void changeBackgroundError(String msg);

    String  getUserId_2();

    //获取消息数量
    void onGetMsgCountOver();

    void showProgress(String msg);

    void hideProgress();

    String getLoadingDialog();
}
