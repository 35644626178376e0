/*
 * Runs the SMS-code, WeChat, QQ and Weibo login flows through OkGo and also fetches Weibo profile
 * data, reporting each result to a listener passed with the call. Signed requests carry a "sign"
 * header built from a LinkedHashMap that holds the same fields as the body. Each path that
 * completes a login ends in getUserInfo, which checks the access token and saves the user data and
 * token through UserUtil before the original listener reports success. The WeChat, QQ and Weibo
 * responses arrive as raw strings and are read with the private org.json helpers, since the bind
 * flag decides whether Gson parses the body further.
 */
package com.evvinia.tourist.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.WeiboUserBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ISmsLoginListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.untils.UserUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信登录MODEL层实现
 */
public class SmsLoginModelImpl implements ISmsLoginModel {
    /**
     * 未绑定
     */
    private static final int TYPE_PHONE_BIND = 1;
    /**
     * 已绑定
     */
    private static final int TYPE_LOGIN_SUCCESS = 2;

    /**
     * 账号登录
     *
     * @param phone            手机号
     * @param valiCode         验证码
     * @param smsLoginListener 监听接口
     */
    @Override
    public void PwdLogin(String phone, String valiCode, final ISmsLoginListener.SmsLogin smsLoginListener) {
        //用于生成签名的参数
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The map is only used to build the signature. Its keys and values must match the .params
        // calls below. LinkedHashMap keeps insertion order, so the signed string follows the order
        // of these put calls.
        params.put("mobile", phone);
        params.put("valiCode", valiCode);
        // valType 2 goes into both the signed map and the body. Changing one without the other
        // leaves the signature no longer matching the fields sent.
        params.put("valType", 2);
        // The body is parsed into ResponseData<PwdLoginData>, and code 1000 is the only value
        // treated as success.
        OkGo.<ResponseData<PwdLoginData>>post(HttpConstant.SMS_LOGIN)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("mobile", phone)//手机号
                .params("valiCode", valiCode)//验证码
                .params("valType", 2)//验证码类型
                .execute(new ResponseCallback<ResponseData<PwdLoginData>>() {
                    /**
                     * 成功回调
                     * @param response 响应内容
                     */
                    @Override
                    public void onSuccess(Response<ResponseData<PwdLoginData>> response) {
                        //登录失败
                        if (response.body().code != 1000) {
                            // Any code other than 1000 forwards the server's message unchanged,
                            // and no user data is saved on this path.
                            smsLoginListener.onLoginFaild(response.body().message);
                        } else {
                            //统计登录用户
                            MobclickAgent.onProfileSignIn(response.body().result.getId());
                            //获取用户信息
                            getUserInfo(response.body().result.getAccessToken(), new ISmsLoginListener.OnGetUserInfoListener() {
                                // This wrapper defers the caller's success until getUserInfo has
                                // run its save calls. By the time onLoginSuccess fires, the user
                                // info and token have already been handed to UserUtil.
                                @Override
                                public void onGetUserInfoSuccess() {
                                    // The success text is fixed in the client; the message from
                                    // the token check is not used.
                                    smsLoginListener.onLoginSuccess("登陆成功");
                                }

                                @Override
                                public void onGetUserInfoError(String error) {
                                    // A failed token check turns the whole login into a failure
                                    // even though the SMS code was accepted.
                                    smsLoginListener.onLoginFaild(error);
                                }
                            });
                        }
                    }

                    /**
                     * 失败回调
                     * @param response
                     */
                    @Override
                    public void onError(Response<ResponseData<PwdLoginData>> response) {
                        // Network and parse failures arrive here. Only the exception message is
                        // forwarded, so the listener gets no response code.
                        super.onError(response);
                        smsLoginListener.onLoginFaild(response.getException().getMessage());
                    }
                });
    }

