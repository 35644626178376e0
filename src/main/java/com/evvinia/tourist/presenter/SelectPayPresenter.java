/*
 * Starts payment for the order number the view supplies, using the chosen pay type, and reports
 * the model's success or error message back to the view.
 */
package com.evvinia.tourist.presenter;

import android.app.Activity;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.ISelectPayListener;
import com.evvinia.tourist.model.ISelectPayModel;
import com.evvinia.tourist.model.SelectPayModelImpl;
import com.evvinia.tourist.view.ISelectPayView;

public class SelectPayPresenter extends BasePresenter<ISelectPayView> {
    ISelectPayView iSelectPayView;
    ISelectPayModel iSelectPayModel;
    public SelectPayPresenter(ISelectPayView iSelectPayView) {
        this.iSelectPayView = iSelectPayView;
        iSelectPayModel = new SelectPayModelImpl();
    }

    public void payOrder(int paytype) {
        // The view given to the constructor is cast to Activity, so it must be one, or the cast
        // throws ClassCastException here.
        iSelectPayModel.payOrder(getView().getOrderNum(), (Activity) iSelectPayView, paytype, new ISelectPayListener.PayOrderListener() {
            @Override
            public void onPaySuccess(String msg) {
                getView().paySuccess(msg);
            }

            @Override
            public void onPayError(String msg) {
                getView().payError(msg);
            }
        });
    }
}
