/*
 * Declares login-related calls: an SMS code request, password login, three third-party logins from
 * profile data or a code, a Weibo user lookup and user info.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ISmsLoginListener;

public interface ISmsLoginModel {
    void getSms(String phone, ISmsLoginListener.GetSms listener);
    void PwdLogin(String phone, String password, ISmsLoginListener.SmsLogin listener);
    void tencentLogin(String openId, String nickname, String headImgUrl, String gender, ISmsLoginListener.tencentLoginListener listener);
    void weiboLogin(String openId, String screenName, String profileImageUrl, String gender, String location, ISmsLoginListener.OnWeiboLoginListener listener);
    void weiboUserShow(String UMID, String uid, ISmsLoginListener.weiboUserShow listener);
    /**
     * Takes only the code string; unlike the other two third-party logins it passes no profile
     * fields.
     */
    void wxLogin(String wx_code, ISmsLoginListener.wxLoginListener listener);
    void getUserInfo(String userId, ISmsLoginListener.OnGetUserInfoListener listener);
}
