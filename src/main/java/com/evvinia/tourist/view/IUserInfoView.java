/*
 * Personal info contract: getters supply the id, nickname, int sex, user name, signature and icon
 * URL. Callback pairs report picture selection, icon change, background change, info change and
 * account cancellation, and progress control sits alongside them.
 */
package com.evvinia.tourist.view;

/**
 * Des    个人信息界面接口
 */
public interface IUserInfoView {

    void showProgress(String msg);

    void hideProgress();

    String getId();

    String getNickName();

    int getSex();

    String getUserName();

    String getSelfdomSign();

    String getIconUrl();

    void selectPicSuccess(String msg);

    void selectPicError(String msg);

    void changeUserIconSuccess(String msg);

    void changeUserIconError(String msg);

    void changeBackgroundSuccess(String msg);

    void changeBackgroundError(String msg);

    void changeUserInfoSuccess(String msg);

    void changeUserInfoError(String msg);

    String getLoadingDialog();

    void cancelAccountSuccess(String msg);

    void cancelAccountError(String msg);
}