    /**
     * 获取短信验证码
     *
     * @param phone         手机号
     * @param getSmsListener
     */
    @Override
    public void getSms(String phone, final ISmsLoginListener.GetSms getSmsListener) {
        //用于生成签名的参数
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // These are the signed fields for the code request. busType 2 is sent in the body the same
        // way and must stay in step with this map.
        params.put("mobile", phone);
        params.put("busType", 2);
        OkGo.<ResponseData>post(HttpConstant.SENDCODE)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("mobile", phone)//手机号
                .params("busType", 2)//验证码类型
                .execute(new ResponseCallback<ResponseData>() {
                    /**
                     * 成功回调
                     * @param response 响应内容
                     */
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        //获取失败
                        if (response.body().code != 1000) {
                            getSmsListener.onGetSmsFaild(response.body().message);
                        } else {
                            // The success text is fixed in the client, and the server message is
                            // ignored when the code is 1000.
                            getSmsListener.onGetSmsSuccess("短信验证码已下发至您的手机，请注意查看");
                        }
                    }

                    /**
                     * 失败回调
                     * @param response
                     */
                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        // Only the exception text is passed on, so a transport failure and a parse
                        // failure look alike to the listener.
                        getSmsListener.onGetSmsFaild(response.getException().getMessage());
                    }
                });
    }

    /**
     * 微信登录
     *
     * @param code             wxCode
     * @param wxLoginListener  监听器
     */
    @Override
    public void wxLogin(String code, final ISmsLoginListener.wxLoginListener wxLoginListener) {
        // The WeChat code is posted without a sign header. The body is kept as a raw String so
        // getCode, getType and getId can inspect it before it is known whether it holds login
        // data.
        OkGo.<String>post(HttpConstant.WECHAT_USER_ID)
                .params("code", code)
                .execute(new ResponseCallback<String>() {
                    /**
                     * 成功回调
                     * @param response 响应内容
                     */
                    @Override
                    public void onSuccess(Response<String> response) {
                        //请求成功
                        if (getCode(response.body()) == 1000) {
                            //根据绑定类型请求接口
                            int type = getType(response.body());
                            //未绑定
                            if (type == 0) {
                                //去绑定Activity
                                wxLoginListener.onWxLoginSuccess(getId(response.body()), TYPE_PHONE_BIND);
                            } else if (type == 1) {
                                //已绑定
                                Gson gson = new Gson();
                                // Only the bound case parses the same string again with Gson, to
                                // get the user id for analytics and the access token for
                                // getUserInfo.
                                ResponseData<PwdLoginData> responseData =
                                        gson.fromJson(response.body(), new TypeToken<ResponseData<PwdLoginData>>() {
                                        }.getType());
                                //统计登录用户
                                MobclickAgent.onProfileSignIn(responseData.result.getId());
                                //获取用户信息
                                getUserInfo(responseData.result.getAccessToken(), new ISmsLoginListener.OnGetUserInfoListener() {
                                    @Override
                                    public void onGetUserInfoSuccess() {
                                        // In both branches the listener receives the client
                                        // constants, not the server flag: isBinding 0 becomes
                                        // TYPE_PHONE_BIND (1), and isBinding 1 becomes
                                        // TYPE_LOGIN_SUCCESS (2). Any other value, including -1
                                        // from getType on bad JSON, calls no listener method at
                                        // all. The id is the unionid read again from the raw body
                                        // by getId, and it can be null.
                                        wxLoginListener.onWxLoginSuccess(getId(response.body()), TYPE_LOGIN_SUCCESS);
                                    }

                                    @Override
                                    public void onGetUserInfoError(String error) {
                                        // The user is bound on the server, but the login is still
                                        // reported as failed if the token check fails.
                                        wxLoginListener.onWxLoginFaild(error);
                                    }
                                });
                            }
                        } else {
                            // Reached for a code other than 1000, or for -1 when the body is not
                            // JSON or has no code. For example, {"code":1002,"message":"x"} leads
                            // to onWxLoginFaild("x"), while an unparsable body gives "登录失败".
                            wxLoginListener.onWxLoginFaild(getMessage(response.body()));
                        }
                    }

                    /**
                     * 失败回调
                     * @param response
                     */
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only the exception message reaches the listener.
                        wxLoginListener.onWxLoginFaild(response.getException().getMessage());
                    }
                });
    }

    /**
     * QQ登录
     *
     * @param openid             openid
     * @param tencentLoginListener QQ登录监听器
     */
    @Override
    public void tencentLogin(String openid, String nickname, String headimgurl, String gender, final ISmsLoginListener.tencentLoginListener tencentLoginListener) {
        // The QQ profile fields are posted without a signature. Unlike wxLogin, both branches hand
        // back the openid argument as the id, not a value read from the response.
        OkGo.<String>post(HttpConstant.TENCENT_LOGIN)
                .params("openId", openid)
                .params("nickname", nickname)
                .params("headimgurl", headimgurl)
                .params("gender", gender)
                .execute(new ResponseCallback<String>() {
                    //成功回调,处理返回的数据
                    @Override
                    public void onSuccess(Response<String> response) {
                        //请求成功
                        if (getCode(response.body()) == 1000) {
                            //根据绑定类型请求接口
                            int type = getType(response.body());
                            //未绑定
                            if (type == 0) {
                                //去绑定Activity
                                tencentLoginListener.ontencentLoginSuccess(openid, TYPE_PHONE_BIND);
                            } else if (type == 1) {
                                //已绑定
                                Gson gson = new Gson();
                                // The bound branch works as in wxLogin: analytics sign-in, then
                                // getUserInfo, and only then ontencentLoginSuccess with
                                // TYPE_LOGIN_SUCCESS.
                                ResponseData<PwdLoginData> responseData =
                                        gson.fromJson(response.body(), new TypeToken<ResponseData<PwdLoginData>>() {
                                        }.getType());
                                //统计登录用户
                                MobclickAgent.onProfileSignIn(responseData.result.getId());
                                //获取用户信息
                                getUserInfo(responseData.result.getAccessToken(), new ISmsLoginListener.OnGetUserInfoListener() {
                                    @Override
                                    public void onGetUserInfoSuccess() {
                                        tencentLoginListener.ontencentLoginSuccess(openid, TYPE_LOGIN_SUCCESS);
                                    }

                                    @Override
                                    public void onGetUserInfoError(String error) {
                                        tencentLoginListener.ontencentLoginFaild(error);
                                    }
                                });
                            }
                        } else {
                            // A non-1000 or unreadable code takes this path, using the server
                            // message or the "登录失败" fallback from getMessage.
                            tencentLoginListener.ontencentLoginFaild(getMessage(response.body()));
                        }
                    }

                    /**
                     * 失败回调
                     * @param response
                     */
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only the exception message is forwarded.
                        tencentLoginListener.ontencentLoginFaild(response.getException().getMessage());
                    }
                });
    }

    /**
     * 新浪微博获取微博信息
     *
     * @param accessToken        accessToken
     * @param uid                uid
     * @param weiboUserShow 回调接口
     */
    @Override
    public void weiboUserShow(String accessToken, String uid, final ISmsLoginListener.weiboUserShow weiboUserShow) {
        // This is the only GET here, and it has no sign header. The body is parsed into
        // WeiboUserBean, so the HTTP call can succeed while the body still reports an error.
        OkGo.<WeiboUserBean>get(HttpConstant.WEIBO_USER_SHOW)
                .params("access_token", accessToken)
                .params("uid", uid)
                .execute(new ResponseCallback<WeiboUserBean>() {
                    /**
                     * 成功回调
                     * @param response 响应信息
                     */
                    @Override
                    public void onSuccess(Response<WeiboUserBean> response) {
                        //请求失败
                        if (response.body().getError() != null && !response.body().getError().isEmpty()) {
                            // A non-null, non-empty error field counts as failure and is passed on
                            // as the message text.
                            weiboUserShow.onWeiboUserShowError(response.body().getError());
                        } else {
                            // When the error field is null or empty, the whole bean goes to the
                            // listener unchanged.
                            weiboUserShow.onWeiboUserShowSuccess(response.body());
                        }
                    }

                    /**
                     * 失败回调
                     * @param response 响应信息
                     */
                    @Override
                    public void onError(Response<WeiboUserBean> response) {
                        super.onError(response);
                        // Only the exception message is forwarded.
                        weiboUserShow.onWeiboUserShowError(response.getException().getMessage());
                    }
                });
    }

    /**
     * 微博登录
     *
     * @param openId                openId
     * @param profile_image_url     profile_image_url
     * @param screen_name           nickname
     * @param gender                gender
     * @param location              location
     * @param onWeiboLoginListener 微博登录监听器
     */
    @Override
    public void weiboLogin(String openId, String screen_name, String profile_image_url, String gender, String location,
                           final ISmsLoginListener.OnWeiboLoginListener onWeiboLoginListener) {
        //用于生成签名的参数
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Five signed fields, put in the same order as the body params below; all five must stay
        // identical in both places for the signature to match.
        params.put("openId", openId);
        params.put("screen_name", screen_name);
        params.put("profile_image_url", profile_image_url);
        params.put("gender", gender);
        params.put("location", location);
        OkGo.<String>post(HttpConstant.WEIBO_LOGIN)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("openId", openId)
                .params("screen_name", screen_name)
                .params("profile_image_url", profile_image_url)
                .params("gender", gender)
                .params("location", location)
                .execute(new ResponseCallback<String>() {
                    /**
                     * 成功回调
                     * @param response 响应内容
                     */
                    @Override
                    public void onSuccess(Response<String> response) {
                        //请求成功
                        if (getCode(response.body()) == 1000) {
                            //根据绑定类型请求接口
                            int type = getType(response.body());
                            //未绑定
                            if (type == 0) {
                                //去绑定Activity
                                onWeiboLoginListener.onWeiboLoginSuccess(openId, TYPE_PHONE_BIND);
                            } else if (type == 1) {
                                //已绑定
                                Gson gson = new Gson();
                                // Same bind-flag handling as wxLogin: isBinding 0 reports
                                // TYPE_PHONE_BIND at once, and isBinding 1 parses with Gson and
                                // goes through getUserInfo.
                                ResponseData<PwdLoginData> responseData =
                                        gson.fromJson(response.body(), new TypeToken<ResponseData<PwdLoginData>>() {
                                        }.getType());
                                //统计登录用户
                                MobclickAgent.onProfileSignIn(responseData.result.getId());
                                //获取用户信息
                                getUserInfo(responseData.result.getAccessToken(), new ISmsLoginListener.OnGetUserInfoListener() {
                                    @Override
                                    public void onGetUserInfoSuccess() {
                                        // The id handed back is the openId argument, as in
                                        // tencentLogin.
                                        onWeiboLoginListener.onWeiboLoginSuccess(openId, TYPE_LOGIN_SUCCESS);
                                    }

                                    @Override
                                    public void onGetUserInfoError(String error) {
                                        onWeiboLoginListener.onWeiboLoginError(error);
                                    }
                                });
                            }
                        } else {
                            // The server message is used, or "登录失败" when the body cannot be read.
                            onWeiboLoginListener.onWeiboLoginError(getMessage(response.body()));
                        }
                    }

                    /**
                     * 失败回调
                     * @param response 响应内容
                     */
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only the exception message is forwarded.
                        onWeiboLoginListener.onWeiboLoginError(response.getException().getMessage());
                    }
                });
    }

    /**
     * 第三方登录后获取用户信息
     *
     * @param token         accessToken
     * @param getUserInfoListener 回调接口
     */
    @Override
    public void getUserInfo(final String token, final ISmsLoginListener.OnGetUserInfoListener getUserInfoListener) {
        //参数按照字段升序排序
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The token is the only signed field and the only body field, and the two must be
        // identical.
        params.put("accessToken", token);
        // This is the shared last step of each login path in this class. Its listener is the
        // wrapper built in PwdLogin, wxLogin, tencentLogin or weiboLogin.
        OkGo.<ResponseData<PwdLoginData>>post(HttpConstant.CHECK_TOKEN)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("accessToken", token)//token
                .execute(new ResponseCallback<ResponseData<PwdLoginData>>() {
                    /**
                     * 成功回调
                     * @param response 请求响应
                     */
                    @Override
                    public void onSuccess(Response<ResponseData<PwdLoginData>> response) {
                        //请求失败
                        if (response.body().code != 1000) {
                            // On a non-1000 code neither save call runs, and the server message is
                            // passed to the wrapper, which reports the login as failed.
                            getUserInfoListener.onGetUserInfoError(response.body().message);
                        } else {
                            //请求成功，将用户信息保存
                            UserUtil.saveUserInfoData(MyApplication.instance, response.body().result);
                            //保存token
                            UserUtil.saveAccessToken(MyApplication.instance, token);
                            // The saved token is the one passed in, not one taken from the
                            // response. Both save calls run before this callback.
                            getUserInfoListener.onGetUserInfoSuccess();
                        }
                    }

                    /**
                     * 失败回调
                     * @param response 请求响应
                     */
                    @Override
                    public void onError(Response<ResponseData<PwdLoginData>> response) {
                        super.onError(response);
                        // Nothing is saved on a transport or parse failure.
                        getUserInfoListener.onGetUserInfoError(response.getException().getMessage());
                    }
                });
    }

    //------------------------------数据解析------------------------------

    /**
     * 解析登录结果
     * 解析code
     *
     * @param str 需要解析的json
     */
    private int getCode(String str) {
        // Each helper parses the whole string again. A parse failure prints the stack trace,
        // leaves jsonData null and falls through to the fallback value.
        JSONObject jsonData = null;
        try {
            jsonData = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonData != null) {
            try {
                // The fallback -1 (bad JSON, or a missing or non-numeric code) never equals 1000,
                // so callers take their failure branch.
                return jsonData.getInt("code");
            } catch (JSONException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    /**
     * 解析登录结果
     * 解析message
     *
     * @param str 需要解析的json
     */
    private String getMessage(String str) {
        JSONObject jsonData = null;
        try {
            jsonData = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonData != null) {
            try {
                // The fixed text "登录失败" stands in when the body is not JSON or has no message, so
                // the failure listeners still get a text.
                return jsonData.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
                return "登录失败";
            }
        }
        return "登录失败";
    }

    /**
     * 解析登录结果
     * code为1000时调用,解析比对类型
     *
     * @param str 需要解析的json
     */
    private int getType(String str) {
        JSONObject jsonData = null;
        try {
            jsonData = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonData != null) {
            try {
                // isBinding is read from the nested result object. A missing result or flag gives
                // -1, which matches neither 0 nor 1, so the callers call no listener.
                return jsonData.getJSONObject("result").getInt("isBinding");
            } catch (JSONException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    /**
     * 解析登录结果
     * 绑定时需要返回一个unionId
     *
     * @param str 需要解析的json
     */
    private String getId(String str) {
        JSONObject jsonData = null;
        try {
            jsonData = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonData != null) {
            try {
                // unionid is read from result. Unlike the other helpers there is no fallback text,
                // so a missing field yields null, and wxLogin passes that null on as the id.
                return jsonData.getJSONObject("result").getString("unionid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
