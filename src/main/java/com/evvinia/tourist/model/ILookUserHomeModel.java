/*
 * Declares loading a user's info by id through its listener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ILookUserHomeListener;

public interface ILookUserHomeModel {

    void getUserInfoData(String userId, ILookUserHomeListener.OnGetUserInfoListener onGetUserInfoListener);
}
