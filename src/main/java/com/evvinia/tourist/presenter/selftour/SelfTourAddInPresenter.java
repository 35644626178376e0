/*
 * Drives joining a self-tour group and confirming its payment. subAddInGroup reads the tour id,
 * per-person fee, name, age and phone from the view, adds the current user id, and passes the
 * created order bean to the view. payIsSeccuss takes an order id and asks the model whether that
 * order was paid. Both show the loading dialog first and hide it in either callback, but only if a
 * view is still attached.
 */
package com.evvinia.tourist.presenter.selftour;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.selftour.SelfTourAddInOrderBean;
import com.evvinia.tourist.listener.selftour.ISelfTourAddInListener;
import com.evvinia.tourist.model.selftour.ISelfTourAddInModel;
import com.evvinia.tourist.model.selftour.SelfTourAddInModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.selftour.ISelfTourAddInView;

public class SelfTourAddInPresenter extends BasePresenter<ISelfTourAddInView> {

    private ISelfTourAddInView mISelfTourAddInView;
    private ISelfTourAddInModel mISelfTourAddInModel;

    public SelfTourAddInPresenter(ISelfTourAddInView iSelfTourAddInView) {
        mISelfTourAddInView = iSelfTourAddInView;
        mISelfTourAddInModel = new SelfTourAddInModelImpl();
    }


    /**
     * getView() is used directly, so a view must be attached when this is called. Its getters are
     * read once, at call time.
     */
    public void subAddInGroup() {
        getView().showProgress(getView().getLoadingDialog());
        mISelfTourAddInModel.subAddInGroup(UserUtil.getUserIdStr(MyApplication.instance), getView().getSfId(),
                getView().getOnManFee(), getView().getName(),
                getView().getAge(), getView().getPhone(),
                new ISelfTourAddInListener.OnSubAddInListener() {
                    @Override
                    public void onSubAddInSuccess(SelfTourAddInOrderBean selfTourAddInOrderBean) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().addInGroupSuccess(selfTourAddInOrderBean);
                        }

                    }

                    @Override
                    public void onSubAddInError(String error) {
                        if (isViewAttached()) {
                            // The error text from the model is passed to the view unchanged.
                            getView().hideProgress();
                            getView().addInGroupError(error);
                        }

                    }
                });
    }

    /**
     * The order id comes from the caller rather than the view. Neither callback carries data, so
     * the view only learns paid or not paid.
     */
    public void payIsSeccuss(String orderId){
        getView().showProgress(getView().getLoadingDialog());
        mISelfTourAddInModel.payIsSeccuss(orderId, new ISelfTourAddInListener.OnPayIsSuccessListener() {
            @Override
            public void onPayIsSuccess() {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().paySuccess();
                }

            }

            @Override
            public void onPayIsError() {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().payError();
                }
            }
        });
    }


}
