package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.VersionData;
import com.evvinia.tourist.listener.ICSettingListener;
import com.evvinia.tourist.model.CSettingModelImpl;
import com.evvinia.tourist.model.ICSetingModel;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.ICSettingView;

/**
 * Presenter of the settings screen: binds and unbinds the third-party accounts (type 1 WeChat,
 * 2 QQ, 3 Weibo) of the signed-in phone number, and checks for a new version.
 */
public class CSettingPresenter extends BasePresenter<ICSettingView> {

    private ICSetingModel iCSetingModel;

    public CSettingPresenter(ICSettingView view) {
        iCSetingModel = new CSettingModelImpl();
    }

    /**
     * Binds the third-party id (WeChat code, QQ openId or Weibo uid) to the stored phone number.
     */
    public void bindPhone(String thirdId, int type) {
        // Call only while a view is attached; unlike the callbacks, this line does not check.
        getView().showProgress(getView().getLoadingDialog());
        iCSetingModel.bindPhone(UserUtil.getMobile(MyApplication.instance), thirdId, type, new ICSettingListener.OnBindPhoneListener() {
            @Override
            public void onBindPhoneSuccess(String data) {
                // A result arriving after the view detached is dropped, progress and all.
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().bindPhoneSuccess(data);
                }
            }

            @Override
            public void onBindPhoneError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().bindPhoneError(error);
                }
            }
        });
    }

    public void unBind(int type) {
        getView().showProgress(getView().getLoadingDialog());
        iCSetingModel.unBind(type, new ICSettingListener.IUnBindListener() {
            @Override
            public void unBindSuccess(String data, int position) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    // The position comes from the model and is passed through unchanged.
                    getView().unBindSuccess(data, position);
                }
            }

            @Override
            public void unBindError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().unBindError(error);
                }
            }
        });
    }

    /**
     * No progress dialog: the model reports no failure, so it could not be hidden then.
     */
    public void getVersionData(String versionStr) {
        // A silent check: success is reported only while the view is attached.
        iCSetingModel.checkVersion(versionStr, new ICSettingListener.CheckVersion() {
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
    }
}
