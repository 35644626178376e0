/*
 * Declares requesting an SMS code for a phone and resetting the password from phone, code and new
 * password.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IFindPwdListener;

public interface IFindPwdModel {

    void getSms(String phone, IFindPwdListener.GetSms getSms);

    void FindPwd(String phone, String code, String password,IFindPwdListener.FindPwd findPwd);
}
