/*
 * Fetches an order's details by the view's order number and, separately, one ticket's details by
 * price id, using a model built at construction. The two requests share no state and can be issued
 * in either order. Each result or error message reaches the view only while it is attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.listener.IOrderDetailListener;
import com.evvinia.tourist.model.IOrderDetailModel;
import com.evvinia.tourist.model.OrderDetailModelImpl;
import com.evvinia.tourist.view.IOrderDetailView;

public class OrderDetailPresenter extends BasePresenter<IOrderDetailView> {

    IOrderDetailView iOrderDetailView;
    IOrderDetailModel iOrderDetailModel;

    public OrderDetailPresenter(IOrderDetailView iOrderDetailView) {
        this.iOrderDetailView = iOrderDetailView;
        iOrderDetailModel = new OrderDetailModelImpl();
    }

    /**
     * The order number is read from the view at the moment the request starts.
     */
    public void getOrderDetail() {
        iOrderDetailModel.orderDetailInfo(getView().getOrderNumber(), new IOrderDetailListener.OrderDetailListener() {
            @Override
            public void onOrderDetailSuccess(OrderDetailData orderDetailData) {
                if (isViewAttached()) {
                    getView().getOrderDetailSuccess(orderDetailData);
                }
            }

            @Override
            public void onOrderDetailError(String message) {
                if (isViewAttached()) {
                    getView().getOrderDetailError(message);
                }
            }
        });
    }


    /**
     * priceId comes from the caller, not the view, and is passed to the model unchanged.
     */
    public void getTicketInfo(int priceId) {
        iOrderDetailModel.ticketDetailInfo(priceId, new IOrderDetailListener.TicketDetailListener() {
            @Override
            public void onTicketDetailSuccess(TicketsBean ticketsBean) {
                if (isViewAttached()) {
                    getView().getTicketDetailSuccess(ticketsBean);
                }
            }

            @Override
            public void onTicketDetailError(String message) {
                if (isViewAttached()) {
                    getView().getTicketDetailError(message);
                }
            }
        });
    }
}
