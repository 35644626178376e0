/*
 * Declares requesting a code for a phone, submitting the phone with that code and a type, and
 * cancelling an account. Each of the three has its own listener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IChangePhoneListener;

public interface IChangePhoneModel {

    void changePhoneCode(String phone, IChangePhoneListener.ChangePhoneCodeListener changePhoneCodeListener);

    void changePhoneRequest(String phone, String vercode,int type, IChangePhoneListener.ChangePhoneListener changePhoneListener);

    void cancelAccount(String userId, IChangePhoneListener.cancelAccountListener cancelAccountListener);
}
