/*
 * Binds a phone number to a third-party account through three chained requests. changePhone first
 * posts the mobile number and SMS code for checking, and only a 1000 code leads on to bindPhone.
 * bindPhone maps the account type key to a number and posts the binding. A 1000 code there yields
 * an access token that getUserInfo checks; it then records the sign-in and saves the user data and
 * token before success is reported. Every failure at any stage goes to onLoginFaild on the same
 * listener, and getSms separately asks for the verification code.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IPhoneBindListener;
import com.evvinia.tourist.listener.ISmsLoginListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.untils.UserUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

public class PhoneBindModelImpl implements IPhoneBindModel {
    @Override
    public void changePhone(final String phoneNumber,final String unionid, String valiCode, final String type, final IPhoneBindListener.SmsLogin smsLoginListener) {
        // The code is checked at the SMS login endpoint with valType 3. unionid and type are not
        // sent here; they are held in the closure for the bindPhone call.
        OkGo.<ResponseData>post(HttpConstant.SMS_LOGIN)
                .params("mobile", phoneNumber)
                .params("valiCode",valiCode)
                .params("valType",3)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // Binding starts only once the SMS code is confirmed.
                        if (response.body().code == 1000) {
                            bindPhone(phoneNumber,unionid,type,smsLoginListener);
                        } else {
                            // A wrong or expired code stops the chain here with the server
                            // message, and no binding request is made.
                            smsLoginListener.onLoginFaild(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        smsLoginListener.onLoginFaild(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getSms(String phoneNumber, final IPhoneBindListener.GetSms getSmsListener) {
        OkGo.<ResponseData>post(HttpConstant.SENDCODE)
                .params("mobile",phoneNumber)
                .params("busType",3)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // A fixed message is passed on success, and the response body is not read.
                        getSmsListener.onGetSmsSuccess("短信验证码已下发至您的手机，请注意查看");
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        getSmsListener.onGetSmsFaild(response.getException().getMessage());
                    }
                });
    }

    private void bindPhone(String phoneNumber,String thirdId, String type, final IPhoneBindListener.SmsLogin smsLoginListener){
        // Keys map as key_wechat to 1, key_tencent to 2 and key_mirblog to 3, and any other key is
        // sent as 0. type must be non-null, since equals is called on it.
        int typeCode=0;
        if(type.equals("key_wechat")){
            typeCode=1;
        }else if(type.equals("key_tencent")){
            typeCode=2;
        }else if(type.equals("key_mirblog")){
            typeCode=3;
        }
        // thirdId is the unionid that changePhone received.
        OkGo.<ResponseData<PwdLoginData>>post(HttpConstant.PHONE_BIND)
                .params("mobile", phoneNumber)
                .params("type",typeCode)
                .params("thirdId",thirdId)
                .execute(new ResponseCallback<ResponseData<PwdLoginData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PwdLoginData>> response) {
                        if(response.body().code== 1000){
                            // The bind response carries an access token. getUserInfo verifies and
                            // stores it, and its outcome decides what the caller finally hears.
                            getUserInfo(response.body().result.getAccessToken(), new ISmsLoginListener.OnGetUserInfoListener() {
                                @Override
                                public void onGetUserInfoSuccess() {
                                  smsLoginListener.onLoginSuccess("绑定成功");
                                }

                                @Override
                                public void onGetUserInfoError(String errormsg) {
                                    smsLoginListener.onLoginFaild(errormsg);
                                }
                            });
                        }else {
                            smsLoginListener.onLoginFaild(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<PwdLoginData>> response) {
                        super.onError(response);
                        smsLoginListener.onLoginFaild(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getUserInfo(final String token, final ISmsLoginListener.OnGetUserInfoListener onGetUserInfoListener) {
        // The signed map holds exactly the accessToken that is posted, in the same form.
        LinkedHashMap<String, Object> params=new LinkedHashMap<>();
        params.put("accessToken", token);
        byte[]code=RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes());
        String sign= Base64Util.encode(code);

        OkGo.<ResponseData<PwdLoginData>>post(HttpConstant.CHECK_TOKEN)
                .headers("sign",sign)
                .params("accessToken", token)
                .execute(new ResponseCallback<ResponseData<PwdLoginData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PwdLoginData>> response) {
                        if(response.body().code!= 1000){
                            //登录失败
                            onGetUserInfoListener.onGetUserInfoError(response.body().message);
                        }else {
                            //友盟登录
                            MobclickAgent.onProfileSignIn(response.body().result.getId());
                            //保存登录信息
                            UserUtil.saveUserInfoData(MyApplication.instance,response.body().result);
                            //保存accessToken
                            UserUtil.saveAccessToken(MyApplication.instance,token);
                            // Success is reported only after the sign-in is recorded and both the
                            // user data and the token are saved, so that data is in place when
                            // listeners run.
                            onGetUserInfoListener.onGetUserInfoSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<PwdLoginData>> response) {
                        super.onError(response);
                        onGetUserInfoListener.onGetUserInfoError(response.getException().getMessage());
                    }
                });
    }
}
