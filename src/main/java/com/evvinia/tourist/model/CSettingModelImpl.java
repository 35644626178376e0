/*
 * Network calls for the settings screen: unbinding and binding a third-party login, cancelling the
 * account, and checking for an app update. unBind and bindPhone share the type codes 1 to 3. Only
 * on body code 1000 do they set the matching stored bind flag, to false or true, so local state
 * follows the server. unBind and cancelAccount add a sign header. It is made by RSA-signing the
 * URL parameter string of the same values and Base64-encoding it, built in a LinkedHashMap so the
 * order matches the form fields. Every call reports back through the listener passed to it.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.VersionData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ICSettingListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.untils.UserUtil;

import java.util.LinkedHashMap;

public class CSettingModelImpl implements ICSetingModel {

    //微信
    public static final int TYPE_WECHAT = 1;
    //QQ
    public static final int TYPE_TENCENT = 2;
    //微博
    public static final int TYPE_MIRBLOG = 3;

    @Override
    public void unBind(final int type, final ICSettingListener.IUnBindListener iUnBindListener) {
        // mobile then type, in the same order as the params below, so the signed string matches
        // the form that is sent.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("mobile", UserUtil.getMobile(MyApplication.instance));
        params.put("type",type);
        OkGo.<ResponseData>  post(HttpConstant.ACCOUNT_UNBIND)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("mobile",UserUtil.getMobile(MyApplication.instance))
                .params("type",type)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // Local flags are cleared only on body code 1000, as in bindPhone.
                        if(response.body().code!=1000){
                            iUnBindListener.unBindError(response.body().getMsg());
                            return;
                        }
                        switch (type){
                            case TYPE_WECHAT:
                                UserUtil.setIsBindWechat(MyApplication.instance, false);
                                break;
                            case TYPE_TENCENT:
                                UserUtil.setIsBindTencent(MyApplication.instance, false);
                                break;
                            case TYPE_MIRBLOG:
                                UserUtil.setIsBindWeibo(MyApplication.instance, false);
                                break;
                        }
                        iUnBindListener.unBindSuccess(response.body().getMsg(),type);
                    }
                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        // A failed request passes the exception text, and the stored flags are not
                        // touched.
                        iUnBindListener.unBindError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void bindPhone(String mobile, String thirdId, final int type, final ICSettingListener.OnBindPhoneListener onBindPhoneListener) {
        OkGo.<ResponseData<PwdLoginData>>post(HttpConstant.PHONE_BIND_THIRDPART)
                .params("mobile",mobile)
                .params("type",type)
                .params("thirdId",thirdId)
                .execute(new ResponseCallback<ResponseData<PwdLoginData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PwdLoginData>> response) {

                        // Example: type 2 with code 1000 sets the QQ flag true and then reports
                        // the message. Any other code leaves every flag unchanged and goes to
                        // onBindPhoneError.
                        if(response.body().code==1000){
                            switch (type){
                                case TYPE_WECHAT:
                                    UserUtil.setIsBindWechat(MyApplication.instance, true);
                                    break;
                                case TYPE_TENCENT:
                                    UserUtil.setIsBindTencent(MyApplication.instance, true);
                                    break;
                                case TYPE_MIRBLOG:
                                    UserUtil.setIsBindWeibo(MyApplication.instance, true);
                                    break;
                            }
                            onBindPhoneListener.onBindPhoneSuccess(response.body().message);
                        }
                        else{
                            onBindPhoneListener.onBindPhoneError(response.body().message);
                        }


                    }
                    @Override
                    public void onError(Response<ResponseData<PwdLoginData>> response) {
                        super.onError(response);
                        // Transport or parse failures report the exception text instead of a
                        // server message.
                        onBindPhoneListener.onBindPhoneError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void cancelAccount(String accessToken, final ICSettingListener.cancelAccountListener cancelAccountListener) {

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("accessToken",accessToken);
        OkGo.<ResponseData>  post(HttpConstant.CANCEL_ACCOUNT)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("accessToken", accessToken)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // No code check here: any parsed body, whatever its code, is passed to
                        // cancelAccountSuccess along with its message.
                        cancelAccountListener.cancelAccountSuccess(response.body().message);
                    }
                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        cancelAccountListener.cancelAccountError(response.getException().getMessage());
                    }
                });

    }

    @Override
    public void checkVersion(String version, final ICSettingListener.CheckVersion checkVersionListener) {
        OkGo.<ResponseData<VersionData>>post(HttpConstant.CHECKVERSION)
                .params("versionStr", version)
                .params("deviceType",1)
                .execute(new ResponseCallback<ResponseData<VersionData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<VersionData>> response) {
                        checkVersionListener.getVersionDataSuccess(response.body().result);
                    }
                    @Override
                    public void onError(Response<ResponseData<VersionData>> response) {
                        super.onError(response);
                    }
                });
    }

}
