/*
 * Background calls for the home page: an app update check and the upload of a saved error log
 * file. uploadErrorlog builds the log path under the app folder and does nothing if the file is
 * missing. Otherwise it posts the file with the stored user id and mobileType 1. Only after a
 * code-1000 reply does it clear the stored error file name and delete the file, so a log is
 * removed only once the server has accepted it.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.VersionData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.Constant;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IHomePageListener;
import com.evvinia.tourist.untils.UserLastingUtil;
import com.evvinia.tourist.untils.UserUtil;

import java.io.File;

public class C_HomePageModelImpl implements IC_HomePageModel{

    @Override
    public void checkVersion(String version, final IHomePageListener.CheckVersion checkVersionListener) {
        OkGo.<ResponseData<VersionData>>post(HttpConstant.CHECKVERSION)
                .params("versionStr", version)
                .params("deviceType",1)
                .execute(new ResponseCallback<ResponseData<VersionData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<VersionData>> response) {
                        checkVersionListener.getVersionDataSuccess(response.body().result);
                    }
                    @Override
                    public void onError(Response<ResponseData<VersionData>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void uploadErrorlog(String fileName) {
        // Example: fileName "a.txt" gives SD_CARD_ROOT + SD_APP_NAME + separator + "error" +
        // separator + "a.txt", with the platform's separator.
        String errorLogPath = Constant.SD_CARD_ROOT + Constant.SD_APP_NAME + File.separator + "error" + File.separator;
        final File file = new File(errorLogPath+fileName);

        // Nothing is sent when the file is missing, for example after an earlier successful upload
        // deleted it.
        if(!file.exists()){
            return;
        }

        OkGo.<ResponseData>post(HttpConstant.UP_LOAD_ERROR_INFO)
                .params("file",file)
                .params("userId", UserUtil.getUserIdStr(MyApplication.instance))
                .params("mobileType",1)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if(response.body().code==1000){
                            //成功上传后，删除本地错误文件
                            UserLastingUtil.saveHttpErrorFileName(MyApplication.instance,"");
                            file.delete();
                            }
                    }
                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                    }
                });
    }
}
