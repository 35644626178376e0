/*
 * Declares SMS-code login, password login and SMS code requests. Both login methods report to the
 * same Login callback.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ILoginListener;

public interface ILoginModel {

    void smsLogin(String phone, String sms, ILoginListener.Login login);

    void accountLogin(String phone, String password, ILoginListener.Login login);

    void getSms(String phone, ILoginListener.GetSms getSms);
}
