/*
 * Publishes a self-tour from the preview screen as two chained requests, and saves edits to an
 * existing self-tour. sfReleaseOrder sends the release bean the view built. Its success string is
 * passed on to createOrder together with the current user id, and only that second result reaches
 * the view as a created order. One loading dialog covers both requests. It is shown before the
 * first and hidden when the second finishes or either one fails. updataSelfTour sends the same
 * bean through the update request and reports through separate view methods.
 */
package com.evvinia.tourist.presenter.selftour;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.CreateLineOrderBean;
import com.evvinia.tourist.listener.selftour.ISelfTourReleaseListener;
import com.evvinia.tourist.model.selftour.ISelfTourPreviewModel;
import com.evvinia.tourist.model.selftour.SelfTourPreviewModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.selftour.ISelfTourPreviewView;

/**
 * @Description: 自助游发布预览
 * 请求发布自助游的接口:sfReleaseOrder()
 * 请求创建自助游订单:createOrder()
 * 请求修改自助游:updataSelfTour()
 */

public class SelfTourPreviewPresenter extends BasePresenter<ISelfTourPreviewView> {
    private ISelfTourPreviewView mISelfTourPreviewView;
    private ISelfTourPreviewModel mISelfTourPreviewModel;

    public SelfTourPreviewPresenter(ISelfTourPreviewView mISelfTourPreviewView) {
        this.mISelfTourPreviewView = mISelfTourPreviewView;
        mISelfTourPreviewModel = new SelfTourPreviewModelImpl();
    }

    /**
     * Starts the release and order chain. The dialog stays up across both requests, because the
     * success path here does not hide it.
     */
    public void sfReleaseOrder(){
        getView().showProgress(getView().getLoadingDialog());
        mISelfTourPreviewModel.sfReleaseOrder(getView().getReleaseBean(), new ISelfTourReleaseListener.OnReleaseOrderListener() {
            @Override
            public void onReleaseOrderSuccess(String releaseMsg) {
                if (isViewAttached()){
                    // The string the release returns is fed straight into order creation. The
                    // release step itself is never reported to the view as a success.
                    createOrder(releaseMsg);
                }
            }

            @Override
            public void onReleaseOrderError(String errorMsg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    // Release failure and order-creation failure both end in releaseOrderError, so
                    // the view cannot tell which step failed.
                    getView().releaseOrderError(errorMsg);
                }
            }
        });
    }

    /**
     * Public, so it can run alone. Called that way it does not show the dialog, yet both of its
     * callbacks still call hideProgress.
     */
    public void createOrder(String releaseMsg){
        // The user id comes from the application instance, and the release result links the new
        // order to what was just published.
        mISelfTourPreviewModel.createOrder(UserUtil.getUserIdStr(MyApplication.instance), releaseMsg, new ISelfTourReleaseListener.OnCreateSfOrderListener() {
            @Override
            public void onCreateSfOrderSuccess(CreateLineOrderBean createLineOrder) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().releaseOrderSuccess(createLineOrder);
                }
            }
            @Override
            public void onCreateSfOrderError(String errorMsg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().releaseOrderError(errorMsg);
                }
            }
        });
    }

    /**
     * Reuses the release listener type. Its success string goes to upDataOrderSuccess rather than
     * into order creation.
     */
    public void updataSelfTour(){
        getView().showProgress(getView().getLoadingDialog());
        mISelfTourPreviewModel.updataSelfTour(getView().getReleaseBean(), new ISelfTourReleaseListener.OnReleaseOrderListener() {
            @Override
            public void onReleaseOrderSuccess(String releaseMsg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().upDataOrderSuccess(releaseMsg);
                }
            }

            @Override
            public void onReleaseOrderError(String errorMsg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().upDataOrderError(errorMsg);
                }
            }
        });
    }
}
