/*
 * Sends user reports and uploads the pictures that go with them. sendReoprt posts the contact and
 * text fields with no sign header and takes up to three image strings. uploadPicture posts one
 * signed file and hands the picture's ico value back through its listener. Every failure of an
 * upload yields the same fixed text, while report outcomes carry the server's own message.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.bean.PictureData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.io.File;
import java.util.LinkedHashMap;

public class ReportModelImpl implements IReportModel {
    @Override
    public void sendReoprt(String userId, String tel, int telType, String text, String file1, String file2, String file3, final IReportListener.ReportListener reportListener) {
        // The request is built in steps so that each optional image can be added before execute.
        PostRequest<ResponseData> post = OkGo.<ResponseData>post(HttpConstant.SEND_REPORT)
                .params("appUserId", userId)
                .params("tel", tel)
                .params("telType", telType)
                .params("content", text);
        // A null or empty string leaves that img field out entirely. Each slot is checked on its
        // own, so img2 can be sent while img1 is absent.
        if(file1!=null && !file1.isEmpty())
            post.params("img1", file1);
        if(file2!=null && !file2.isEmpty())
            post.params("img2", file2);
        if(file3!=null && !file3.isEmpty())
            post.params("img3", file3);
        post.execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // Only code 1000 counts as sent, and both outcomes pass on the server's
                        // message.
                        if (response.body().code != 1000) {
                            reportListener.sendReportError(response.body().message);
                        } else {
                            reportListener.sendReportSuccess(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        reportListener.sendReportError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void uploadPicture(File file, final IReportListener.UpLoadPicListener upLoadPicListener) {
        // Only the file is signed, because it is the request's sole field.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("file", file);
        String encryptStr = StringUtil.getUrlParamsByMap(params);//拼接的字符串
        byte[] sign = RSASignature.sign(encryptStr.getBytes());
        String encode = Base64Util.encode(sign);
        OkGo.<ResponseData<PictureData>>post(HttpConstant.UPLOAD_PIC)
                .headers("sign", encode)
                .params("file", file)
                .execute(new ResponseCallback<ResponseData<PictureData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PictureData>> response) {
                        // Only code 1000 with a result reports success. The uploaded picture's ico
                        // value is passed back.
                        if (response.body().code != 1000 || response.body().result == null) {
                            upLoadPicListener.UpLoadPicError("上传图片失败");
                        } else {
                            upLoadPicListener.UpLoadPicSuccess(response.body().result.getIco());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<PictureData>> response) {
                        super.onError(response);
                        // The exception is dropped, so the caller sees the same fixed text as for
                        // a rejected reply.
                        upLoadPicListener.UpLoadPicError("上传图片失败");
                    }
                });
    }
}
