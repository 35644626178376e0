/*
 * Home presenter: it asks the model for version data and passes the data to the view only on
 * success. In the same call it uploads the stored error-log file, if a file name has been saved.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.VersionData;
import com.evvinia.tourist.listener.IHomePageListener;
import com.evvinia.tourist.model.C_HomePageModelImpl;
import com.evvinia.tourist.model.IC_HomePageModel;
import com.evvinia.tourist.untils.UserLastingUtil;
import com.evvinia.tourist.view.IC_HomePageView;

/**
 * Presenter of the home shell: checks the version, and uploads the error log that a crash left.
 */
public class C_HomePagePresenter extends BasePresenter<IC_HomePageView> {

    private IC_HomePageModel iC_HomePageModel;

    public C_HomePagePresenter(IC_HomePageView view) {
        iC_HomePageModel = new C_HomePageModelImpl();
    }

    /**
     * No loading dialog is shown here; failures are dropped, and the view hears only about
     * success.
     */
    public void getVersionData(String versionStr) {
        iC_HomePageModel.checkVersion(versionStr, new IHomePageListener.CheckVersion() {
            @Override
            public void getVersionDataSuccess(VersionData data) {
                if (isViewAttached()) {
                    getView().getVersionDataSuccess(data);
                }
            }

            @Override
            public void getVersionDataFail(String error) {
            }
        });
        // Runs once checkVersion has returned, whatever the version result turns out to be.
        uploadErrorLog();
    }

    private void uploadErrorLog() {
        // The stored file name decides: null or empty means there is no log to upload.
        String fileName = UserLastingUtil.getHttpErrorFileName(MyApplication.instance);
        if (fileName != null && !fileName.isEmpty()) {
            iC_HomePageModel.uploadErrorlog(fileName);
        }
    }
}
