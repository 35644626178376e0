/*
 * Keeps the chat store for the signed-in user. Each incoming message, whether pushed or polled
 * after login, is parsed from JSON, stamped with this user as owner and the sender as the other
 * party, saved as unread through LitePal, and only then posted on EventBus. Unread counts are
 * taken from those saved rows, and marking messages read rewrites them. The local account id
 * always comes from UserUtil, while offline polling uses the IM SDK's logged-in id.
 */
package com.evvinia.tourist.im;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.IMSendMsgBean;
import com.evvinia.tourist.untils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.x52im.mobileimsdk.android.ClientCoreSDK;
import net.x52im.mobileimsdk.android.core.LocalDataSender;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.SaveCallback;

/**
 * IM工具类：收到的消息存入本地库（IMSendMsgBean）并通过EventBus发出，离线消息拉取，未读数（角标）查询与清除，IM退出登录。
 * 本机账号为UserUtil保存的用户id；一条消息未读即 isRead = 0。
 */
public class IMUtils {

    private static final String TAG = IMUtils.class.getSimpleName();

    /**
     * 处理收到的一条消息：content是对方发送的IMSendMsgBean的JSON。以本机账号为自己、发送者为对方存为未读，
     * 存好后再post到EventBus，这样订阅者（聊天页、首页角标）读库时已能看到它。
     */
    public static void onRecieveMessage(String content) {
        IMSendMsgBean msg;
        try {
            msg = new Gson().fromJson(content, IMSendMsgBean.class);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "收到无法解析的消息：" + content);
            return;
        }
        // Gson returns null for empty or blank input instead of throwing, so that case is dropped
        // here.
        if (msg == null) {
            return;
        }
        msg.setMsgOwnAccount(getMyUserId());
        msg.setMsgOtherAccount(msg.getFromUserId());
        msg.setIsRead(false);
        msg.setIsError(false);
        // The post waits for the asynchronous save and runs whether or not the save succeeded.
        msg.saveAsync().listen(new SaveCallback() {
            @Override
            public void onFinish(boolean success) {
                EventBus.getDefault().post(msg);
            }
        });
    }

    /**
     * 拉取离线消息：本账号不在线时发来的消息由IM中转服务保存，登录/重连成功后立即取回，逐条交给onRecieveMessage。
     */
    public static void loadUserOfflineMsg() {
        final String userId = ClientCoreSDK.getInstance().getCurrentLoginUserId();
        // Nothing is polled when the SDK has no logged-in user.
        if (userId == null) {
            return;
        }
        Flowable.fromCallable(() -> {
            List<String> contents = new ArrayList<>();
            JsonArray array = new Gson().fromJson(ClientCoreSDK.getInstance().post("/im/poll", "userId", userId), JsonArray.class);
            if (array != null) {
                for (JsonElement element : array) {
                    // Each array element must be an object with a string content field. Any other
                    // shape throws inside the callable and ends in the error log, which drops the
                    // whole batch.
                    contents.add(element.getAsJsonObject().get("content").getAsString());
                }
            }
            return contents;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contents -> {
                    for (String content : contents) {
                        onRecieveMessage(content);
                    }
                }, throwable -> Log.e(TAG, "离线消息拉取失败：" + throwable));
    }

    /**
     * 本账号所有未读消息数
     */
    public static int searchMyMsgBadgeNum() {
        // Counts by loading every matching row and taking the list size; isRead is matched as the
        // string 0.
        return LitePal.where("msgOwnAccount = ? and isRead = ?", getMyUserId(), "0")
                .find(IMSendMsgBean.class).size();
    }

    /**
     * 与某个对方账号的未读消息数
     */
    public static int searchToUserBadgeNum(String toUserId) {
        return LitePal.where("msgOwnAccount = ? and msgOtherAccount = ? and isRead = ?", getMyUserId(), toUserId, "0")
                .find(IMSendMsgBean.class).size();
    }

    /**
     * 把与某个对方账号的未读消息全部标为已读
     */
    public static void clearToUserBadgeNum(String toUserId) {
        List<IMSendMsgBean> unread = LitePal.where("msgOwnAccount = ? and msgOtherAccount = ? and isRead = ?", getMyUserId(), toUserId, "0")
                .find(IMSendMsgBean.class);
        for (IMSendMsgBean msg : unread) {
            msg.setIsRead(true);
            // Each row is saved on its own, synchronously, on the calling thread.
            msg.save();
        }
    }

    /**
     * IM退出登录：停止与IM服务的连接（退出账号时调用）
     */
    public void imDoLogout() {
        int code = LocalDataSender.getInstance().sendLoginout();
        if (code == 0) {
            Log.i(TAG, "IM注销成功");
        } else {
            Log.e(TAG, "IM注销失败，错误码：" + code);
        }
    }

    private static String getMyUserId() {
        return UserUtil.getUserIdStr(MyApplication.instance);
    }
}
