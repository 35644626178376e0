/*
 * Handles password login and third-party login, and both end in a shared token check. PwdLogin
 * signs and posts the mobile and password. A 1000 code gives an access token that getUserInfo
 * verifies; it records the sign-in with MobclickAgent and saves the user data and token before the
 * listener hears success. tencentLogin reads the raw JSON string, so the result's isBinding field
 * can be read before choosing how to parse it. A value of 0 asks the caller to bind a phone, and 1
 * parses the full login data and goes through getUserInfo. The getCode, getMessage and getType
 * helpers parse that string and fall back to fixed values on bad JSON.
 */
package com.evvinia.tourist.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IPwdLoginListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.untils.UserUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PwdLoginModelImpl implements IPwdLoginModel {

    /**
     * These values go as the second argument of ontencentLoginSuccess: 1 means the caller must
     * bind a phone next and 2 means login is complete. They are not the server's isBinding values.
     */
    private static final int TYPE_PHONE_BIND = 1;
    private static final int TYPE_LOGIN_SUCCESS = 2;

    @Override
    public void PwdLogin(String mobile, String passWord, final IPwdLoginListener.Login loginListener) {
        // The signed map carries mobile then passWord, the same values and order as the posted
        // params.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("mobile", mobile);
        params.put("passWord", passWord);
        byte[] code = RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes());
        String sign = Base64Util.encode(code);

        OkGo.<ResponseData<PwdLoginData>>post(HttpConstant.PWD_LOGIN)
                .headers("sign", sign)
                .params("mobile", mobile)
                .params("passWord", passWord)
                .execute(new ResponseCallback<ResponseData<PwdLoginData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PwdLoginData>> response) {
                        // Only a 1000 code carries a usable token. Success waits for getUserInfo,
                        // so the user data is stored before the caller is told.
                        if (response.body().code == 1000) {
                            getUserInfo(response.body().result.getAccessToken(), new IPwdLoginListener.OnGetUserInfoListener() {
                                @Override
                                public void onGetUserInfoSuccess() {
                                    loginListener.onLoginSuccess("登陆成功");
                                }

                                @Override
                                public void onGetUserInfoError(String errormsg) {
                                    loginListener.onLoginFaild(errormsg);
                                }
                            });
                        } else {
                            loginListener.onLoginFaild(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<PwdLoginData>> response) {
                        super.onError(response);
                        loginListener.onLoginFaild(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void tencentLogin(final String openid, String nickname, String headimgurl, String gender, final IPwdLoginListener.tencentLoginListener tencentLoginListener) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("openId", openid);
        params.put("nickname", nickname);
        params.put("headimgurl", headimgurl);
        params.put("gender", gender);
        byte[] code = RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes());
        String sign = Base64Util.encode(code);

        // The request is typed as String so the body can be inspected before being parsed. The
        // same four fields appear in the signed map and in the params.
        OkGo.<String>post(HttpConstant.TENCENT_LOGIN)
                .headers("sign", sign)
                .params("openId", openid)
                .params("nickname", nickname)
                .params("headimgurl", headimgurl)
                .params("gender", gender)
                .execute(new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // getCode returns -1 for a body that is not JSON or has no integer code,
                        // which sends it to the failure branch with getMessage.
                        int code = getCode(response.body());
                        if(code==1000){
                            // isBinding: 0 = no phone bound yet, 1 = already bound
                            int type= getType(response.body());
                            // For any other value, including -1 from getType, neither branch runs
                            // and no listener method is called.
                            if(type==0){
                               // TYPE_PHONE_BIND tells the caller to send the user to phone binding with
                               // this openid; nothing is stored yet.
                               tencentLoginListener.ontencentLoginSuccess(openid,TYPE_PHONE_BIND);
                            }else if(type==1){
                                Gson gson=new Gson();
                                // The anonymous TypeToken subclass keeps the generic
                                // ResponseData<PwdLoginData> type at runtime, so Gson fills result
                                // as PwdLoginData rather than a map.
                                Type objectType =new TypeToken<ResponseData<PwdLoginData>>(){}.getType();
                                ResponseData<PwdLoginData> responseData =gson.fromJson(response.body(),objectType);
                                getUserInfo(responseData.result.getAccessToken(), new IPwdLoginListener.OnGetUserInfoListener() {
                                    @Override
                                    public void onGetUserInfoSuccess() {
                                        // TYPE_LOGIN_SUCCESS is reported only after the token has been
                                        // verified and saved.
                                        tencentLoginListener.ontencentLoginSuccess(openid,TYPE_LOGIN_SUCCESS);
                                    }

                                    @Override
                                    public void onGetUserInfoError(String errormsg) {
                                        tencentLoginListener.ontencentLoginFaild(errormsg);
                                    }
                                });
                            }

                        }else {
                            // getMessage falls back to a fixed text when the body has no message.
                            tencentLoginListener.ontencentLoginFaild(getMessage(response.body()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        tencentLoginListener.ontencentLoginFaild(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getUserInfo(final String token, final IPwdLoginListener.OnGetUserInfoListener onGetUserInfoListener) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("accessToken", token);
        // The signature covers only the accessToken, which is also the only posted param.
        byte[] code = RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes());
        String sign = Base64Util.encode(code);

        OkGo.<ResponseData<PwdLoginData>>post(HttpConstant.CHECK_TOKEN)
                .headers("sign", sign)
                .params("accessToken", token)
                .execute(new ResponseCallback<ResponseData<PwdLoginData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PwdLoginData>> response) {
                        if (response.body().code != 1000) {
                            //登录失败
                            onGetUserInfoListener.onGetUserInfoError(response.body().message);
                        } else {
                            //友盟登录
                            MobclickAgent.onProfileSignIn(response.body().result.getId());
                            //保存登录信息
                            UserUtil.saveUserInfoData(MyApplication.instance, response.body().result);
                            //保存accessToken
                            UserUtil.saveAccessToken(MyApplication.instance, token);
                            // This is reached only after the profile sign-in and both saves, so
                            // stored data is ready for the listener.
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

    /**
     * Returns the top-level code, or -1 when the string is not a JSON object or has no code
     * readable as an int. Errors are printed, not thrown.
     */
    private int getCode(String json) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObj != null) {
            try {
                return jsonObj.getInt("code");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Parses the body the same way as getCode, but for the message field, and falls back to a
     * fixed text instead of -1.
     */
    private String getMessage(String json) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObj != null) {
            try {
                return jsonObj.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "登录失败";
    }

    /**
     * Reads result.isBinding. For example, {"code":1000,"result":{"isBinding":1}} gives 1, while a
     * missing result object or a missing isBinding gives -1.
     */
    private int getType(String json) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObj != null) {
            try {
                return jsonObj.getJSONObject("result").getInt("isBinding");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

}
