/*
 * Loads a scenery's ticket list in pages of ten through the ticket model and passes the results to
 * the view. getAllTicketData starts again at page 1 and also passes on the total count.
 * getAllTicketMoreData moves the shared page counter forward before asking for the next page, and
 * moves it back if that request fails. The scenery id is read from the view when each request is
 * sent, and each callback reaches the view only while isViewAttached() is true.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.listener.ITicketAllInfoListener;
import com.evvinia.tourist.model.ITicketAllInfoModel;
import com.evvinia.tourist.model.TicketAllInfoModelImpl;
import com.evvinia.tourist.view.ITicketAllInfoView;

import java.util.List;

public class TicketAllInfoPresenter extends BasePresenter<ITicketAllInfoView> {
    ITicketAllInfoView iTicketAllInfoView;
    ITicketAllInfoModel iTicketAllInfoModel;
    /**
     * Starts at 1, so calling getAllTicketMoreData before any refresh asks for page 2; every call
     * sends rows as 10.
     */
    private int page = 1;
    private int rows = 10;

    public TicketAllInfoPresenter(ITicketAllInfoView iTicketAllInfoView){
        this.iTicketAllInfoView=iTicketAllInfoView;
        iTicketAllInfoModel=new TicketAllInfoModelImpl();
    }

    public void getAllTicketData() {
        page=1;
        iTicketAllInfoModel.getData(getView().getSceneryId(), page, rows, new ITicketAllInfoListener.ITicketDataListener() {
            @Override
            public void onGetDataSuccess(List<TicketsBean> ticketsBeans, int total) {
                if (isViewAttached()) {
                    getView().getDataSuccess(ticketsBeans, total);
                }
            }

            @Override
            public void onGetDataError(String msg) {
                if (isViewAttached()) {
                    getView().getDataError(msg);
                }
            }
        });
    }

    public void getAllTicketMoreData() {
        // 页面加一
        page++;
        // Keeps the page this request asked for, so the error path can tell whether a later call
        // has changed the counter since.
        final int requestedPage = page;
        iTicketAllInfoModel.getMoreData(getView().getSceneryId(), page, rows, new ITicketAllInfoListener.ITicketMoreDataListener() {
            @Override
            public void onGetMoreDataSuccess(List<TicketsBean> ticketsBeans) {
                if (isViewAttached()) {
                    getView().getMoreDataSuccess(ticketsBeans);
                }
            }

            @Override
            public void onGetMoreDataError(String msg) {
                // Only undo the increment when no later refresh or load-more has moved page; e.g.
                // page 3 becomes 4, the request for 4 fails, page goes back to 3, and the next
                // load-more asks for 4 again.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()) {
                    getView().getMoreDataError(msg);
                }
            }
        });
    }
}
