/*
 * Runs the password-reset flow. getSms asks the server to send a verification code by SMS to a
 * mobile number. FindPwd submits the mobile number, the new password and a verification code. Both
 * sign their parameters into the sign header and report to their own listener. Body code 1000 maps
 * to a fixed Chinese success message, and any other code maps to the server's message.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IFindPwdListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class FindPwdModelImpl implements IFindPwdModel {
    @Override
    public void FindPwd(String mobile, String newPw, String valiCode, final IFindPwdListener.FindPwd findPwdListener) {
        //拼装请求头签名
        Map parameter = new LinkedHashMap<String,Object>();
        // mobile, newPw and valiCode are signed in this order, and the form parameters below
        // repeat the same three values.
        parameter.put("mobile",mobile);
        parameter.put("newPw",newPw);
        parameter.put("valiCode",valiCode);
        String params =  StringUtil.getUrlParamsByMap(parameter);
        byte[] signContent =  params.getBytes();
        byte[] signBytes = RSASignature.sign(signContent);
        String signStr = Base64Util.encode(signBytes);

        // ResponseData is used raw, with no type argument, because only code and message are read
        // here, never result.
        OkGo.<ResponseData>post(HttpConstant.FIND_MY_PWD)
                .headers("sign",signStr)
                .params("mobile",mobile)
                .params("newPw",newPw)
                .params("valiCode",valiCode)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if (response.body().code == 1000) {
                            // The success text is fixed in the app; only failures surface text
                            // from the server or the exception.
                            findPwdListener.onFindPwdSuccess("更改密码成功");
                        } else {
                            findPwdListener.onFindPwdFaild(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        findPwdListener.onFindPwdFaild(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getSms(String mobile, final IFindPwdListener.GetSms getSmsListener) {
        //拼装请求头签名
        Map parameter = new LinkedHashMap<String,Object>();
        parameter.put("mobile",mobile);
        // busType is the literal 4 in both the signed map and the posted parameters. Changing one
        // without the other makes the signature cover a different value from the one sent.
        parameter.put("busType",4);
        String params =  StringUtil.getUrlParamsByMap(parameter);
        byte[] signContent =  params.getBytes();
        byte[] signBytes = RSASignature.sign(signContent);
        String signStr = Base64Util.encode(signBytes);

        OkGo.<ResponseData>post(HttpConstant.SENDCODE)
                .headers("sign",signStr)
                .params("mobile",mobile)
                .params("busType",4)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if(response.body().code == 1000){
                            getSmsListener.onGetSmsSuccess("短信验证码已下发至您的手机，请注意查看");
                        }else{
                            getSmsListener.onGetSmsFaild(response.body().message);
                        }
                    }
                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        // A transport failure goes to the same onGetSmsFaild callback as a
                        // rejected request, with the exception message.
                        getSmsListener.onGetSmsFaild(response.getException().getMessage());
                    }
                });
    }
}
