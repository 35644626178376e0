/*
 * Uploads one picture file through the step-two model and sends the model's result string or error
 * text back to the attached view. uploadPic shows the view's loading dialog and then hands the
 * file to the model. The model answers through an UpLoadPicListener, and each of its two callbacks
 * stops early when the view is no longer attached.
 */
package com.evvinia.tourist.presenter.selftour;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.model.selftour.ISelfTourReleaseStepTwoModel;
import com.evvinia.tourist.model.selftour.SelfTourReleaseStepTwoModelImpl;
import com.evvinia.tourist.view.selftour.ISelfTourReleaseStepTwoView;

import java.io.File;

public class SelfTourReleaseStepTwoPresenter extends BasePresenter<ISelfTourReleaseStepTwoView> {
    private ISelfTourReleaseStepTwoView mISelfTourReleaseStepTwoView;
    private ISelfTourReleaseStepTwoModel mISelfTourReleaseStepTwoModel;
    public SelfTourReleaseStepTwoPresenter(ISelfTourReleaseStepTwoView mISelfTourReleaseStepTwoView){
        this.mISelfTourReleaseStepTwoView=mISelfTourReleaseStepTwoView;
        this.mISelfTourReleaseStepTwoModel=new SelfTourReleaseStepTwoModelImpl();
    }
    //上传图片
    public void uploadPic(File picFile, final boolean isHideProgress){
        // The dialog is always shown here, but both callbacks hide it only when isHideProgress is
        // true. With false it stays showing after this upload has finished.
        getView().showProgress(getView().getLoadingDialog());
        mISelfTourReleaseStepTwoModel.uploadPicture(picFile, new IReportListener.UpLoadPicListener() {
            @Override
            public void UpLoadPicSuccess(String result) {
                // When the view is detached no view method runs, so neither the dialog hiding nor
                // the result delivery happens.
                if (!isViewAttached()){
                    return;
                }
                if (isHideProgress){
                    getView().hideProgress();
                }

                getView().uploadSuccess(result);
            }

            @Override
            public void UpLoadPicError(String e) {
                if (!isViewAttached()){
                    return;
                }
                if (isHideProgress){
                    getView().hideProgress();
                }
                getView().uploadError(e);
            }
        });

    }
}
