/*
 * Keeps locally stored sent messages (IMSendMsgBean rows in LitePal) in step with the IM SDK's
 * delivery guarantees. When the SDK gives up on packets, each packet's JSON payload is turned back
 * into a bean, marked as failed and tagged with the packet fingerprint in msgKey. When a receipt
 * arrives, that fingerprint is used to find the row, and both flags are cleared. Both paths match
 * rows by msgTag and post an IMMsgErrorEvent carrying that tag once the asynchronous update
 * finishes, so listeners can refresh that message. Nothing happens until setMainGUI gives a
 * non-null Application.
 */
package com.evvinia.tourist.im.event;

import android.app.Application;
import android.content.ContentValues;
import android.util.Log;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.evvinia.tourist.bean.IMSendMsgBean;
import com.evvinia.tourist.event.IMMsgErrorEvent;

import java.util.ArrayList;
import java.util.List;

import net.x52im.mobileimsdk.android.event.MessageQoSEvent;
import net.x52im.mobileimsdk.server.protocal.Protocal;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * QoS相关
 */
public class MessageQoSEventImpl implements MessageQoSEvent {
    private static final String TAG = MessageQoSEventImpl.class.getSimpleName();
    private Application mainGUI = null;

    @Override
    public void messagesLost(ArrayList<Protocal> lostMessages) {
        Log.d(TAG, "【PRETTY_LOGGER】收到系统的未实时送达事件通知，当前共有" + lostMessages.size() + "个包QoS保证机制结束，判定为【无法实时送达】！");
        if (mainGUI != null) {
            // Each lost packet gets its own async update and event; the callbacks can finish in
            // any order, not in list order.
            for (int i = 0; i < lostMessages.size(); i++) {
                // The data content must be the JSON of an IMSendMsgBean, including its msgTag, or
                // the update below cannot match the stored row.
                IMSendMsgBean data = new Gson().fromJson(lostMessages.get(i).getDataContent(), IMSendMsgBean.class);
                data.setIsError(true);
                // Storing the fingerprint here is what lets messagesBeReceived find this row if
                // the packet is acknowledged later.
                data.setMsgKey(lostMessages.get(i).getFp());
                Log.d(TAG, "【PRETTY_LOGGER】消息未送达：" + lostMessages.get(i).getFp());
                // Updates every row that shares this msgTag, not just one, with values taken from
                // the rebuilt bean.
                data.updateAllAsync("msgTag = ?", data.getMsgTag())
                        .listen(new UpdateOrDeleteCallback() {
                            @Override
                            public void onFinish(int rowsAffected) {
                                IMMsgErrorEvent event = new IMMsgErrorEvent();
                                event.setMsgTag(data.getMsgTag());
                                EventBus.getDefault().post(event);
                            }
                        });
            }
        }
    }

    @Override
    public void messagesBeReceived(String s) {
        // A null fingerprint is ignored entirely, without any logging.
        if (s != null) {
            Log.d(TAG, "【DEBUG_UI】收到对方已收到消息事件的通知，fp=" + s);
            if (mainGUI != null) {
                Logger.d("【DEBUG_UI】[收到对方消息应答]fp=" + s);
                //找到原消息IMSendMsgBean
                LitePal.where("msgKey = ?", s).findAsync(IMSendMsgBean.class)
                        .listen(new FindMultiCallback() {
                            @Override
                            public <T> void onFinish(List<T> msg) {
                                // An empty result means no row has this fingerprint as msgKey, so
                                // nothing is updated or posted; if several rows match, only the
                                // first one's msgTag is used.
                                if (msg.size() > 0) {
                                    IMSendMsgBean data = (IMSendMsgBean) msg.get(0);
                                    ContentValues values = new ContentValues();
                                    values.put("isError", "0");
                                    // Resetting msgKey to "0" means a repeated receipt for the
                                    // same fingerprint no longer finds the row.
                                    values.put("msgKey", "0");
                                    Logger.d("【DEBUG_UI】有一条消息重试发送成功了：" + data.getMsgContent());
                                    //更新数据库IMSendMsgBean
                                    LitePal.updateAllAsync(IMSendMsgBean.class, values, "msgTag = ?", data.getMsgTag())
                                            .listen(new UpdateOrDeleteCallback() {
                                                @Override
                                                public void onFinish(int rowsAffected) {
                                                    //发送IMMsgErrorEvent通知
                                                    IMMsgErrorEvent event = new IMMsgErrorEvent();
                                                    event.setMsgTag(data.getMsgTag());
                                                    EventBus.getDefault().post(event);
                                                }
                                            });
                                }
                            }
                        });
            }
        }
    }

    /**
     * Returns this so the setter can be chained when the handler is registered.
     */
    public MessageQoSEventImpl setMainGUI(Application m) {
        mainGUI = m;
        return this;
    }
}
