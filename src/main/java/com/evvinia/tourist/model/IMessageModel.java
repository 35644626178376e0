/*
 * Declares loading messages of a given type, where first and further pages share one listener
 * type. It also declares marking a message clicked with no callback and deleting a user's
 * messages.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IMessageListener;

public interface IMessageModel {

    void getMessageList(String userId, int messageType, int page, int rows, IMessageListener.MessageListener messageListener);

    void getMessageMoreList(String userId, int messageType, int page, int rows, IMessageListener.MessageListener messageListener);

    void messageClick(String messageId, String userId);

    void messageDelete(String userId, IMessageListener.MessageDeleteListener messageDeleteListener);
}
