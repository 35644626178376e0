/*
 * Sends cancellation requests for schedule orders and uploads images, each reporting the outcome
 * to a listener passed with the call. cancelOrder builds its request in steps so that the imgs
 * field is added only when there are images, then treats code 1000 as success. uploadPicture posts
 * a single file and passes on result.getIco() from the response.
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
import com.evvinia.tourist.listener.IStrokeCancelListener;

import java.io.File;

/**
 * 取消日程页的M层Impl
 */

public class StrokeCancelModelImpl implements IStrokeCancelModel {

    /**
     * 取消订单
     * @param orderNo
     * @param reason 原因
     * @param imgs 图片
     * @param content 内容
     * @param onCancelListener 监听器
     */
    @Override
    public void cancelOrder(String orderNo, String reason, String[] imgs, String content, final IStrokeCancelListener.OnCancelListener onCancelListener) {
        // The request is unsigned, and lineType is always sent as 0.
        PostRequest<ResponseData> request = OkGo.<ResponseData>post(HttpConstant.STROKE_ORDER_CANCEL)
                .params("orderNo", orderNo)
                .params("content", content)
                .params("lineType", 0);
        // imgs must not be null, since imgs.length is read directly. An empty array leaves the
        // imgs field out of the request entirely.
        if (imgs.length > 0) {
            StringBuffer sb = new StringBuffer();
            // Joins the entries with commas and no trailing comma. For example, {"a.jpg","b.jpg"}
            // becomes "a.jpg,b.jpg", and a single entry is sent as it is.
            for (int i = 0; i < imgs.length; i++) {
                sb.append(imgs[i]);
                if (i < imgs.length - 1) {
                    sb.append(",");
                }
            }
            request.params("imgs", sb.toString());
        }
        // reason is always added, even when no images are.
        request.params("reason", reason);
        request.execute(new ResponseCallback<ResponseData>() {
            /**
             * 成功回调
             * @param response 成功响应
             */
            @Override
            public void onSuccess(Response<ResponseData> response) {
                if (response.body().code == 1000) {
                    // Both branches pass the server message, so the success text also comes from
                    // the server.
                    onCancelListener.onCancelSuccess(response.body().message);
                } else {
                    onCancelListener.onCancelError(response.body().message);
                }
            }

            /**
             * 失败回调
             * @param response 异常响应
             */
            @Override
            public void onError(Response<ResponseData> response) {
                super.onError(response);
                onCancelListener.onCancelError(response.getException().getMessage());
            }
        });
    }

    /**
     * 上传图片
     *
     * @param image
     * @param upLoadPicListener
     */
    @Override
    public void uploadPicture(File image, final IReportListener.UpLoadPicListener upLoadPicListener) {
        // The File is sent as the multipart field "file", and no sign header is added.
        OkGo.<ResponseData<PictureData>>post(HttpConstant.UPLOAD_PIC)
                .params("file", image)
                .execute(new ResponseCallback<ResponseData<PictureData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PictureData>> response) {
                        // No code check here: an HTTP success with a result is taken as an upload
                        // success; a missing result is reported as an upload error.
                        if (response.body().result == null) {
                            upLoadPicListener.UpLoadPicError("上传图片失败");
                            return;
                        }
                        upLoadPicListener.UpLoadPicSuccess(response.body().result.getIco());
                    }

                    @Override
                    public void onError(Response<ResponseData<PictureData>> response) {
                        super.onError(response);
                        // The fixed text replaces the exception message, so the cause of a failed
                        // upload does not reach the listener.
                        upLoadPicListener.UpLoadPicError("上传图片失败");
                    }
                });
    }
}
