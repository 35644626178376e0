/*
 * Submits a ticket order and looks up the screenings for a chosen price and travel date, using a
 * model built at construction. Both calls read every input from the view at the moment they run.
 * They pass the model's result to the view only while it is attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.ScreenData;
import com.evvinia.tourist.listener.IOrderSubmitListener;
import com.evvinia.tourist.model.IOrderSubmitModel;
import com.evvinia.tourist.model.OrderSubmitModelImpl;
import com.evvinia.tourist.view.IOrderSubmitView;

import java.util.List;

public class OrderSubmitPresenter extends BasePresenter<IOrderSubmitView> {

    private IOrderSubmitView iOrderSubmitView;
    private IOrderSubmitModel iOrderSubmitModel;

    public OrderSubmitPresenter(IOrderSubmitView iOrderSubmitView) {
        this.iOrderSubmitView = iOrderSubmitView;
        iOrderSubmitModel = new OrderSubmitModelImpl();
    }


    /**
     * Reads eleven values from the view in one pass, from getUserId_2 through getTravelerJson, so
     * a value changed after this call is not part of the submitted order.
     */
    public void submitOrder() {
        iOrderSubmitModel.sendOrder(getView().getUserId_2(), getView().getTicketsNum(), getView().getBookMan(),
                getView().getBookMobileType(), getView().getBookMobile(), getView().getPriceId(),
                getView().getTravelDate(), getView().getScreeningId(), getView().getBeginTime(), getView().getEndTime(),
                getView().getTravelerJson(), new IOrderSubmitListener.OrderSummitListener() {
            @Override
            public void onOrderSummitSuccess(String message) {
                if (isViewAttached()) {

                    getView().orderSubmitSuccess(message);
                }
            }

            @Override
            public void onOrderSummitError(String message) {
                if (isViewAttached()) {
                    getView().orderSubmitError(message);
                }
            }
        });
    }

    public void screenInfo() {
        // Without a travel date there is nothing to look up, so the method returns without calling
        // the model. In that case neither screenInfoSuccess nor screenInfoError reaches the view.
        if (getView().getTravelDate() == null) {
            return;
        }
        // getTravelDate() is read again here, after the null check.
        iOrderSubmitModel.getScreenInfo(getView().getPriceId(), getView().getTravelDate(), new IOrderSubmitListener.ScreenInfoListener() {
            @Override
            public void onScreenInfoSuccess(List<ScreenData> screenDatas) {
                if (isViewAttached()) {
                    getView().screenInfoSuccess(screenDatas);
                }
            }

            @Override
            public void onScreenInfoError(String message) {
                if (isViewAttached()) {
                    getView().screenInfoError(message);
                }
            }
        });
    }


}
