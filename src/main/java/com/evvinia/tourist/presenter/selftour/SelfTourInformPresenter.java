/*
 * Handles reporting a self-tour: it uploads pictures one at a time and submits the report. subInfo
 * sends the current user id with the tour id, the reason and the photo list read from the view,
 * and hands the outcome back to the view. Callbacks do nothing once the view is detached.
 */
package com.evvinia.tourist.presenter.selftour;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.selftour.ISelfTourInformListener;
import com.evvinia.tourist.model.selftour.ISelfTourInformModel;
import com.evvinia.tourist.model.selftour.SelfTourInformModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.selftour.ISelfTourInformView;

import java.io.File;

public class SelfTourInformPresenter extends BasePresenter<ISelfTourInformView> {

    private ISelfTourInformView mISelfTourInformView;
    private ISelfTourInformModel mISelfTourInformModel;

    public SelfTourInformPresenter(ISelfTourInformView iSelfTourInformView) {
        mISelfTourInformView = iSelfTourInformView;
        mISelfTourInformModel = new SelfTourInformModelImpl();
    }

    /**
     * The dialog is always shown, but it is hidden on completion only when isHideProgress is true.
     * With false, it stays up after this upload and has to be hidden elsewhere.
     */
    public void uploadPic(File file, final boolean isHideProgress) {
        getView().showProgress(getView().getLoadingDialog());

        mISelfTourInformModel.uploadPicture(file, new IReportListener.UpLoadPicListener() {
            @Override
            public void UpLoadPicSuccess(String imgUrl) {
                if (isViewAttached()) {
                    if (isHideProgress){
                        getView().hideProgress();
                    }

                    // The URL is delivered whether or not the dialog was hidden above.
                    getView().uploadSuccess(imgUrl);
                }
            }

            @Override
            public void UpLoadPicError(String error) {
                if (isViewAttached()) {
                    if (isHideProgress){
                        getView().hideProgress();
                    }
                    getView().uploadError(error);
                }
            }
        });


    }

    /**
     * All inputs are read from the view when this is called. The dialog shown here is hidden by
     * either callback.
     */
    public void subInfo() {
        getView().showProgress(getView().getLoadingDialog());


        mISelfTourInformModel.subInfo(UserUtil.getUserIdStr(MyApplication.instance), getView().getSfId(), getView().getReason(), getView().getPhotoList(), new ISelfTourInformListener.OnSubInformListener() {
            @Override
            public void onSubInformSuccess(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().subInfoSuccess(msg);
                }
            }

            @Override
            public void onSubInformError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().subInfoError(error);
                }
            }
        });
    }
}
