/*
 * Callback for the forgot-password and change-password request, giving a reply string on success
 * or an error text.
 */
package com.evvinia.tourist.listener;

public class IChangePassworListener {

    /**
     * 忘记密码/修改密码的接口
     */
    public interface ChangePasswordListener{
        void changePasswordSuccess(String data);
        void changePasswordError(String error);
    }
}
