/*
 * Sends the account requests behind registration and password login: creating an account,
 * requesting an SMS code, logging in with a password, and checking an access token. Each method
 * puts its form fields into an insertion-ordered map and RSA-signs the spliced string. The
 * signature is Base64-encoded into a sign header, and the same fields are then posted with OkGo. A
 * reply with code 1000 goes to the listener's success callback, while other codes and transport
 * errors go to its failure callback. A password login that succeeds chains into getUserInfo with
 * the returned token, and the login listener hears of success only after that check has stored the
 * user and the token.
 */
package com.evvinia.tourist.model;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IRegisterListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.untils.UserUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

public class RegisterModelImpl implements IRegisterModel {

    /**
     * Both outcomes pass on the server's own msg text, read through getMsg(). If the request
     * itself fails, the listener gets the exception's message instead.
     */
    @Override
    public void register(String phone, String pwd, String code, final IRegisterListener.Register registerListener) {
        //splice value and post a string with RSA
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // LinkedHashMap keeps put order, so the spliced string lists the fields in the order
        // written here. The params added to the request below follow that same order, so keep the
        // two lists in step when adding a field.
        params.put("mobile", phone);
        params.put("valiCode", code);
        params.put("passWord", pwd);
        // The phone number is sent three times, as mobile, userName and nickName. The map and the
        // request both carry it under all three keys.
        params.put("userName", phone);
        params.put("nickName", phone);
        String encryptStr1 = StringUtil.getUrlParamsByMap(params);//拼接的字符串
        // getBytes() with no charset argument uses the platform default charset. The signed bytes
        // therefore depend on that default whenever a value, such as the password, holds non-ASCII
        // text.
        byte[] sign1 = RSASignature.sign(encryptStr1.getBytes());
        String encode1 = Base64Util.encode(sign1);

        OkGo.<ResponseData>post(HttpConstant.REGISTER)
                .headers("sign", encode1)
                .params("mobile", phone)
                .params("valiCode", code)
                .params("passWord", pwd)
                .params("userName", phone)
                .params("nickName", phone)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if (response.body().code == 1000) {
                            registerListener.onRegisterSuccess(response.body().getMsg());
                        } else {
                            registerListener.onRegisterFaild(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        // The superclass handler runs first, and then the listener gets the
                        // message of the exception carried on the response.
                        registerListener.onRegisterFaild(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getSms(String phone, final IRegisterListener.GetSms getSmsListener) {
        //splice value and post a string with RSA
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("mobile", phone);
        // busType is the integer 1 in both the signed map and the request, so the signature and
        // the form field stay equal.
        params.put("busType", 1);
        String encryptStr = StringUtil.getUrlParamsByMap(params);//拼接的字符串
        byte[] sign = RSASignature.sign(encryptStr.getBytes());
        String encode = Base64Util.encode(sign);
        OkGo.<ResponseData>post(HttpConstant.SENDCODE)
                .headers("sign", encode)
                .params("mobile", phone)
                .params("busType", 1)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // Logs the server message and code at error level for every reply,
                        // successful or not.
                        Log.e("code==>", response.body().message + "====" + response.body().code);
                        if (response.body().code == 1000) {
                            // A success shows a fixed local notice rather than the server text. A
                            // failure passes the server's message field, whereas register reads
                            // getMsg().
                            getSmsListener.onGetSmsSuccess("短信验证码已下发至您的手机，请注意查看");
                        } else {
                            getSmsListener.onGetSmsFaild(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        getSmsListener.onGetSmsFaild(response.getException().getMessage());
                    }
                });
    }

    /**
     * Login takes two requests: this one obtains a token, and getUserInfo then checks it and
     * stores the profile.
     */
    @Override
    public void PwdLogin(String phone, String pwd, final IRegisterListener.PwdLogin pwdLoginListener) {
        //splice value and post a string with RSA
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("mobile", phone);
        params.put("passWord", pwd);
        String encryptStr = StringUtil.getUrlParamsByMap(params);//拼接的字符串
        byte[] sign = RSASignature.sign(encryptStr.getBytes());
        String encode = Base64Util.encode(sign);
        OkGo.<ResponseData<PwdLoginData>>post(HttpConstant.PWD_LOGIN)
                .headers("sign", encode)
                .params("mobile", phone)
                .params("passWord", pwd)
                .execute(new ResponseCallback<ResponseData<PwdLoginData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PwdLoginData>> response) {
                        if (response.body().code == 1000) {
                            // result is read only when code is 1000. Its access token goes to
                            // getUserInfo, and the outcome of that call decides which login
                            // callback fires.
                            getUserInfo(response.body().result.getAccessToken(), new IRegisterListener.OnGetUserInfoListener() {
                                @Override
                                public void onGetUserInfoSuccess() {
                                    pwdLoginListener.onLoginSuccess("登陆成功");
                                }

                                @Override
                                public void onGetUserInfoError(String errorMessage) {
                                    // A failed profile check reports this login reply's message,
                                    // not the errorMessage that getUserInfo passed in.
                                    pwdLoginListener.onLoginFaild(response.body().message);
                                }
                            });
                        } else {
                            pwdLoginListener.onLoginFaild(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<PwdLoginData>> response) {
                        super.onError(response);
                        pwdLoginListener.onLoginFaild(response.getException().getMessage());
                    }
                });
    }

    /**
     * This method, and none other in this class, saves user data and the token, so a successful
     * check here also sets up the stored session.
     */
    @Override
    public void getUserInfo(String token, final IRegisterListener.OnGetUserInfoListener onGetUserInfoListener) {
        //splice value and post a string with RSA
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("accessToken", token);
        String encryptStr = StringUtil.getUrlParamsByMap(params);//拼接的字符串
        byte[] sign = RSASignature.sign(encryptStr.getBytes());
        String encode = Base64Util.encode(sign);
        OkGo.<ResponseData<PwdLoginData>>post(HttpConstant.CHECK_TOKEN)
                .headers("sign", encode)
                .params("accessToken", token)
                .execute(new ResponseCallback<ResponseData<PwdLoginData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PwdLoginData>> response) {
                        if (response.body().code != 1000) {
                            onGetUserInfoListener.onGetUserInfoError(response.body().message);
                        } else {
                            // First records the sign-in with Umeng under the user id. It then
                            // saves the user info and the token through MyApplication.instance,
                            // and tells the listener of success only after both saves.
                            MobclickAgent.onProfileSignIn(response.body().result.getId());
                            UserUtil.saveUserInfoData(MyApplication.instance,response.body().result);
                            UserUtil.saveAccessToken(MyApplication.instance, token);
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
