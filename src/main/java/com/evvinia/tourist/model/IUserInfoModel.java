/*
 * Declares profile edits: changing info fields, picking an icon from a File, changing the icon by
 * user id only, changing the background from a File, and cancelling the account.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IMeListener;
import com.evvinia.tourist.listener.IUserInfoListener;

import java.io.File;

public interface IUserInfoModel {
    void changeUserInfo(String userId, String userName, String sex, String age, int sign, String address, IUserInfoListener.UserInfoListener listener);
    void selectUserIcon(File file, IMeListener.selectPicListener listener);
    void changeUserIcon(String userId, IMeListener.changeIconListener listener);
    void changeBackground(String userId, File file, IUserInfoListener.BackgroundListener listener);
    void cancelAccount(String userId, IMeListener.cancelAccountListener listener);
}
