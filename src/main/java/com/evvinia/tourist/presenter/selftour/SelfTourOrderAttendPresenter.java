/*
 * Fetches the details of one self-tour order and confirms that it is complete, using the order
 * number the view supplies. Both requests show the view's loading dialog first and hide it in
 * whichever callback runs. Results and error messages go to matching view methods, but only while
 * the view is still attached.
 */
package com.evvinia.tourist.presenter.selftour;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.selftour.SelfTourOrderAttendBean;
import com.evvinia.tourist.listener.selftour.ISelfTourOrderListener;
import com.evvinia.tourist.model.selftour.ISelfTourOrderAttendModel;
import com.evvinia.tourist.model.selftour.SelfTourOrderAttendModelImpl;
import com.evvinia.tourist.view.selftour.ISelfTourOrderAttendView;

/**
 * @Description:自助游-----自助游出行相关接口
 * 请求订单数据的接口:loadOrderData()
 * 请求确认完成的接口:confirmComplete()
 */

public class SelfTourOrderAttendPresenter extends BasePresenter<ISelfTourOrderAttendView> {
    private ISelfTourOrderAttendView mISelfTourOrderAttendView;
    private ISelfTourOrderAttendModel mISelfTourOrderAttendModel;

    public SelfTourOrderAttendPresenter(ISelfTourOrderAttendView mISelfTourOrderAttendView) {
        this.mISelfTourOrderAttendView = mISelfTourOrderAttendView;
        mISelfTourOrderAttendModel = new SelfTourOrderAttendModelImpl();
    }

    /**
     * Shows the dialog before the request, because each callback hides it before handing on the
     * result.
     */
    public void loadOrderData(){
        getView().showProgress(getView().getLoadingDialog());
        // The order number is read from the view when the call is made, so the view must already
        // hold it.
        mISelfTourOrderAttendModel.loadOrderData(getView().getOrderNo(), new ISelfTourOrderListener.OnLoadOrderDataListener() {
            @Override
            public void onLoadOrderDataSuccess(SelfTourOrderAttendBean orderInfoBean) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().loadOrderDataSuccess(orderInfoBean);
                }
            }

            @Override
            public void onLoadOrderDataEroor(String errorMsg) {
                // The hide happens inside the attached check, so a detached view is never touched,
                // even to dismiss its dialog.
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().loadOrderDataError(errorMsg);
                }
            }
        });
    }

    /**
     * Same show, request, hide pattern as loadOrderData. On success the view receives the order
     * number from the response, not the one it sent.
     */
    public void confirmComplete(){
        getView().showProgress(getView().getLoadingDialog());
        mISelfTourOrderAttendModel.confirmComplete(getView().getOrderNo(), new ISelfTourOrderListener.OnConfirmCompleteListener() {
            @Override
            public void onConfirmCompleteSuccess(String orderNo) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().confirmCompleteSuccess(orderNo);
                }
            }

            @Override
            public void onConfirmCompleteError(String errorMsg) {
                // Hides the dialog before reporting the error, so the view is not blocked by a
                // dialog that would stay open.
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().confirmCompleteError(errorMsg);
                }
            }
        });
    }
}
