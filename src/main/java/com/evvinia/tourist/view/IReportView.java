/*
 * Sends a feedback report built from a phone number, contact type and content, uploads images, and
 * reports both outcomes with progress hooks.
 */
package com.evvinia.tourist.view;

public interface IReportView {
    void showProgress(String msg);

    void hideProgress();

    String getLoadingDialog();

    /**
     * 反馈问题
     * @param msg 返回信息
     */
    void  sendReportSuccess(String msg);
    void  sendReportError(String msg);
    /**
     * 上传图片
     * @param url 返回信息
     */
    void  uploadSuccess(String url);
    void  uploadError(String msg);

    String   getPhoneNumber();

    int getContactType();

    String getContent();

}
