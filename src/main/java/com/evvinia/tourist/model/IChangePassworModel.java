/*
 * Declares one request that changes a user's password from old and new values, reporting to
 * ChangePasswordListener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IChangePassworListener;

public interface IChangePassworModel {

    void changePasswordRequest(String userId, String oldPassword, String newPassword, IChangePassworListener.ChangePasswordListener changePasswordListener);
}
