/*
 * Fetches the details of one order through a StrokeDetailModelImpl made in the constructor. The
 * order is the one whose number the view returns from getOrderNo() at call time. No progress is
 * shown, and the result or error message reaches the view only while it is attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.LineOrderBean;
import com.evvinia.tourist.listener.IStrokeDetailListener;
import com.evvinia.tourist.model.IStrokeDetailModel;
import com.evvinia.tourist.model.StrokeDetailModelImpl;
import com.evvinia.tourist.view.IStrokeDetailView;

public class StrokeDetailPresenter extends BasePresenter<IStrokeDetailView> {
    private IStrokeDetailView iStrokeDetailView;
    private IStrokeDetailModel iStrokeDetailModel;

    public StrokeDetailPresenter(IStrokeDetailView iStrokeDetailView) {
        this.iStrokeDetailView = iStrokeDetailView;
        this.iStrokeDetailModel = new StrokeDetailModelImpl();
    }

    public void getOrderInfo() {
        iStrokeDetailModel.getOrderInfo(getView().getOrderNo(), new IStrokeDetailListener.OnStrokeOrderInfoListener() {
            @Override
            public void onStrokeOrderInfoSuccess(LineOrderBean lineOrderBean) {
                if (isViewAttached()) {
                    getView().getStrokeOrderInfoSuccess(lineOrderBean);
                }
            }

            @Override
            public void onStrokeOrderInfoError(String msg) {
                if (isViewAttached()) {
                    getView().getStrokeOrderInfoError(msg);
                }
            }

        });
    }
}
