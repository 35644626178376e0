/*
 * Uploads one picture file for the third release step and reports the outcome to the view. Each
 * upload also carries the caller's imageMaxSize value. The value is passed back unchanged in both
 * callbacks, so the view gets it with each result without keeping its own count. Callbacks reach
 * the view only while it is still attached.
 */
package com.evvinia.tourist.presenter.selftour;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.model.selftour.ISelfTourReleaseStepThreeModel;
import com.evvinia.tourist.model.selftour.SelfTourReleaseStepThreeModelImpl;
import com.evvinia.tourist.view.selftour.ISelfTourReleaseStepThreeView;

import java.io.File;

/**
 * @Description: 自助游发布第三步
 * 请求上传图片的接口:uploadPic()
 */

public class SelfTourReleaseStepThreePresenter extends BasePresenter<ISelfTourReleaseStepThreeView> {
    private ISelfTourReleaseStepThreeView mISelfTourReleaseStepThreeView;
    private ISelfTourReleaseStepThreeModel mISelfTourReleaseStepThreeModel;

    public SelfTourReleaseStepThreePresenter(ISelfTourReleaseStepThreeView mISelfTourReleaseStepThreeView) {
        this.mISelfTourReleaseStepThreeView = mISelfTourReleaseStepThreeView;
        mISelfTourReleaseStepThreeModel = new SelfTourReleaseStepThreeModelImpl();
    }

    /**
     * imageMaxSize is final so the anonymous listener can capture it. It goes to the view
     * unchanged on success and on error, together with the uploaded URL string or the error
     * message.
     */
    public void uploadPic(File file, final int imageMaxSize) {
        // No loading dialog is shown here, so any progress display for the upload belongs to the
        // view.
        mISelfTourReleaseStepThreeModel.uploadPicture(file,new IReportListener.UpLoadPicListener() {
            @Override
            public void UpLoadPicSuccess(String urls) {
                if (isViewAttached()){
                    getView().uploadSuccess(urls, imageMaxSize);
                }
            }
            @Override
            public void UpLoadPicError(String errorMsg) {
                if (isViewAttached()){
                    getView().uploadError(errorMsg, imageMaxSize);
                }
            }
        });
    }
}
