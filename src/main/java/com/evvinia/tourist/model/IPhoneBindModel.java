/*
 * Declares the phone-binding calls: requesting an SMS code, changing from an old phone to a new
 * one with a password and a code, and reading user info.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IPhoneBindListener;
import com.evvinia.tourist.listener.ISmsLoginListener;

public interface IPhoneBindModel {
    void getSms(String phone, IPhoneBindListener.GetSms listener);
    void changePhone(String oldPhone,String newPhone,String password,String code,IPhoneBindListener.SmsLogin listener);
    void getUserInfo(String userId, ISmsLoginListener.OnGetUserInfoListener listener);
}
