/*
 * Drives the identity verification screen: it uploads single pictures, loads the user's existing
 * verification record and submits the filled-in form. Each method reads its inputs from the view
 * when it is called and hands them to the model with an anonymous listener. That listener passes
 * the outcome back to the view only if a view is still attached when the response arrives.
 * Uploaded picture URLs reach the view through the upload callbacks, and submitVerified reads the
 * three card URLs back from the view along with the typed fields.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.UserVerifiedBean;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.IUserVerifiedListener;
import com.evvinia.tourist.model.IUserVerifiedModel;
import com.evvinia.tourist.model.UserVerifiedModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IUserVerifiedView;

import java.io.File;

public class UserVerifiedPresenter extends BasePresenter<IUserVerifiedView> {

    private IUserVerifiedView mIUserVerifiedView;
    private IUserVerifiedModel mIUserVerifiedModel;

    public UserVerifiedPresenter(IUserVerifiedView iUserVerifiedView) {
        mIUserVerifiedView = iUserVerifiedView;
        mIUserVerifiedModel = new UserVerifiedModelImpl();
    }

    /**
     * Shows the loading dialog, then uploads the file. The callback keeps forRequest to choose
     * which view method gets the resulting URL. getView() is called directly here, so a view must
     * be attached when this method is called.
     */
    public void upLoadPic(File file, final int forRequest){
        getView().showProgress(getView().getLoadingDialog());
        mIUserVerifiedModel.uploadPicture(file, new IReportListener.UpLoadPicListener() {
            @Override
            public void UpLoadPicSuccess(String imgUrl) {
                // Returning here also skips hideProgress below, so nothing at all reaches a
                // detached view.
                if (!isViewAttached()) {
                    return;
                }
                // request code tells which picture slot was uploaded
                switch (forRequest){
                    // 48 goes to uploadIdBSuccess, 32 to uploadIdASuccess and 16 to
                    // uploadGuideSuccess. Any other code matches no case, so no success callback
                    // fires, but the dialog is still hidden below.
                    case 48:
                        getView().uploadIdBSuccess(imgUrl);
                        break;
                    case 32:
                        getView().uploadIdASuccess(imgUrl);
                        break;
                    case 16:
                        getView().uploadGuideSuccess(imgUrl);
                        break;

                }
                getView().hideProgress();


            }

            @Override
            public void UpLoadPicError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().uploadError(error);
                }
            }
        });
    }

    /**
     * Fetches the current user's verification record by user id. The loading dialog stays shown
     * until either callback hides it.
     */
    public void loadUserVerified(){
        getView().showProgress(getView().getLoadingDialog());
        mIUserVerifiedModel.loadUserVerified(UserUtil.getUserIdStr(MyApplication.instance), new IUserVerifiedListener.OnLoadUserVerifiedListener() {
            @Override
            public void onLoadUserVerifiedSuccess(UserVerifiedBean userVerifiedBean) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().loadUserVerifiedSuccess(userVerifiedBean);
                }
            }

            @Override
            public void onLoadUserVerifiedError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().loadUserVerifiedError(error);
                }
            }
        });
    }


    /**
     * Sends the form without showing a progress dialog. Every field, including the three card
     * URLs, is read from the view at the moment of the call, and the model also gets the current
     * user id.
     */
    public void submitVerified(){
        mIUserVerifiedModel.submitVerified(getView().getVerifiedId(),
                UserUtil.getUserIdStr(MyApplication.instance),
                getView().getName(),
                getView().getIdNum(),
                getView().getGuideNum(),
                getView().getGuideCardURL(),
                getView().getIdACardURL(),
                getView().getIdBCardURL(), new IUserVerifiedListener.OnSubmitVerifiedListener() {
                    @Override
                    public void onSubmitVerifiedSuccess(String msg) {
                        if (isViewAttached()) {
                            getView().submitVerifiedSuccess(msg);
                        }
                    }

                    @Override
                    public void onSubmitVerifiedError(String error) {
                        if (isViewAttached()) {
                            getView().submitVerifiedError(error);
                        }
                    }
                });
    }





}
