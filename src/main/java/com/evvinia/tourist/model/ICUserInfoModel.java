/*
 * Declares two profile calls. One takes an icon File with an IMeListener callback, and the other
 * sends the edited fields with an IUserInfoListener callback.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IMeListener;
import com.evvinia.tourist.listener.IUserInfoListener;

import java.io.File;

public interface ICUserInfoModel {
    void selectUserIcon (File file, IMeListener.selectPicListener listener);
    void changeUserInfo (String userId, String cover, String nickname, int sex, String age, String signature, IUserInfoListener.UserInfoListener listener);
}
