/*
 * Callback interfaces for the settings screen: unbinding an account, cancelling the account,
 * binding a phone number and checking for a new version. Each pairs a success method with an error
 * method that takes a message.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.VersionData;

public class ICSettingListener {

    /**
     * 解绑接口
     */
    public interface IUnBindListener {
        /**
         * Same shape as IAccountBindListener.IUnBindListener but a separate type, so an
         * implementation of one does not satisfy the other.
         */
        void unBindSuccess(String data,int position);
        void unBindError(String error);
    }

    /**
     * 账号注销接口
     */
    public interface cancelAccountListener {
        void cancelAccountSuccess(String data);
        void cancelAccountError(String error);
    }

    /**
     * 绑定手机号账号
     */
    public interface OnBindPhoneListener {
        void onBindPhoneSuccess(String data);
        void onBindPhoneError(String error);
    }

    /**
     * 版本检测
     */
    public interface CheckVersion {
        /**
         * Version checks deliver a VersionData bean, as IHomePageListener.CheckVersion does.
         */
        void getVersionDataSuccess(VersionData data);
        void getVersionDataFail(String error);
    }
}
