package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.VersionData;

/**
 * Settings screen contract: each server call reports through a success and error pair, and
 * progress is shown or hidden around it.
 */
public interface ICSettingView {
    /**
     * 绑定手机号
     * @param msg 返回信息
     */
    void bindPhoneSuccess(String msg);
    void bindPhoneError(String msg);
    /**
     * 注销账号
     * @param msg 返回信息
     */
    void cancelAccountSuccess(String msg);
    void cancelAccountError(String msg);
    /**
     * 解绑
     * @param msg 返回信息
     */
    void  unBindSuccess(String msg, int position);
    void  unBindError(String msg);


    /**
     * 获取版本更新
     * @param versionData 返回信息
     */
    void getVersionDataSuccess(VersionData versionData);

    void showProgress(String msg);

    void hideProgress();

    /**
     * The string returned here is the text shown in the loading dialog.
     */
    String getLoadingDialog();
}
