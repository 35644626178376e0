/*
 * Lets a chat screen supply sender id, target id, target icon and text, and receive send results
 * and message lists.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.Message;

import java.util.List;

public interface IChatSmsView {
    void showProgress();

    void hideProgress();

    String getSendId();

    String getTargetId();

    String getTargetIcon();

    String getContent();

    void sendSmsSuccess(Message message);

    /**
     * The failure callback receives the Message itself, not an error text.
     */
    void sendSmsError(Message message);

    void getChatListSuccess(List<Message> list, int page);

    void getChatListError(String msg);

    void getChatMoreListSuccess(List<Message> list);

    void getChatMoreListError(String msg);
}
