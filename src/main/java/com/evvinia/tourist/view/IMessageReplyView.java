package com.evvinia.tourist.view;

/**
 * The reply screen: the outcome of sending the reply.
 */
public interface IMessageReplyView {

    void onReplySuccess(String msg);

    void onReplyFaild(String msg);
}
