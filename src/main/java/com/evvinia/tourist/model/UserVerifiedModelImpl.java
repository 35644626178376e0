/*
 * Uploads identity pictures, loads a user's verification record and submits verification details,
 * each as an unsigned asynchronous OkGo POST that reports to a listener. uploadPicture and
 * loadUserVerified accept a reply only when the code is 1000 and a result is present, because both
 * read that result. submitVerified checks only the code, since it reads just the message. Any
 * other reply, and any transport failure, goes to the listener's error method.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.PictureData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.UserVerifiedBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.IUserVerifiedListener;

import java.io.File;

public class UserVerifiedModelImpl implements IUserVerifiedModel {
    @Override
    public void uploadPicture(File file, final IReportListener.UpLoadPicListener upLoadPicListener) {
        OkGo.<ResponseData<PictureData>>post(HttpConstant.UPLOAD_PIC)
                .params("file", file)
                .execute(new ResponseCallback<ResponseData<PictureData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PictureData>> response) {
                        // A server rejection, a missing result and a transport failure all give
                        // the same fixed message, so the listener cannot tell them apart.
                        if (response.body().code != 1000 || response.body().result == null) {
                            upLoadPicListener.UpLoadPicError("上传图片失败");
                        } else {
                            upLoadPicListener.UpLoadPicSuccess(response.body().result.getIco());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<PictureData>> response) {
                        super.onError(response);
                        upLoadPicListener.UpLoadPicError("上传图片失败");
                    }
                });
    }

    @Override
    public void loadUserVerified(String userId, final IUserVerifiedListener.OnLoadUserVerifiedListener onLoadUserVerifiedListener) {
        OkGo.<ResponseData<UserVerifiedBean>>post(HttpConstant.GET_USER_VERIFIED)
                .params("userId", userId)
                .execute(new ResponseCallback<ResponseData<UserVerifiedBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<UserVerifiedBean>> response) {
                        // The record is passed on only when it exists. A code of 1000 with no
                        // result is reported through the error path with the server's message.
                        if (response.body().code == 1000 && response.body().result != null) {
                            onLoadUserVerifiedListener.onLoadUserVerifiedSuccess(response.body().result);
                        } else {
                            onLoadUserVerifiedListener.onLoadUserVerifiedError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<UserVerifiedBean>> response) {
                        super.onError(response);
                        onLoadUserVerifiedListener.onLoadUserVerifiedError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Submits the name, ID card number, guide id and the three picture values exactly as given,
     * without checking them here.
     */
    @Override
    public void submitVerified(String id, String userId, String name, String idCard, String guideId, String picGuide
            , String picReverse, String picFront, final IUserVerifiedListener.OnSubmitVerifiedListener
                                       onSubmitVerifiedListener) {
        OkGo.<ResponseData>post(HttpConstant.USER_VERIFIED)
                .params("id", id.isEmpty() ? null : id)
                .params("userId", userId)
                .params("guideId", guideId)
                .params("picGuide", picGuide)
                .params("picReverse", picReverse)
                .params("picFront", picFront)
                .params("idCard", idCard)
                .params("name", name)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if (response.body().code == 1000) {
                            onSubmitVerifiedListener.onSubmitVerifiedSuccess(response.body().message);
                        } else {
                            onSubmitVerifiedListener.onSubmitVerifiedError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        onSubmitVerifiedListener.onSubmitVerifiedError(response.getException().getMessage());
                    }
                });
    }
}
