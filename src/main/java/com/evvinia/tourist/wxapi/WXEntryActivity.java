/*
 * Receives WeChat's answer to a login authorization. Each intent the screen is started or
 * re-delivered with goes to the SDK's handleIntent, which calls back onResp. A SendAuth answer
 * becomes one WechatLoginEvent on the default EventBus, holding either the code or a Chinese
 * message, and the screen closes.
 */
package com.evvinia.tourist.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evvinia.tourist.event.WechatLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：微信授权后打开本页，把授权结果（code或错误）以WechatLoginEvent发给登录页和设置页，随即关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
        // finish() follows handleIntent on every path, so the screen never stays open, whatever
        // the answer was.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers of any other type post nothing.
        if (resp.getType() != SendAuth.TYPE) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // ERR_OK is the only case that carries a code, and the cast holds because the type was
            // checked as SendAuth above.
            EventBus.getDefault().post(new WechatLoginEvent(((SendAuth.Resp) resp).code, null));
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            EventBus.getDefault().post(new WechatLoginEvent(null, "取消登录"));
        } else {
            EventBus.getDefault().post(new WechatLoginEvent(null, "微信登录失败"));
        }
    }
}
