/*
 * Declares a password change that takes old, new and reset values and reports to changePwd.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IChangePwdListener;

public interface IChangePwdModel {

    void changePwd(String userId, String oldPwd, String newPwd, String resetPwd, IChangePwdListener.changePwd listener);
}
