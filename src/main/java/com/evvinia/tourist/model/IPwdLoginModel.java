/*
 * Declares password login, a login from an openId with profile fields, and a user-info lookup;
 * each returns nothing and takes a listener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IPwdLoginListener;

public interface IPwdLoginModel {
    void PwdLogin(String phone, String password, IPwdLoginListener.Login login);
    void tencentLogin(String openId, String nickname, String headImgUrl, String gender, IPwdLoginListener.tencentLoginListener listener);
    void getUserInfo(String userId, IPwdLoginListener.OnGetUserInfoListener listener);
}
