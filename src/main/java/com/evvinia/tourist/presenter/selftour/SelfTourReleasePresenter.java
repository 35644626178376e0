/*
 * Does the same job as the preview presenter for the release screen itself, through its own model
 * and view types. sfReleaseOrder publishes the view's release bean. On success it passes the
 * returned string, with the current user id, to createOrder, and only the created order bean
 * reaches the view. The loading dialog shown at the start covers both requests and is hidden once
 * the chain ends either way. updataSelfTour saves edits with the same bean and reports through the
 * update methods of the view.
 */
package com.evvinia.tourist.presenter.selftour;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.CreateLineOrderBean;
import com.evvinia.tourist.listener.selftour.ISelfTourReleaseListener;
import com.evvinia.tourist.model.selftour.ISelfTourReleaseModel;
import com.evvinia.tourist.model.selftour.SelfTourReleaseModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.selftour.ISelfTourReleaseView;

/**
 * @Description: 自助游发布
 * 请求发布自助游的接口:sfReleaseOrder()
 * 请求创建自助游订单:createOrder()
 * 请求修改自助游:updataSelfTour()
 */

public class SelfTourReleasePresenter extends BasePresenter<ISelfTourReleaseView> {
    private ISelfTourReleaseView mISelfTourReleaseView;
    private ISelfTourReleaseModel mISelfTourReleaseModel;

    public SelfTourReleasePresenter(ISelfTourReleaseView mISelfTourReleaseView) {
        this.mISelfTourReleaseView = mISelfTourReleaseView;
        mISelfTourReleaseModel = new SelfTourReleaseModelImpl();
    }

    /**
     * The dialog is not hidden on release success, because order creation still has to run before
     * anything reaches the view.
     */
    public void sfReleaseOrder(){
        getView().showProgress(getView().getLoadingDialog());
        mISelfTourReleaseModel.sfReleaseOrder(getView().getReleaseBean(), new ISelfTourReleaseListener.OnReleaseOrderListener() {
            @Override
            public void onReleaseOrderSuccess(String releaseMsg) {
                if (isViewAttached()){
                    // Chains into order creation only while the view is attached. If the screen
                    // has gone, the order is not created.
                    createOrder(releaseMsg);
                }
            }
            @Override
            public void onReleaseOrderError(String errorMsg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    // An error from either step reaches the view through releaseOrderError, with
                    // the dialog already dismissed.
                    getView().releaseOrderError(errorMsg);
                }
            }
        });
    }

    /**
     * Needs the string from a successful release. When called directly it does not show the
     * dialog, but both callbacks still hide it.
     */
    public void createOrder(String releaseMsg){
        mISelfTourReleaseModel.createOrder(UserUtil.getUserIdStr(MyApplication.instance), releaseMsg, new ISelfTourReleaseListener.OnCreateSfOrderListener() {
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
     * Sends the edited bean through the update request instead of the release request. No order is
     * created on this path.
     */
    public void updataSelfTour(){
        getView().showProgress(getView().getLoadingDialog());
        mISelfTourReleaseModel.updataSelfTour(getView().getReleaseBean(), new ISelfTourReleaseListener.OnReleaseOrderListener() {
            // The success string, named orderNo here, is passed unchanged to upDataOrderSuccess.
            @Override
            public void onReleaseOrderSuccess(String orderNo) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().upDataOrderSuccess(orderNo);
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
