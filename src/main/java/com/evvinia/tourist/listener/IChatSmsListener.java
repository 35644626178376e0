/*
 * Callbacks for chat messages: sending one to the server, loading the latest local messages and
 * loading older ones. Unlike the other callbacks, a failed send returns the Message itself instead
 * of an error text.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.Message;

import java.util.List;

public class IChatSmsListener {
    /**
     * 发送消息 服务器
     */
    public interface SendSmsListener {
        void onSendSmsSuccess(Message message);

        /**
         * Receives the Message that failed, so the caller knows which one to mark.
         */
        void onSendSmsError(Message message);
    }

    /**
     * 拉取发送消息 显示本地
     */
    public interface RefreshSmsListener {
        /**
         * The first load also carries an int isNum next to the message list; the load-more
         * callback has no such value.
         */
        void onRefreshSmsSuccess(List<Message> message,int isNum);

        void onRefreshSmsError(String error);
    }

    /**
     * 拉取更多消息  显示本地
     */
    public interface RefreshMoreSmsListener {
        void onRefreshMoreSmsSuccess(List<Message> message);

        void onRefreshMoreSmsError(String error);
    }
}
