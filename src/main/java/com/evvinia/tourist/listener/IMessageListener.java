/*
 * Holds callbacks for loading the message list as MessageListData and for deleting a message. Each
 * reports failure as an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.MessageListData;

/**
 * @classname: IMessageListener
 * @describe: 消息接口
 */
public class IMessageListener {
    public interface MessageListener {
        void onMessageSuccess(MessageListData messageListData);
        void onMessageError(String error);
    }

    public interface MessageDeleteListener {
        void onMessageDeleteSuccess(String result);
        void onMessageDeleteError(String error);
    }
}
