/*
 * Logs incoming IM messages and server error replies. When setMainGUI has been given a non-null
 * Application, the message content is passed on to IMUtils.onRecieveMessage; the fingerprint,
 * sender and typeu are only logged.
 */
package com.evvinia.tourist.im.event;

import android.app.Application;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.evvinia.tourist.im.IMUtils;

import net.x52im.mobileimsdk.android.event.ChatMessageEvent;

/**
 * 接收到消息或消息发送确认时被回调的方法实现类
 */
public class ChatMessageEventImpl implements ChatMessageEvent {
    private static final String TAG = ChatMessageEventImpl.class.getSimpleName();
    private Application mainGUI = null;

    @Override
    public void onRecieveMessage(String fingerPrint, String from, String content, int typeu) {
        Log.d(TAG, "【DEBUG_UI】[typeu=" + typeu + "]收到来自用户" + from + "的消息:" + content);
        // Without an Application nothing beyond the debug log happens, so messages that arrive
        // before setMainGUI are not handled.
        if (mainGUI != null) {
            Logger.d(fingerPrint + ":" + from + "说：" + content);
            //交给IMUtils处理收到的消息
            IMUtils.onRecieveMessage(content);
        }
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMsg) {
        Log.d(TAG, "【DEBUG_UI】收到服务端错误消息，errorCode=" + errorCode + ", errorMsg=" + errorMsg);
        // Code 301 gets its own log text about a lapsed server session; every other code is logged
        // together with its message.
        if (errorCode == 301) {
            Logger.d("服务端会话已失效，自动登陆/重连将启动! ("
                    + errorCode + ")");
        } else {
            Logger.d("Server反馈错误码：" + errorCode + ",errorMsg=" + errorMsg);
        }
    }

    public ChatMessageEventImpl setMainGUI(Application m) {
        mainGUI = m;
        return this;
    }
}
