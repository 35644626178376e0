/*
 * Presenter of the profile screen: it sends the avatar upload and the profile save to the model
 * and passes each result back to the view. Each call shows the view's loading dialog before the
 * request. The dialog is hidden in both the success and the error callback, but only while the
 * view is still attached, so a result that arrives after detach changes nothing on screen.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IMeListener;
import com.evvinia.tourist.listener.IUserInfoListener;
import com.evvinia.tourist.model.CUserInfoModelImpl;
import com.evvinia.tourist.model.ICUserInfoModel;
import com.evvinia.tourist.view.ICUserInfoView;

import java.io.File;

/**
 * Presenter of the profile editing screen: uploads the picked avatar and saves the edited fields
 * (null or a negative sex leaves a field unchanged), with a loading dialog while each request runs.
 */
public class CUserInfoPresenter extends BasePresenter<ICUserInfoView> {

    private ICUserInfoModel iCUserInfoModel;

    public CUserInfoPresenter(ICUserInfoView view) {
        iCUserInfoModel = new CUserInfoModelImpl();
    }

    /**
     * getView() is used here without an attachment check, so call this only while the view is
     * attached.
     */
    public void changeUserInfo(String userId, String ico, String nickName, int sex, String birthday, String address) {
        getView().showProgress(getView().getLoadingDialog());
        iCUserInfoModel.changeUserInfo(userId, ico, nickName, sex, birthday, address, new IUserInfoListener.UserInfoListener() {
            @Override
            public void changeUserInfoSuccess(String result) {
                // Checked inside the callback because the result comes later, when the screen may
                // already be gone.
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().changeUserInfoSuccess(result);
                }
            }

            @Override
            public void changeUserInfoError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().changeUserInfoError(error);
                }
            }
        });
    }

    /**
     * Same flow as changeUserInfo for the avatar file; the result string from selectPicSuccess
     * reaches the view unchanged.
     */
    public void selectUserIcon(File file) {
        getView().showProgress(getView().getLoadingDialog());
        iCUserInfoModel.selectUserIcon(file, new IMeListener.selectPicListener() {
            @Override
            public void selectPicSuccess(String result) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().selectPicSuccess(result);
                }
            }

            @Override
            public void selectPicError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().selectPicError(error);
                }
            }
        });
    }
}
