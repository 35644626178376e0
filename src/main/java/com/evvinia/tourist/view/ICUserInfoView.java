package com.evvinia.tourist.view;

/**
 * User info screen contract: upload an avatar first, then pass the returned url into the profile
 * change.
 */
public interface ICUserInfoView {

    /**
     * 显示用户信息
     * @param userData 用户详情数据
     */
    void showUserInfo(String userData);

    /**
     * 上传图片
     * @param url 返回信息
     */
    void  selectPicSuccess(String url);
    void  selectPicError(String msg);
    /**
     * 修改用户信息
     * @param msg 返回信息
     */
    void  changeUserInfoSuccess(String msg);
    void  changeUserInfoError(String msg);

    void showProgress(String msg);

    void hideProgress();

    String getLoadingDialog();
}
