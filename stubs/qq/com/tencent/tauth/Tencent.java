// Stand-in for the QQ SDK (stubs/qq): not rebuilt; QQ sign-in refuses (onError) unless a test set the answers with setTestAnswer.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {

    private static JSONObject sTestLogin;
    private static JSONObject sTestUserInfo;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * For tests: the JSON that login answers with (ret, openid, access_token, expires_in) and the
     * one UserInfo.getUserInfo answers with; null for either refuses again.
     */
    public static void setTestAnswer(JSONObject login, JSONObject userInfo) {
        sTestLogin = login;
        sTestUserInfo = userInfo;
    }

    /** The user-info answer a test set, or null. */
    public static JSONObject getTestUserInfo() {
        return sTestUserInfo;
    }

    /**
     * Ignores activity and scope and opens nothing; the SDK starts QQ or a web page and answers
     * through onActivityResultData.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject answer = sTestLogin;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer != null) {
                listener.onComplete(answer);
            } else {
                listener.onError(new UiError(-1, "QQ sign-in is not available", null));
            }
        });
        return 0;
    }

    /** The stand-in answers login directly, so there is no activity result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }
}
