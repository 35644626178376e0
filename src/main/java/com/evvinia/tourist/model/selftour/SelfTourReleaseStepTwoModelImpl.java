/*
 * Uploads one image file by POST to the picture-upload endpoint. It hands the listener either the
 * result's icon value or a fixed error string. OkGo runs the request asynchronously, so the
 * listener is called some time after uploadPicture has returned, not during the call.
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

public class SelfTourReleaseStepTwoModelImpl implements ISelfTourReleaseStepTwoModel{
    @Override
    public void uploadPicture(File file, final IReportListener.UpLoadPicListener upLoadPicListener) {
        // The file is posted under the form key "file", and the body is parsed as a ResponseData
        // wrapping a PictureData.
        OkGo.<ResponseData<PictureData>>post(HttpConstant.UPLOAD_PIC)
                .params("file",file)
                .execute(new ResponseCallback<ResponseData<PictureData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PictureData>> response) {
                        // Unlike the other models here, the result code is not checked; a body
                        // without a result payload is reported as a failure.
                        if (response.body().result == null) {
                            upLoadPicListener.UpLoadPicError("上传图片失败");
                            return;
                        }
                        upLoadPicListener.UpLoadPicSuccess(response.body().result.getIco());
                    }

                    @Override
                    public void onError(Response<ResponseData<PictureData>> response) {
                        super.onError(response);
                        // A transport or parse failure sends the same fixed string as an empty
                        // result, so the listener can't tell the two cases apart.
                        upLoadPicListener.UpLoadPicError("上传图片失败");
                    }
                });
    }
}
