// Stand-in for the QQ SDK (stubs/qq): not rebuilt; the profile request refuses (onError) unless a test set an answer with Tencent.setTestAnswer.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {

    /**
     * Both are ignored; the SDK's requests use this token.
     */
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        final JSONObject answer = Tencent.getTestUserInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer != null) {
                listener.onComplete(answer);
            } else {
                listener.onError(new UiError(-1, "QQ sign-in is not available", null));
            }
        });
    }
}
