/*
 * Serves the user's own self-tour order screen. It loads the order, confirms it complete and
 * checks whether a payment went through. Each request shows the view's loading dialog, and the
 * callback hides it again before passing the result or error to a matching view method. Every
 * callback first checks that the view is still attached. The order and confirm calls read the
 * order number from the view. The payment check takes the order number as an argument instead.
 */
package com.evvinia.tourist.presenter.selftour;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.selftour.SelfTourOrderAttendBean;
import com.evvinia.tourist.listener.selftour.ISelfTourOrderListener;
import com.evvinia.tourist.model.selftour.ISelfTourOrderMineModel;
import com.evvinia.tourist.model.selftour.SelfTourOrderMineModelImpl;
import com.evvinia.tourist.view.selftour.ISelfTourOrderMineView;

/**
 * @Description:自助游-----我的自助游订单
 * 请求订单数据的接口:loadOrderData()
 * 请求确认完成的接口:confirmComplete()
 * 查询支付结果的接口:payIsSeccuss()
 */

public class SelfTourOrderMinePresenter extends BasePresenter<ISelfTourOrderMineView> {
    private ISelfTourOrderMineView mISelfTourOrderMineView;
    private ISelfTourOrderMineModel mISelfTourOrderMineModel;

    public SelfTourOrderMinePresenter(ISelfTourOrderMineView mISelfTourOrderMineView) {
        this.mISelfTourOrderMineView = mISelfTourOrderMineView;
        mISelfTourOrderMineModel = new SelfTourOrderMineModelImpl();
    }

    /**
     * Order details arrive as the same bean type used by the attend screen. Both success and error
     * hide the dialog before reporting.
     */
    public void loadOrderData(){
        getView().showProgress(getView().getLoadingDialog());
        // The view's order number is read at call time, so it has to be set before this runs.
        mISelfTourOrderMineModel.loadOrderData(getView().getOrderNo(), new ISelfTourOrderListener.OnLoadOrderDataListener() {
            @Override
            public void onLoadOrderDataSuccess(SelfTourOrderAttendBean orderInfoBean) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().loadOrderDataSuccess(orderInfoBean);
                }
            }
            @Override
            public void onLoadOrderDataEroor(String errorMsg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().loadOrderDataError(errorMsg);
                }
            }
        });
    }

    /**
     * Marks the order complete. The success callback passes back the order number the model
     * returns.
     */
    public void confirmComplete(){
        getView().showProgress(getView().getLoadingDialog());
        mISelfTourOrderMineModel.confirmComplete(getView().getOrderNo(), new ISelfTourOrderListener.OnConfirmCompleteListener() {
            @Override
            public void onConfirmCompleteSuccess(String orderNo) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().confirmCompleteSuccess(orderNo);
                }
            }
            @Override
            public void onConfirmCompleteError(String errorMsg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().confirmCompleteError(errorMsg);
                }
            }
        });
    }

    /**
     * Takes the order number as a parameter, so it can check an order that differs from the one
     * the view holds, for example one just created by payment.
     */
    public void payIsSeccuss(String orderNo) {
        getView().showProgress(getView().getLoadingDialog());
        // The listener carries no data. The view learns only whether payment succeeded, through
        // paySuccess or payError.
        mISelfTourOrderMineModel.payIsSeccuss(orderNo, new ISelfTourOrderListener.OnPayIsSuccessListener() {
            @Override
            public void onPayIsSuccess() {
                if (isViewAttached()){
                    getView().hideProgress();
                    getView().paySuccess();
                }
            }

            @Override
            public void onPayIsError() {
                // Any failure reported by the model takes this path. The dialog is hidden first so
                // the view can show its error state.
                if (isViewAttached()){
                    getView().hideProgress();
                    getView().payError();
                }
            }
        });
    }
}
