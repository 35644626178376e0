/*
 * Lists the user's orders for the status the view reports, ten per page, through an evaluate
 * model; each batch reaches the view together with a count. getData restarts at page one and
 * getMoreData steps to the next page, and both share one counter. The user id and status are read
 * from the view as each request starts.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.OrderData;
import com.evvinia.tourist.listener.IOrderEvaluateListener;
import com.evvinia.tourist.model.IOrderEvaluateModel;
import com.evvinia.tourist.model.OrderEvaluateModelImpl;
import com.evvinia.tourist.view.IOrderEvaluateView;

import java.util.List;

public class OrderEvaluatePresenter extends BasePresenter<IOrderEvaluateView> {


    IOrderEvaluateView iOrderEvaluateView;
    IOrderEvaluateModel iOrderEvaluateModel;

    public OrderEvaluatePresenter(IOrderEvaluateView iOrderEvaluateView) {
        this.iOrderEvaluateView = iOrderEvaluateView;
        iOrderEvaluateModel = new OrderEvaluateModelImpl();
    }

    /**
     * Current page shared by both loaders; pagesize is sent as the batch size.
     */
    int page = 1;
    int pagesize = 10;

    public void getData() {
        page = 1;
        iOrderEvaluateModel.getDataInfo(getView().getUserId_2(), getView().getOrderStatus(), page, pagesize, new IOrderEvaluateListener.OrderEvaluateListener() {
            @Override
            public void onOrderEvaluateSuccess(List<OrderData> orderDatas, int count) {
                if (isViewAttached()) {
                    getView().getDataSuccess(orderDatas, count);
                }
            }

            @Override
            public void onOrderEvaluateError(String message) {
                if (isViewAttached()) {
                    getView().getDataError(message);
                }
            }
        });
    }

    public void getMoreData() {
        // The counter is incremented before the request so the model gets the next page, and
        // requestedPage records this call's value.
        page += 1;
        final int requestedPage = page;
        iOrderEvaluateModel.getDataMoreInfo(getView().getUserId_2(), getView().getOrderStatus(), page, pagesize, new IOrderEvaluateListener.OrderEvaluateMoreListener() {
            @Override
            public void onOrderEvaluateMoreSuccess(List<OrderData> orderDatas, int count) {
                if (isViewAttached()) {
                    getView().getMoreDataSuccess(orderDatas, count);
                }
            }

            @Override
            public void onOrderEvaluateMoreError(String message) {
                // Rolls back only this call's step. If page 3 fails, page returns to 2 and the
                // next getMoreData asks for 3 again. If getData reset page to 1 in between, 3 != 1
                // and nothing changes.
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
