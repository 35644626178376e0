/*
 * Declares settings calls for unbinding, cancelling an account, binding a phone with a
 * verification code, and checking the version. Each reports to a listener type nested in
 * ICSettingListener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ICSettingListener;

public interface ICSetingModel {
    void unBind(int thirdType, ICSettingListener.IUnBindListener listener);
    void cancelAccount(String userId, ICSettingListener.cancelAccountListener cancelAccountListener);
    void bindPhone(String phone, String vercode, int type, ICSettingListener.OnBindPhoneListener onBindPhoneListener);
    void checkVersion(String versionType, ICSettingListener.CheckVersion checkVersion);
}
