/*
 * Posts a password change with a sign header and reports the server's message to the listener. The
 * success callback is used only when the body code is 1000. The sign is the Base64 RSA signature
 * of the URL parameter string built from id, oldPw and newPw, in that order.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IChangePwdListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;

public class ChangePwdModelImpl implements IChangePwdModel{
    @Override
    public void changePwd(String userId, String oldPwd, String newPwd, String cfpwd,
                          final IChangePwdListener.changePwd changePwdListener) {

        // The same three pairs, in the same order, as the form fields below. If the signed string
        // and the sent values differ, they no longer describe the same request.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", userId);
        params.put("oldPw", oldPwd);
        params.put("newPw", newPwd);
        // Posts to CHANGE_PWD with the values that were signed above.
        OkGo.<ResponseData>  post(HttpConstant.CHANGE_PWD)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("id", userId)
                .params("oldPw", oldPwd)
                .params("newPw", newPwd)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // Only code 1000 is a change; otherwise the server's message (e.g. a wrong
                        // old password) goes to the error path.
                        if (response.body().code == 1000) {
                            changePwdListener.changePwdSuccess(response.body().message);
                        } else {
                            changePwdListener.changePwdError(response.body().message);
                        }
                    }
                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        // Transport or parse failures pass the exception text to the error
                        // callback.
                        changePwdListener.changePwdError(response.getException().getMessage());
                    }
                });

    }
}
