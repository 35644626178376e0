/*
 * Pages through the user's order history for the view's order status, ten per request, through a
 * history model. Each batch and its count go to the view only while it is attached. getData and
 * getMoreData share one page counter: the first resets it to one, the second moves it forward.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.OrderData;
import com.evvinia.tourist.listener.IOrderHistoryListener;
import com.evvinia.tourist.model.IOrderHistoryModel;
import com.evvinia.tourist.model.OrderHistoryModelImpl;
import com.evvinia.tourist.view.IOrderHistoryView;

import java.util.List;

public class OrderHistoryPresenter extends BasePresenter<IOrderHistoryView> {


    IOrderHistoryView iOrderHistoryView;
    IOrderHistoryModel iOrderHistoryModel;

    public OrderHistoryPresenter(IOrderHistoryView iOrderHistoryView) {
        this.iOrderHistoryView = iOrderHistoryView;
        iOrderHistoryModel = new OrderHistoryModelImpl();
    }

    /**
     * Page counter shared by both loaders; pagesize is the batch size sent every time.
     */
    int page = 1;
    int pagesize = 10;

    public void getData() {
        page = 1;
        iOrderHistoryModel.getDataInfo(getView().getUserId_2(), getView().getOrderStatus(), page, pagesize, new IOrderHistoryListener.OrderHistoryListener() {
            @Override
            public void onOrderHistorySuccess(List<OrderData> orderDatas, int count) {
                if (isViewAttached()) {
                    getView().getDataSuccess(orderDatas, count);
                }
            }

            @Override
            public void onOrderHistoryError(String message) {
                if (isViewAttached()) {
                    getView().getDataError(message);
                }
            }
        });
    }

    public void getMoreData() {
        // The counter moves forward before the request, so the first getMoreData after getData
        // asks for page 2; requestedPage keeps that value for the error path.
        page += 1;
        final int requestedPage = page;
        iOrderHistoryModel.getDataMoreInfo(getView().getUserId_2(), getView().getOrderStatus(), page, pagesize, new IOrderHistoryListener.OrderHistoryMoreListener() {
            @Override
            public void onOrderHistoryMoreSuccess(List<OrderData> orderDatas, int count) {
                if (isViewAttached()) {
                    getView().getMoreDataSuccess(orderDatas, count);
                }
            }

            @Override
            public void onOrderHistoryMoreError(String message) {
                // Undoes only this call's increment. A failed page 2 returns page to 1, so the
                // next load-more retries page 2. If a refresh already set page to 1, then 2 != 1
                // and the counter is left alone rather than falling to 0.
                if (page == requestedPage) {
                    page -= 1;
                }
                if (isViewAttached()) {
                    getView().getMoreDataError(message);
                }
            }
        });
    }
}
