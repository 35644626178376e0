/*
 * Holds one reply callback whose success and failure both carry only a message string.
 */
package com.evvinia.tourist.listener;

/**
 * @classname: IMessageReplyListener
 * @describe: 消息评论的接口
 */
public class IMessageReplyListener {

    public interface Reply {
        void onReplySuccess(String message);

        void onReplyFaild(String message);
    }
}
