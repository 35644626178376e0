/*
 * Callbacks for changing the phone number: one for requesting the verification code, one for the
 * change itself, and one for account cancellation. Each gets a reply string on success or an error
 * text.
 */
package com.evvinia.tourist.listener;

public class IChangePhoneListener {
    public interface ChangePhoneCodeListener{
        void changePhoneCodeSuccess(String data);
        void changePhoneCodeError(String error);
    }

    public interface ChangePhoneListener{
        void changePhoneSuccess(String data);
        void changePhoneError(String error);
    }
    /**
     * 账号注销接口
     */
    public interface cancelAccountListener {
        /**
         * Same shape as ICSettingListener.cancelAccountListener, but the two are distinct types.
         */
        void cancelAccountSuccess(String data);
        void cancelAccountError(String error);
    }
}
