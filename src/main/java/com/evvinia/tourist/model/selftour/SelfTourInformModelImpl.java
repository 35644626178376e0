/*
 * Uploads report pictures and submits a report through OkGo POSTs. uploadPicture sends one file
 * and hands back the result's getIco value, and subInfo then sends user, target, reason and those
 * values as numbered fields. Each call answers through its own listener and keeps no state.
 */
package com.evvinia.tourist.model.selftour;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.bean.PictureData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.selftour.ISelfTourInformListener;

import java.io.File;
import java.util.List;

public class SelfTourInformModelImpl implements ISelfTourInformModel{

    @Override
    public void uploadPicture(File file, final IReportListener.UpLoadPicListener listener) {
        OkGo.<ResponseData<PictureData>>post(HttpConstant.UPLOAD_PIC)
                .params("file",file)
                .execute(new ResponseCallback<ResponseData<PictureData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PictureData>> response) {
                        // No code check here: any HTTP success that carries a result is treated as
                        // an upload.
                        PictureData result = response.body().result;
                        if (result == null) {
                            // A missing result gets the same fixed message as a network failure,
                            // so the listener sees one failure text for both cases.
                            listener.UpLoadPicError("上传图片失败");
                            return;
                        }
                        listener.UpLoadPicSuccess(result.getIco());
                    }

                    @Override
                    public void onError(Response<ResponseData<PictureData>> response) {
                        super.onError(response);
                        // The exception's detail is dropped in favour of the fixed message, unlike
                        // the other requests here, which forward getMessage().
                        listener.UpLoadPicError("上传图片失败");
                    }
                });
    }

    @Override
    public void subInfo(String userId, String untitledId, String selectReason, List<String> pictureList, final ISelfTourInformListener.OnSubInformListener listener) {
        PostRequest<ResponseData<String>> request = OkGo.<ResponseData<String>>post(HttpConstant.ReportRecord);
        request.params("userId",userId);
        request.params("targetId",untitledId);
        // The report type is the string "2" on every submission.
        request.params("type","2");
        request.params("coverContent",selectReason);
        // Pictures become fields imagUrl1, imagUrl2 and so on in list order, so three entries give
        // imagUrl1 to imagUrl3; an empty list sends no picture field, and a null list throws
        // before anything is sent.
        for (int i = 0; i < pictureList.size(); i++) {
            String s = pictureList.get(i);
            request.params("imagUrl"+(i+1),s);
        }
        request.execute(new ResponseCallback<ResponseData<String>>() {
            @Override
            public void onSuccess(Response<ResponseData<String>> response) {
                ResponseData<String> body = response.body();
                if (body.code == 1000){
                    // On success the server's message, not the result, is what goes to the
                    // listener.
                    listener.onSubInformSuccess(body.message);
                }else {
                    listener.onSubInformError(body.message);
                }
            }

            @Override
            public void onError(Response<ResponseData<String>> response) {
                super.onError(response);
                listener.onSubInformError(response.getException().getMessage());
            }
        });
    }

}
