/*
 * Loads another user's profile for the user home screen. It shows the loading dialog and asks a
 * LookUserHomeModelImpl for the data of the user whose id the view returns from getUserId_2. On
 * either outcome it hides the dialog and passes the PwdLoginData or the error text to the view.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.listener.ILookUserHomeListener;
import com.evvinia.tourist.model.ILookUserHomeModel;
import com.evvinia.tourist.model.LookUserHomeModelImpl;
import com.evvinia.tourist.view.ILookUserHomeView;

public class LookUserHomePresenter extends BasePresenter<ILookUserHomeView> {
    private ILookUserHomeView mILookUserHomeView;
    private ILookUserHomeModel mILookUserHomeModel;

    public LookUserHomePresenter(ILookUserHomeView iLookUserHomeView) {
        this.mILookUserHomeView = iLookUserHomeView;
        mILookUserHomeModel = new LookUserHomeModelImpl();
    }

    public void getUserInfoData() {
        // The view must be attached when this is called, because getView() is used here without a
        // check.
        getView().showProgress(getView().getLoadingDialog());
        mILookUserHomeModel.getUserInfoData(getView().getUserId_2(), new ILookUserHomeListener.OnGetUserInfoListener() {
            @Override
            public void onGetUserInfoSuccess(PwdLoginData data) {
                if (isViewAttached()){
                    // The dialog is hidden before the data is delivered, and both steps are
                    // skipped if the view detached while the request ran.
                    getView().hideProgress();
                    getView().getUserInfoSuccess(data);
                }
            }

            @Override
            public void onGetUserInfoError(String errorMsg) {
                if (isViewAttached()){
                    getView().hideProgress();
                    getView().getUserInfoError(errorMsg);
                }
            }
        });
    }
}
