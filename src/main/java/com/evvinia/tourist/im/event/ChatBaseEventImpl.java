/*
 * Receives the IM SDK's login and link-close callbacks and logs them. Once setMainGUI has supplied
 * a non-null Application, it also turns each callback into an IMNetStatusEvent posted on the
 * default EventBus. A successful login additionally triggers IMUtils.loadUserOfflineMsg. An
 * observer set through setLoginOkForLaunchObserver hears the next login result, success or
 * failure, and is then dropped, so it must be set again before each login it should hear about.
 */
package com.evvinia.tourist.im.event;

import android.app.Application;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.evvinia.tourist.event.IMNetStatusEvent;
import com.evvinia.tourist.im.IMUtils;

import java.util.Observer;

import net.x52im.mobileimsdk.android.event.ChatBaseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * IM登陆、掉线等事件的实现类
 */
public class ChatBaseEventImpl implements ChatBaseEvent {
    private static final String TAG = ChatBaseEventImpl.class.getSimpleName();
    /**
     * Acts only as a gate: while null, no status events are posted and no offline messages are
     * loaded, but the Log and Logger output still happens.
     */
    private Application mainGUI = null;
    private Observer loginOkForLaunchObserver = null;

    @Override
    public void onLoginResponse(int code) {
        // 登录/重连成功
        if (0 == code) {
            Log.i(TAG, "【DEBUG_UI】IM服务器登录/重连成功！");
            if (mainGUI != null) {
                IMNetStatusEvent netStatusEvent = new IMNetStatusEvent();
                netStatusEvent.setDepict("登录 / 重连成功，状态码 =" + code);
                EventBus.getDefault().post(netStatusEvent);
                // Offline messages are fetched only after a successful (re)login with code 0, and
                // only after the status event has been posted.
                IMUtils.loadUserOfflineMsg();
            }
        }
        // 登录/重连失败
        else {
            Log.e(TAG, "【DEBUG_UI】IM服务器登录/连接失败，错误代码：" + code);
            if (mainGUI != null) {
                Logger.d("IM服务器登录/连接失败,code=" + code);
                IMNetStatusEvent netStatusEvent = new IMNetStatusEvent();
                netStatusEvent.setDepict("网络连接失败，状态码 =" + code);
                EventBus.getDefault().post(netStatusEvent);
            }
        }

        // 通知一次observer后即清除
        if (loginOkForLaunchObserver != null) {
            // The observer gets a null Observable and the raw code as its argument, so it must
            // check for 0 itself; it runs after the EventBus post and regardless of mainGUI.
            loginOkForLaunchObserver.update(null, code);
            loginOkForLaunchObserver = null;
        }
    }

    @Override
    public void onLinkClose(int code) {
        // 网络连接断开
        Log.e(TAG, "【DEBUG_UI】与IM服务器的网络连接出错关闭了，error：" + code);

        if (mainGUI != null) {
            Logger.d("与IM服务器的连接已断开, 自动登陆/重连将启动! ("
                    + code + ")");
            IMNetStatusEvent netStatusEvent = new IMNetStatusEvent();
            netStatusEvent.setDepict("网络连接已断开, 将自动重连!，状态码 =" + code);
            EventBus.getDefault().post(netStatusEvent);
        }
    }

    /**
     * Replaces any observer not yet notified; passing null cancels the pending one-shot
     * notification.
     */
    public void setLoginOkForLaunchObserver(Observer loginOkForLaunchObserver) {
        this.loginOkForLaunchObserver = loginOkForLaunchObserver;
    }

    /**
     * Returns this so the setter can be chained when the handler is registered with the SDK.
     */
    public ChatBaseEventImpl setMainGUI(Application m) {
        mainGUI = m;
        return this;
    }
}
