/*
 * Declares two void operations, a message-count lookup and a background change that takes a File,
 * each taking a listener instead of returning a value.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IUserInfoListener;

import java.io.File;

public interface IPersonalModel {
    void getMsgCount(String userId, IUserInfoListener.OnGetMsgCountListener listener);
    void changeBackground(String userId, File file, IUserInfoListener.BackgroundListener listener);
}
