// Stand-in for the WeChat OpenSDK (stubs/wechat): not rebuilt; sendReq refuses (false) unless a test set an answer, which handleIntent then hands to the handler.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {

    private static BaseResp sTestAnswer;

    /** For tests: the answer to the next requests (sendReq then returns true); null to refuse again. */
    public static void setTestAnswer(BaseResp answer) {
        sTestAnswer = answer;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return sTestAnswer != null;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // The intent is ignored; the real SDK reads the answer from it.
                if (sTestAnswer == null || handler == null) {
                    return false;
                }
                handler.onResp(sTestAnswer);
                return true;
            }
        };
    }
}
