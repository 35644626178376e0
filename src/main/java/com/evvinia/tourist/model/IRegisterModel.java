/*
 * Declares four calls: an SMS code request, registration with that code and a password, password
 * login and a user-info lookup, all using IRegisterListener types.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IRegisterListener;

public interface IRegisterModel {
    void getSms(String phone, IRegisterListener.GetSms listener);
    void register(String phone, String smsCode, String password, IRegisterListener.Register listener);
    void PwdLogin(String phone, String password, IRegisterListener.PwdLogin listener);
    void getUserInfo(String userId, IRegisterListener.OnGetUserInfoListener listener);

}
