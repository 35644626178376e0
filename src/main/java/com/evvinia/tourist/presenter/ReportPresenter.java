/*
 * Sends user reports and uploads their pictures through a ReportModelImpl. sendReport takes the
 * report fields as arguments and the user id from UserUtil rather than from the view; uploadPic
 * sends one file per call. Both show the loading dialog first and deliver results to the view only
 * while it is attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.model.IReportModel;
import com.evvinia.tourist.model.ReportModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IReportView;

import java.io.File;

public class ReportPresenter extends BasePresenter<IReportView> {

    IReportView iReportView ;
    IReportModel iReportModel ;

    public ReportPresenter(IReportView iReportView){

        this.iReportView = iReportView ;

        iReportModel = new ReportModelImpl() ;
    }

    public void sendReport(String content, int reportType, String accusedContent, String contactContent,
                           String extra1,String extra2){

        // extra1 and extra2 are passed through unchanged. The dialog is hidden in either outcome,
        // provided the view is still attached.
        getView().showProgress(getView().getLoadingDialog());

        iReportModel.sendReoprt(UserUtil.getUserIdStr(MyApplication.instance),
                content, reportType, accusedContent, contactContent, extra1, extra2,
                new IReportListener.ReportListener() {
                    @Override
                    public void sendReportSuccess(String message) {
                        if(isViewAttached()){
                            getView().hideProgress();
                            getView().sendReportSuccess(message);
                        }
                    }

                    @Override
                    public void sendReportError(String message) {
                        if(isViewAttached()){
                            getView().hideProgress();
                            getView().sendReportError(message);
                        }
                    }
                });
    }

    public void uploadPic(File file,boolean isHideProgress){
        // The dialog is always shown, but it is hidden afterwards only when isHideProgress is
        // true. With false, the dialog stays up after uploadSuccess or uploadError, and a later
        // call must hide it.
        getView().showProgress(getView().getLoadingDialog());
        iReportModel.uploadPicture(file, new IReportListener.UpLoadPicListener() {
            @Override
            public void UpLoadPicSuccess(String res) {

                if(isViewAttached()){
                    if(isHideProgress){
                        getView().hideProgress();
                    }
                    getView().uploadSuccess(res);
                }
            }

            @Override
            public void UpLoadPicError(String message) {
                if(isViewAttached()){
                    if(isHideProgress){
                        getView().hideProgress();
                    }
                    getView().uploadError(message);
                }
            }
        });
    }
}
