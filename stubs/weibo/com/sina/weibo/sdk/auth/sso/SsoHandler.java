// Stand-in for the Weibo SDK v4 (stubs/weibo): not rebuilt; Weibo sign-in refuses (onFailure) unless a test set a token with setTestAnswer.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {

    private static Oauth2AccessToken sTestAnswer;

    public SsoHandler(Activity activity) {
    }

    /** For tests: the token the next sign-ins answer with; null refuses again. */
    public static void setTestAnswer(Oauth2AccessToken token) {
        sTestAnswer = token;
    }

    public void authorize(final WbAuthListener listener) {
        final Oauth2AccessToken answer = sTestAnswer;
        // Answers on the main thread without opening Weibo, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer != null) {
                listener.onSuccess(answer);
            } else {
                listener.onFailure(new WbConnectErrorMessage("-1", "Weibo sign-in is not available"));
            }
        });
    }

    /** The stand-in answers authorize directly, so there is no activity result to hand on. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
