/*
 * Sends profile edits, a background image, an avatar upload, an avatar change and an account
 * cancellation to the server, each as an asynchronous OkGo POST that reports to a listener. Only
 * changeBackground signs its request; the others send plain parameters. On success, changeUserInfo
 * and changeUserIcon also update the locally stored user data, through UserUtil and the current
 * user from SimulationDataUtil, so the local copy follows what was sent. The success handlers here
 * take any parsed reply as success without reading its code.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.BgPictureData;
import com.evvinia.tourist.bean.PictureData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IMeListener;
import com.evvinia.tourist.listener.IUserInfoListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.SimulationDataUtil;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.untils.UserUtil;

import java.io.File;
import java.util.LinkedHashMap;

public class UserInfoModelImpl implements IUserInfoModel {

    /**
     * Sends the profile fields unsigned. On success, the locally stored values are taken from the
     * arguments, not from the reply.
     */
    @Override
    public void changeUserInfo(String id, String userName, final String nickName, final String selfdomSign,
                               final int sex, final String ico, final IUserInfoListener.UserInfoListener
                                       userInfoListener) {
        OkGo.<ResponseData>post(HttpConstant.CHANGE_USER_INFO)
                .params("id", id)
                .params("userName", userName)
                .params("nickName", nickName)
                .params("selfdomSign", selfdomSign)
                .params("sex", sex)
                .params("Ico", ico)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // Saves sex, user name, nickname and signature locally, then sets the
                        // in-memory current user's name to the nickname. The ico argument is sent
                        // but is not stored locally.
                        UserUtil.saveSex(MyApplication.instance, sex);
                        UserUtil.saveName(MyApplication.instance, userName);
                        UserUtil.saveNickName(MyApplication.instance, nickName);
                        UserUtil.saveIntroduction(MyApplication.instance, selfdomSign);
                        SimulationDataUtil.getCurUser().setName(nickName);
                        userInfoListener.changeUserInfoSuccess(response.body().getMsg());
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        userInfoListener.changeUserInfoError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Uploads a new background image. The File object goes into the signed map as well as into the
     * form, so the signature and the body must be kept in step.
     */
    @Override
    public void changeBackground(String userId, File file, final IUserInfoListener.BackgroundListener backgroundListener) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("userId", userId);
        linkedHashMap.put("file", file);

        OkGo.<ResponseData<BgPictureData>>post(HttpConstant.CHANGE_USER_BACKGROUND)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(linkedHashMap).getBytes())))
                .params("userId", userId)
                .params("file", file)
                .execute(new ResponseCallback<ResponseData<BgPictureData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<BgPictureData>> response) {
                        // The listener receives the new background address from the reply's
                        // result.
                        backgroundListener.onChangeSuccess(
                                response.body().result.getBgImg()
                        );
                    }

                    @Override
                    public void onError(Response<ResponseData<BgPictureData>> response) {
                        super.onError(response);
                        backgroundListener.onChangeError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Only uploads the picture file and hands back the stored address from getIco. The profile
     * itself is not changed here; changeUserIcon does that.
     */
    @Override
    public void selectUserIcon(File file, final IMeListener.selectPicListener selectPicListener) {
        OkGo.<ResponseData<PictureData>>post(HttpConstant.UPLOAD_PIC)
                .params("file", file)
                .execute(new ResponseCallback<ResponseData<PictureData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PictureData>> response) {
                        selectPicListener.selectPicSuccess(response.body().result.getIco());
                    }

                    @Override
                    public void onError(Response<ResponseData<PictureData>> response) {
                        super.onError(response);
                        // A fixed message replaces the exception text, so the caller cannot tell
                        // which kind of failure happened.
                        selectPicListener.selectPicError("上传图片失败");
                    }
                });
    }

    /**
     * Reuses the profile-update endpoint with the stored id and nickname plus the new ico address.
     * After success, the in-memory current user's head URL is set to that address.
     */
    @Override
    public void changeUserIcon(final String url, final IMeListener.changeIconListener uploadPicListener) {
        OkGo.<ResponseData>post(HttpConstant.CHANGE_USER_INFO)
                .params("id", UserUtil.getUserIdStr(MyApplication.instance))
                .params("nickName", UserUtil.getNickName(MyApplication.instance))
                .params("ico", url)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        SimulationDataUtil.getCurUser().setHeadUrl(url);
                        uploadPicListener.changeIconSuccess(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        uploadPicListener.changeIconError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Sends only the access token. No local user data is cleared here on success.
     */
    @Override
    public void cancelAccount(String accessToken, final IMeListener.cancelAccountListener cancelAccountListener) {
        OkGo.<ResponseData>post(HttpConstant.CANCEL_ACCOUNT)
                .params("accessToken", accessToken)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        cancelAccountListener.cancelAccountSuccess(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        cancelAccountListener.cancelAccountError(response.getException().getMessage());
                    }
                });
    }
}
