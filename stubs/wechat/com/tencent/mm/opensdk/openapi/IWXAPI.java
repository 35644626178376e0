// Stand-in for the WeChat OpenSDK (stubs/wechat): not rebuilt; WeChat is never installed, so sign-in and pay refuse unless a test set an answer (WXAPIFactory.setTestAnswer).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
