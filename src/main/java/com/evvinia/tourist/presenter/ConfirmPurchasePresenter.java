/*
 * Loads data for a purchase confirmation screen through a ConfirmPurchaseModelImpl: the order
 * details for the view's order number, and the ticket details for a given id. Neither call shows
 * or hides a loading dialog. Each listener just forwards the bean or error text to the view while
 * it is attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.listener.IConfirmPurchaseListener;
import com.evvinia.tourist.model.ConfirmPurchaseModelImpl;
import com.evvinia.tourist.model.IConfirmPurchaseModel;
import com.evvinia.tourist.view.IConfirmPurchaseView;

public class ConfirmPurchasePresenter extends BasePresenter<IConfirmPurchaseView> {
    private IConfirmPurchaseView iConfirmPurchaseView;
    private IConfirmPurchaseModel iConfirmPurchaseModel;
    public ConfirmPurchasePresenter(IConfirmPurchaseView iConfirmPurchaseView){
        this.iConfirmPurchaseView=iConfirmPurchaseView;
        iConfirmPurchaseModel=new ConfirmPurchaseModelImpl();
    }
    public void orderInfo(){
        // Order details come from the model's payOrder method, using the order number read from
        // the view when this runs.
        iConfirmPurchaseModel.payOrder(getView().getOrderNum(), new IConfirmPurchaseListener.OrderInfoListener() {
            @Override
            public void onOrderInfoSuccess(OrderDetailData orderInfo) {
                if (isViewAttached()) {
                    getView().getOrderInfoSuccess(orderInfo);
                }
            }

            @Override
            public void onOrderInfoError(String msg) {
                if (isViewAttached()) {
                    getView().getOrderInfoError(msg);
                }
            }
        });
    }

    public void getTicketInfo(int id){
        // The id is passed straight to the model. Results and errors reach the view only while it
        // is attached; otherwise they are discarded.
        iConfirmPurchaseModel.ticketInfo(id, new IConfirmPurchaseListener.ticketInfoListener() {
            @Override
            public void onTicketInfoSuccess(TicketsBean ticketsBean) {
                if (isViewAttached()) {
                    getView().getTicketInfoSuccess(ticketsBean);
                }
            }

            @Override
            public void onticketInfoError(String msg) {
                if (isViewAttached()) {
                    getView().getTicketInfoError(msg);
                }
            }
        });

    }
}
