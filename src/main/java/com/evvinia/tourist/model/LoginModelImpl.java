/*
 * Implements ILoginModel's three methods with empty bodies; each call returns at once and the
 * passed listener is not used.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ILoginListener;

public class LoginModelImpl implements ILoginModel {

    @Override
    public void accountLogin(String account, String password, ILoginListener.Login login) {
        
    }

    @Override
    public void smsLogin(String phone, String code, ILoginListener.Login login) {
        
    }

    @Override
    public void getSms(String phone, ILoginListener.GetSms sms) {
        
    }
}
