/*
 * Backs the refund screen with three independent requests to a RefundModelImpl: order detail, a
 * single ticket's detail, and the refund itself. Order number and refund type are read from the
 * view at call time, while the ticket id comes in as an argument. Each listener forwards its
 * result or error message to the view only while it is attached. None of the methods show a
 * progress dialog, and the code imposes no order between them.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.listener.IRefundListener;
import com.evvinia.tourist.model.IRefundModel;
import com.evvinia.tourist.model.RefundModelImpl;
import com.evvinia.tourist.view.IRefundView;

public class RefundPresenter extends BasePresenter<IRefundView> {

    IRefundView iRefundView ;
    IRefundModel iRefundModel ;

    public RefundPresenter(IRefundView iRefundView){

        this.iRefundView = iRefundView ;

        iRefundModel = new RefundModelImpl() ;
    }

    public void getOrderDetail(){

        iRefundModel.orderDetailInfo(getView().getOrderNumber(), new IRefundListener.OrderDetailListener() {
            @Override
            public void onOrderDetailSuccess(OrderDetailData orderDetail) {
                if(isViewAttached()){
                    getView().getOrderDetailSuccess(orderDetail);
                }
            }

            @Override
            public void onOrderDetailError(String message) {
                if(isViewAttached()){
                    getView().getOrderDetailError(message);
                }
            }
        });
    }

    public void getTicketInfo(int ticketId){

        // The ticketId is passed straight to the model, and the returned TicketsBean goes to
        // getTicketDetailSuccess.
        iRefundModel.ticketDetailInfo(ticketId, new IRefundListener.TicketDetailListener() {
            @Override
            public void onTicketDetailSuccess(TicketsBean ticketData) {
                if(isViewAttached()){
                    getView().getTicketDetailSuccess(ticketData);
                }
            }

            @Override
            public void onTicketDetailError(String message) {
                if(isViewAttached()){
                    getView().getTicketDetailError(message);
                }
            }
        });
    }

    public void refund(){

        // Sends the view's current order number and type; nothing from an earlier getOrderDetail
        // result is reused.
        iRefundModel.refundMoney(getView().getOrderNumber(), getView().getType(), new IRefundListener.RefundListener() {
            @Override
            public void onRefundSuccess(String message) {
                if(isViewAttached()){
                    getView().refundMoneySuccess(message);
                }
            }

            @Override
            public void onRefundError(String message) {
                if(isViewAttached()){
                    getView().refundMoneyError(message);
                }
            }
        });
    }
}
