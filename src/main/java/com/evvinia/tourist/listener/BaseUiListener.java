/*
 * Handles the result of a QQ login through the Tencent SDK and reports it through a
 * TencentLoginListener. When the login response has ret 0, it stores the openid and access token
 * on the shared Tencent instance. It then requests the user's profile and, when that arrives,
 * passes the openid, nickname, figureurl_2 picture and gender to the listener. An SDK error or
 * cancel at either step goes to onLoginListenerError. setTencentLoginListener must be called
 * before the SDK calls back, because the callbacks use the listener without a null check.
 */
package com.evvinia.tourist.listener;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.TencentLoginBean;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯qq登录回调
 */
public class BaseUiListener implements IUiListener {
    TencentLoginListener tencentLoginListener;

    public interface TencentLoginListener {
        void onLoginListenerSuccess(String openId, String nickname, String figureUrl,String gender);

        void onLoginListenerError();
    }

    Context context;

    public BaseUiListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object response) {
        // The response is cast straight to JSONObject, with no type check.
        JSONObject obj = (JSONObject) response;
        try {
            // Any ret other than 0 counts as a failed login, and the user info is not requested.
            if (obj.getInt("ret") == 0) {
                String openID = obj.getString("openid");
                String accessToken = obj.getString("access_token");
                String expires = obj.getString("expires_in");
                MyApplication.getmTencent().setOpenId(openID);
                // The token and expiry must be stored before getUserInfo, which builds UserInfo
                // from the QQ token of the mTencent instance.
                MyApplication.getmTencent().setAccessToken(accessToken, expires);
                getUserInfo(openID);
            } else {
                tencentLoginListener.onLoginListenerError();
            }
        } catch (JSONException e) {
            // A missing field or wrong type ends here with only a stack trace, so neither listener
            // method is called and the caller gets no result.
            e.printStackTrace();
        }

    }

    @Override
    public void onError(UiError uiError) {
        Log.d("------", uiError.errorMessage);
        tencentLoginListener.onLoginListenerError();
    }

    @Override
    public void onCancel() {
        tencentLoginListener.onLoginListenerError();
    }

    public void getUserInfo(String openId) {
        UserInfo info = new UserInfo(context, MyApplication.mTencent.getQQToken());
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // The profile response is turned into a string and parsed with Gson into
                // TencentLoginBean.
                TencentLoginBean qqInfoBean = new Gson().fromJson(response + "", TencentLoginBean.class);
                tencentLoginListener.onLoginListenerSuccess(openId, qqInfoBean.getNickname(), qqInfoBean.getFigureurl_2(),qqInfoBean.getGender());
            }

            @Override
            public void onError(UiError uiError) {
                tencentLoginListener.onLoginListenerError();
            }

            @Override
            public void onCancel() {
                tencentLoginListener.onLoginListenerError();
            }
        });
    }

    public void setTencentLoginListener(TencentLoginListener tencentLoginListener) {
        this.tencentLoginListener = tencentLoginListener;
    }

}
