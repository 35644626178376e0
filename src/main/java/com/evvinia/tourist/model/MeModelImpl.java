/*
 * Sends the profile requests for the "me" screen: an image upload, an avatar change and diary
 * statistics. Each method puts its parameters in a LinkedHashMap and turns them into a URL
 * parameter string. It RSA-signs that string's bytes and Base64-encodes the signature into a
 * "sign" header, then sends the same values as POST parameters and runs the request
 * asynchronously. A body code of 1000 counts as success. Any other code passes the server message
 * to the listener, and a transport error passes a message to the listener's error method.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.DiaryStatisticBean;
import com.evvinia.tourist.bean.PictureData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IMeListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.SimulationDataUtil;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.untils.UserUtil;

import java.io.File;
import java.util.LinkedHashMap;

public class MeModelImpl implements IMeModel {

    @Override
    public void selectUserIcon(File bitmap, IMeListener.selectPicListener selectPicListener) {
        // LinkedHashMap keeps insertion order, so the signed string lists parameters in the order
        // they are put.
        LinkedHashMap<String,Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("file",bitmap);

        // The signature is computed from the map, so the posted parameters must carry the same
        // keys and values for the signature to describe them.
        PostRequest request = OkGo.<ResponseData<PictureData>>post(HttpConstant.UPLOAD_PIC).headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(paramsMap).getBytes())));
        request.params("file", bitmap);

        request.execute(new ResponseCallback<ResponseData<PictureData>>() {
            @Override
            public void onSuccess(Response<ResponseData<PictureData>> response) {
                // Passes the uploaded image URL from result.getIco() back to the caller, or the
                // server's message when the upload was rejected.
                if (response.body().code != 1000) {
                    // A rejected upload passes the server's message to the caller.
                    selectPicListener.selectPicError(response.body().message);
                    return;
                }
                selectPicListener.selectPicSuccess(response.body().result.getIco());
            }

            @Override
            public void onError(Response<ResponseData<PictureData>> response) {
                // The base callback's error handling runs before the listener is told.
                super.onError(response);
                // A fixed upload-failure message is reported here instead of the exception text.
                selectPicListener.selectPicError("上传图片失败");
            }
        });
    }

    @Override
    public void changeUserIcon(String url, IMeListener.changeIconListener uploadPicListener) {
        LinkedHashMap<String,Object> paramsMap = new LinkedHashMap<>();
        // Puts id, nickName and ico in that order; the params added below repeat the same three
        // values.
        paramsMap.put("id", UserUtil.getUserIdStr(MyApplication.instance));
        paramsMap.put("nickName",UserUtil.getNickName(MyApplication.instance));
        paramsMap.put("ico", url);

        PostRequest request = OkGo.<ResponseData>post(HttpConstant.CHANGE_USER_INFO).headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(paramsMap).getBytes())));
        // UserUtil is read again here, so these values must stay equal to the ones just signed.
        request.params("id", UserUtil.getUserIdStr(MyApplication.instance))
                .params("nickName", UserUtil.getNickName(MyApplication.instance))
                .params("ico", url);

        request.execute(new ResponseCallback<ResponseData>() {
            @Override
            public void onSuccess(Response<ResponseData> response) {
                if (response.body().code != 1000) {
                    uploadPicListener.changeIconError(response.body().message);
                    return;
                }
                // The cached current user takes the new image URL only after the server returns
                // code 1000.
                SimulationDataUtil.getCurUser().setHeadUrl(url);
                uploadPicListener.changeIconSuccess(response.body().message);
            }

            @Override
            public void onError(Response<ResponseData> response) {
                super.onError(response);
                // Reports the exception message of the failed request.
                uploadPicListener.changeIconError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void diaryStatistic(IMeListener.diaryStatisticListener diaryStatisticListener) {
        LinkedHashMap<String,Object> paramsMap = new LinkedHashMap<>();
        // Only the user id is signed and sent.
        paramsMap.put("userId", UserUtil.getUserIdStr(MyApplication.instance));

        PostRequest request = OkGo.<ResponseData<DiaryStatisticBean>>post(HttpConstant.DIARYSTATISTIC).headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(paramsMap).getBytes())));
        request.params("userId", UserUtil.getUserIdStr(MyApplication.instance));
        request.execute(new ResponseCallback<ResponseData<DiaryStatisticBean>>() {
            @Override
            public void onSuccess(Response<ResponseData<DiaryStatisticBean>> response) {
                if (response.body().code != 1000) {
                    diaryStatisticListener.diaryStatisticError(response.body().message);
                    return;
                }
                // Passes five counts in this order: comments, collects, total diaries, applauds,
                // drafts.
                diaryStatisticListener.diaryStatisticSuccess(response.body().result.getCommentNum(),response.body().result.getCollectNum(),response.body().result.getTotalDiary(),response.body().result.getApplaudNum(),response.body().result.getDraftNum());
            }
            @Override
            public void onError(Response<ResponseData<DiaryStatisticBean>> response) {
                super.onError(response);
                diaryStatisticListener.diaryStatisticError(response.getException().getMessage());
            }
        });
    }
}
