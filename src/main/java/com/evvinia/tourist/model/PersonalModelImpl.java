/*
 * Runs two user-profile requests through OkGo and reports each outcome to the listener passed in.
 * changeBackground signs userId and file, posts them with that signature in a sign header, and
 * hands the returned background image to the listener when the body code is 1000. getMsgCount
 * posts the userId and saves the user and system message counts through UserUtil only on a 1000
 * code. It signals completion either way, so callers read the saved counts after
 * onGetMsgCountOver.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.BgPictureData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.UserMessageCountBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IUserInfoListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.untils.UserUtil;

import java.io.File;
import java.util.LinkedHashMap;

public class PersonalModelImpl implements IPersonalModel{
    @Override
    public void changeBackground(String userId, File file, final IUserInfoListener.BackgroundListener backgroundListener) {
        // The map holds the same keys and values that are posted below, added in the same order,
        // and LinkedHashMap keeps that insertion order for the string that is signed.
        LinkedHashMap<String, Object> params=new LinkedHashMap<>();
        params.put("userId", userId);
        params.put("file", file);
        byte[]code= RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes());
        String sign= Base64Util.encode(code);

        OkGo.<ResponseData<BgPictureData>>post(HttpConstant.CHANGE_USER_BACKGROUND)
                .headers("sign",sign)
                .params("userId",userId)
                .params("file", file)
                .execute(new ResponseCallback<ResponseData<BgPictureData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<BgPictureData>> response) {
                        // Any code other than 1000 reports the server message, and the early
                        // return keeps result from being read.
                        if (response.body().code != 1000) {
                            backgroundListener.onChangeError(response.body().message);
                            return;
                        }
                        backgroundListener.onChangeSuccess(response.body().result.getBgImg());
                    }

                    @Override
                    public void onError(Response<ResponseData<BgPictureData>> response) {
                        super.onError(response);
                        // Transport or parse failures have no usable body, so the message comes
                        // from the exception attached to the response.
                        backgroundListener.onChangeError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getMsgCount(String userId, final IUserInfoListener.OnGetMsgCountListener onGetMsgCountListener) {
        OkGo.<ResponseData<UserMessageCountBean>>post(HttpConstant.GET_APP_USER_MESSAGE_COUNT)
                .params("userId",userId)
                .execute(new ResponseCallback<ResponseData<UserMessageCountBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<UserMessageCountBean>> response) {
                        if (response.body().code==1000){
                            // Counts are saved against the application instance rather than
                            // returned, and only on a 1000 code, so earlier saved values stay
                            // otherwise.
                            UserUtil.saveMsgUserCount(MyApplication.instance,response.body().result.getUserCount());
                            UserUtil.saveMsgSysCount(MyApplication.instance,response.body().result.getSysCount());
                        }
                        // This runs for every code, so the listener learns that the request
                        // finished but not whether the counts changed.
                        onGetMsgCountListener.onGetMsgCountOver();
                    }

                    @Override
                    public void onError(Response<ResponseData<UserMessageCountBean>> response) {
                        super.onError(response);
                        onGetMsgCountListener.onGetMsgCountOver();
                    }
                });
    }
}
