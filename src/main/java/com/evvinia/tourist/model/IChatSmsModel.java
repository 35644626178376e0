/*
 * Declares chat calls between two user ids. Loading messages and loading more are both anchored by
 * lastMessageId with a page and rows, and a third call sends one Message. Each reports to a
 * separate IChatSmsListener callback.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.bean.Message;
import com.evvinia.tourist.listener.IChatSmsListener;

public interface IChatSmsModel {

    void getMsg(String appUserId, String toChatAppUserId, String lastMessageId, int page, int rows, IChatSmsListener.RefreshSmsListener refreshSmsListener);

    void getMsgMore(String appUserId, String toChatAppUserId, String lastMessageId, int page, int rows, IChatSmsListener.RefreshMoreSmsListener refreshMoreSmsListener);

    void senMsg(String appUserId, String toChatAppUserId, Message message, IChatSmsListener.SendSmsListener chatSmsListener);

}
