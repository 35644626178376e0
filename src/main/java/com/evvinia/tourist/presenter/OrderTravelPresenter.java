/*
 * Pages through the user's travel orders for the view's order status, ten per request, through a
 * travel-order model. Each batch arrives with a count and is passed on only while the view is
 * attached. getData resets the shared page counter to one, and getMoreData advances it before
 * asking for the next page.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.OrderData;
import com.evvinia.tourist.listener.IOrderTravelListener;
import com.evvinia.tourist.model.IOrderTravelModel;
import com.evvinia.tourist.model.OrderTravelModelImpl;
import com.evvinia.tourist.view.IOrderTravelView;

import java.util.List;

public class OrderTravelPresenter extends BasePresenter<IOrderTravelView> {


    IOrderTravelView iOrderTravelView;
    IOrderTravelModel iOrderTravelModel;

    public OrderTravelPresenter(IOrderTravelView iOrderTravelView) {
        this.iOrderTravelView = iOrderTravelView;
        iOrderTravelModel = new OrderTravelModelImpl();
    }

    /**
     * Shared page counter; pagesize is the batch size for every request.
     */
    int page = 1;
    int pagesize = 10;

    public void getData() {
        page = 1;
        iOrderTravelModel.getDataInfo(getView().getUserId_2(), getView().getOrderStatus(), page, pagesize, new IOrderTravelListener.OrderTravelListener() {
            @Override
            public void onOrderTravelSuccess(List<OrderData> orderDatas, int count) {
                if (isViewAttached()) {
                    getView().getDataSuccess(orderDatas, count);
                }
            }

            @Override
            public void onOrderTravelError(String message) {
                if (isViewAttached()) {
                    getView().getDataError(message);
                }
            }
        });
    }

    public void getMoreData() {
        // The counter is advanced before the request, and requestedPage holds this call's page so
        // the error path can tell whether anything changed it since.
        page += 1;
        final int requestedPage = page;
        iOrderTravelModel.getDataMoreInfo(getView().getUserId_2(), getView().getOrderStatus(), page, pagesize, new IOrderTravelListener.OrderTravelMoreListener() {
            @Override
            public void onOrderTravelMoreSuccess(List<OrderData> orderDatas, int count) {
                if (isViewAttached()) {
                    getView().getMoreDataSuccess(orderDatas, count);
                }
            }

            @Override
            public void onOrderTravelMoreError(String message) {
                // Rolls back only if page still equals this call's value. A failed page 4 returns
                // page to 3 and the next load-more retries 4. If getData reset page to 1
                // meanwhile, 4 != 1 and the counter stays at 1.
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
