/*
 * Uploads one picture file and reports either the result's ico value or a fixed failure text
 * through the listener. The upload is a single asynchronous OkGo POST. Every outcome ends in
 * exactly one listener call.
 */
package com.evvinia.tourist.model.selftour;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.PictureData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IReportListener;

import java.io.File;

/**
 * <p>描述：自由行发布活动（第三步）的数据处理类</p>
 * 实现{@link ISelfTourReleaseStepThreeModel}，完成图片上传并通过监听接口回调。
 */

public class SelfTourReleaseStepThreeModelImpl implements ISelfTourReleaseStepThreeModel{
    @Override
    public void uploadPicture(File file, final IReportListener.UpLoadPicListener uploadGuideLicensePicUrlListener) {
        OkGo.<ResponseData<PictureData>>post(HttpConstant.UPLOAD_PIC)
                .params("file", file)
                .execute(new ResponseCallback<ResponseData<PictureData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PictureData>> response) {
                        // A missing result is treated the same as a failing code. For example,
                        // code 1000 with a null result still reports failure, so the success
                        // callback only ever reads from a non-null PictureData.
                        if (response.body().code != 1000 || response.body().result == null) {
                            uploadGuideLicensePicUrlListener.UpLoadPicError("上传图片失败");
                        } else {
                            uploadGuideLicensePicUrlListener.UpLoadPicSuccess(response.body().result.getIco());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<PictureData>> response) {
                        super.onError(response);
                        // Transport errors report the same fixed text as server-side failures, so
                        // the listener never sees the exception detail.
                        uploadGuideLicensePicUrlListener.UpLoadPicError("上传图片失败");
                    }
                });
    }
}
