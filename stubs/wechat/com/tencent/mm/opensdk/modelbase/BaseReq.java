// Stand-in for the WeChat OpenSDK (stubs/wechat): not rebuilt; a request sent through IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;
    public String openId;

    public abstract int getType();
}
