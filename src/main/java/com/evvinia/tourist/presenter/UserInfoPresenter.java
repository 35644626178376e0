/*
 * Handles edits to a user's own profile through the user info model: text fields and sex, the
 * background image, avatar upload and update, and closing the account. Four of the five operations
 * show the view's loading dialog before the request and hide it in both the success and the error
 * callback. changeUserIcon shows no dialog. The dialog is hidden, and the result message
 * delivered, only while isViewAttached() is true. The presenter keeps no request state.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IMeListener;
import com.evvinia.tourist.listener.IUserInfoListener;
import com.evvinia.tourist.model.IUserInfoModel;
import com.evvinia.tourist.model.UserInfoModelImpl;
import com.evvinia.tourist.view.IUserInfoView;

import java.io.File;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> {

    IUserInfoView iUserInfoView;
    IUserInfoModel iUserInfoModel;

    public UserInfoPresenter(IUserInfoView iUserInfoView) {
        this.iUserInfoView = iUserInfoView;
        iUserInfoModel = new UserInfoModelImpl();
    }

    public void changeUserInfo(String rMyContext, String rMySignContext, String rBirthdayContext, String rAddressContext, int sex, String userID) {
        // The dialog opens before the model call and is closed only in the callbacks, so it stays
        // up for the whole request.
        getView().showProgress(getView().getLoadingDialog());

        // All six values go to the model unchanged; sex is sent as an int with no range check
        // here.
        iUserInfoModel.changeUserInfo(rMyContext, rMySignContext, rBirthdayContext, rAddressContext, sex, userID, new IUserInfoListener.UserInfoListener() {
            @Override
            public void changeUserInfoError(String msg) {
                // The dialog is hidden before the message is delivered, so the view's error
                // handling runs after the dialog has closed.
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().changeUserInfoError(msg);
                }
            }

            @Override
            public void changeUserInfoSuccess(String msg) {
                // The same order as the error path: hide the dialog first, then report success.
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().changeUserInfoSuccess(msg);
                }
            }
        });
    }

    public void changeBackground(File file) {
        getView().showProgress(getView().getLoadingDialog());
        // The user id comes from the view's getId instead of an argument, unlike changeUserInfo,
        // which takes userID.
        iUserInfoModel.changeBackground(getView().getId(), file, new IUserInfoListener.BackgroundListener() {
            @Override
            public void onChangeSuccess(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().changeBackgroundSuccess(msg);
                }
            }

            @Override
            public void onChangeError(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().changeBackgroundError(msg);
                }
            }
        });
    }

    public void selectUserIcon(File file) {
        getView().showProgress(getView().getLoadingDialog());
        // Uploads the chosen file through selectUserIcon; the result message goes to
        // selectPicSuccess or selectPicError.
        iUserInfoModel.selectUserIcon(file, new IMeListener.selectPicListener() {
            @Override
            public void selectPicSuccess(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().selectPicSuccess(msg);
                }
            }

            @Override
            public void selectPicError(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().selectPicError(msg);
                }
            }
        });
    }

    /**
     * Unlike the other operations, this shows and hides no loading dialog; path is passed to the
     * model as given.
     */
    public void changeUserIcon(String path) {
        iUserInfoModel.changeUserIcon(path, new IMeListener.changeIconListener() {
            @Override
            public void changeIconSuccess(String msg) {
                if (isViewAttached()) {
                    getView().changeUserIconSuccess(msg);
                }
            }

            @Override
            public void changeIconError(String msg) {
                if (isViewAttached()) {
                    getView().changeUserIconError(msg);
                }
            }
        });
    }

    public void cancelAccount(String userId) {
        // Uses the same dialog pattern as changeUserInfo; the outcome message goes to
        // cancelAccountSuccess or cancelAccountError.
        getView().showProgress(getView().getLoadingDialog());
        iUserInfoModel.cancelAccount(userId, new IMeListener.cancelAccountListener() {
            @Override
            public void cancelAccountSuccess(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().cancelAccountSuccess(msg);
                }
            }

            @Override
            public void cancelAccountError(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().cancelAccountError(msg);
                }
            }
        });
    }
}
