/*
 * Updates the user's profile on the server and uploads a new profile picture. changeUserInfo sends
 * only the fields that are set. After a code-1000 reply it saves those same fields to local
 * storage and to the current user record, so local data mirrors what was sent. selectUserIcon
 * posts an image file with a sign header and returns the icon value from the PictureData result.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.MyApplication;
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
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserUtil;

import java.io.File;
import java.util.LinkedHashMap;

public class CUserInfoModelImpl implements ICUserInfoModel {

    @Override
    public void changeUserInfo(String userId, String ico, final String nickName, final int sex, final String birthday, final String address, final IUserInfoListener.UserInfoListener userInfoListener) {

        PostRequest<ResponseData> request = OkGo.post(HttpConstant.CHANGE_USER_INFO);

        request.params("id", userId);

        if (ico != null && !ico.isEmpty()) {
            // ico is sent to the server but is not saved locally on success.
            request.params("ico", ico);
        }

        if (nickName != null && !nickName.isEmpty()) {
            request.params("nickName", nickName);
        }

        if (sex >= 0) {
            request.params("sex", sex);
        }

        if (birthday != null && !birthday.isEmpty()) {
            // The birthday goes through TimeUntils.stampToDate before being sent as birthTimeS.
            // The raw birthday string is what gets saved locally.
            request.params("birthTimeS", TimeUntils.stampToDate(birthday));
        }

        if (address != null && !address.isEmpty()) {
            request.params("address", address);
        }

        request.execute(new ResponseCallback<ResponseData>() {
            @Override
            public void onSuccess(Response<ResponseData> response) {
                if (response.body().code != 1000) {
                    userInfoListener.changeUserInfoError(response.body().message);
                    return;
                }

                // The same tests as when building the request decide what is saved, so a field the
                // request left out is never overwritten locally.
                if (nickName != null && !nickName.isEmpty()) {
                    UserUtil.saveNickName(MyApplication.instance, nickName);
                }

                if (sex >= 0) {
                    UserUtil.saveSex(MyApplication.instance, sex);
                }

                if (birthday != null && !birthday.isEmpty()) {
                    UserUtil.saveBirthday(MyApplication.instance, birthday);
                }

                if (address != null && !address.isEmpty()) {
                    UserUtil.saveAddressStr(MyApplication.instance, address);
                }
                // The current user's name is only set when nickName is non-empty.
                if (nickName != null && !nickName.isEmpty()) {
                    SimulationDataUtil.getCurUser().setName(nickName);
                }
                userInfoListener.changeUserInfoSuccess(response.body().getMsg());
            }
            @Override
            public void onError(Response<ResponseData> response) {
                super.onError(response);
                // On failure nothing is saved locally, and the exception text is reported.
                userInfoListener.changeUserInfoError(response.getException().getMessage());
            }
        });
    }


    @Override
    public void selectUserIcon(File file, final IMeListener.selectPicListener uploadPicListener) {

        // The sign is computed from the map string built with the file entry, the same way as for
        // text parameters in the other requests.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("file",file);
        OkGo.<ResponseData<PictureData>>  post(HttpConstant.UPLOAD_PIC)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("file", file)
                .execute(new ResponseCallback<ResponseData<PictureData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PictureData>> response) {
                        if (response.body().code != 1000) {
                            uploadPicListener.selectPicError(response.body().message);
                            return;
                        }
                        // On code 1000 the result's ico value is handed to the listener. A
                        // non-1000 code reports the server message instead.
                        uploadPicListener.selectPicSuccess(response.body().result.getIco());
                    }
                    @Override
                    public void onError(Response<ResponseData<PictureData>> response) {
                        super.onError(response);
                        // Transport failures give a fixed message saying the picture upload
                        // failed, not the exception text.
                        uploadPicListener.selectPicError("上传图片失败");
                    }
                });
    }
}
