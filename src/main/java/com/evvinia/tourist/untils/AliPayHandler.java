/*
 * Turns a payment-result message into a PayEvent on the default EventBus. When the handler runs on
 * any looper other than the main one, it ends that looper after handling one message of any kind.
 */
package com.evvinia.tourist.untils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evvinia.tourist.bean.PayResult;
import com.evvinia.tourist.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 处理支付宝支付结果（what = 1，obj 为 PayTask.payV2 返回的 map），结果以 PayEvent 发到 EventBus：
 * resultStatus 为 9000 时 type 0（成功），否则 type 1。
 * 在子线程的 Looper 上创建时，处理完消息后结束该 Looper，线程随之结束。
 */
public class AliPayHandler extends Handler {

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        // Messages with any other what value post nothing, but still reach the looper quit below.
        if (msg.what == 1) {
            Map<String, String> rawResult = (Map<String, String>) msg.obj;
            PayResult payResult = new PayResult(rawResult);
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                EventBus.getDefault().post(new PayEvent(0, payResult.getResult()));
            } else {
                // 失败时优先显示支付宝给的说明
                String memo = rawResult == null ? null : rawResult.get("memo");
                EventBus.getDefault().post(new PayEvent(1, TextUtils.isEmpty(memo) ? payResult.getResult() : memo));
            }
        }
        // quitSafely still runs messages that are already due; the main looper is never quit.
        if (getLooper() != Looper.getMainLooper()) {
            getLooper().quitSafely();
        }
    }
}
