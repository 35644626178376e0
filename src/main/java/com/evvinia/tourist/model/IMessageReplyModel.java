package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IMessageReplyListener;

/**
 * Replies to a private letter: a letter back to its sender.
 */
public interface IMessageReplyModel {

    void reply(String userId, String recipientId, String content, IMessageReplyListener.Reply replyListener);
}
