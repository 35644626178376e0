package com.evvinia.tourist.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.event.PayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the answer to a payment; the answer is handed on as a PayEvent
 * (type 0 paid, 1 not paid), as the Alipay answer is, and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements com.tencent.mm.opensdk.openapi.IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getWxapi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApplication.getWxapi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers that are not for a payment post nothing, but the screen still finishes below.
        if (resp.getType() == PayReq.TYPE) {
            // Every code but ERR_OK counts as not paid (1). A cancel gets its own message; other
            // failures carry WeChat's errStr.
            EventBus.getDefault().post(new PayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK ? 0 : 1,
                    resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : resp.errStr));
        }
        finish();
    }
}
