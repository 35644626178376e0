/*
 * Sends a password change for a user id and routes the outcome to the listener. Code 1000 goes to
 * the success callback; any other code, or a failed request, goes to the error callback. The sign
 * header is the Base64 form of an RSA signature over the URL parameter string of id, oldPw and
 * newPw.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IChangePassworListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;

public class ChangePassworModelImpl implements IChangePassworModel{

    @Override
    public void changePasswordRequest(String userid, String oldPw, String newPw, final IChangePassworListener.ChangePasswordListener changePasswordListener) {

        // The insertion order id, oldPw, newPw matches the form fields below. The signed string
        // must be built from exactly the values that are sent.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", userid);
        params.put("oldPw", oldPw);
        params.put("newPw", newPw);
        OkGo.<ResponseData>  post(HttpConstant.CHANGE_PASSWORD)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("id", userid)
                .params("oldPw", oldPw)
                .params("newPw", newPw)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // Only code 1000 is a change; otherwise the server's message (e.g. a wrong
                        // old password) goes to the error path.
                        if (response.body().code != 1000) {
                            changePasswordListener.changePasswordError(response.body().message);
                            return;
                        }
                        // The server's message is passed on even on success, for the caller to
                        // display.
                        changePasswordListener.changePasswordSuccess(response.body().message);
                    }
                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        // Network or parse failures pass the exception text rather than a server
                        // message.
                        changePasswordListener.changePasswordError(response.getException().getMessage());
                    }
                });
    }
}
