/*
 * Loads travel notes filtered by type, with paged load-more, and a separate hot-people list, all
 * through the notes model, and reports each result to the view. getData sets the page counter to
 * 1. getMoreData increments it and restores it when its page fails, so only these two methods
 * share the counter. getHotPeople does no paging at all. Results and errors reach the view only
 * while isViewAttached() is true.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.HotPeopleData;
import com.evvinia.tourist.bean.TravelNotesData;
import com.evvinia.tourist.listener.ITravelNotesListener;
import com.evvinia.tourist.model.ITravelNotesModel;
import com.evvinia.tourist.model.TravelNotesModelImpl;
import com.evvinia.tourist.view.ITravelNotesView;

import java.util.List;

public class TravelNotesPresenter extends BasePresenter<ITravelNotesView> {

    private ITravelNotesView iTravelNotesView;
    private ITravelNotesModel iTravelNotesModel;
    /**
     * Starts at 0, so getMoreData before getData asks for page 1; rows stays at 10 for every
     * request.
     */
    private int page;
    private int rows = 10;

    public TravelNotesPresenter(ITravelNotesView iTravelNotesView) {
        this.iTravelNotesView = iTravelNotesView;
        iTravelNotesModel = new TravelNotesModelImpl();
    }

    public void getData(int type) {
        page = 1;
        // All three numbers are sent as strings, e.g. page 1, rows 10, type 3 become "1", "10",
        // "3".
        iTravelNotesModel.getData(String.valueOf(page), String.valueOf(rows), String.valueOf(type), new ITravelNotesListener.GetData() {
            @Override
            public void onGetDataSuccess(List<TravelNotesData.RowsBean> rowsBeans, int echo) {
                if (isViewAttached()) {
                    getView().onGetDataSuccess(rowsBeans, echo);
                }
            }

            @Override
            public void onGetDataFaild(String msg) {
                if (isViewAttached()) {
                    getView().onGetDataFaild(msg);
                }
            }
        });
    }

    public void getMoreData(int type) {
        page++;
        // Keeps the page this request asked for, so the failure path can tell whether a later call
        // has moved the counter.
        final int requestedPage = page;
        iTravelNotesModel.loadMore(String.valueOf(page), String.valueOf(rows), String.valueOf(type), new ITravelNotesListener.LoadMore() {
            @Override
            public void onLoadMoreSuccess(List<TravelNotesData.RowsBean> rowsBeans) {
                if (isViewAttached()) {
                    getView().onLoadMoreSuccess(rowsBeans);
                }
            }

            @Override
            public void onLoadMoreFaild(String msg) {
                // Decrements only when page still matches this request; e.g. page 4 fails, the
                // counter returns to 3, and the next load-more asks for 4 again.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()) {
                    getView().onLoadMoreFail(msg);
                }
            }
        });
    }

    /**
     * Takes no arguments and leaves page alone; the list or the message goes to the view's
     * hot-people methods.
     */
    public void getHotPeople() {
        iTravelNotesModel.getHotPeopleData(new ITravelNotesListener.GetHotPeopleDataListener() {
            @Override
            public void onGetHotPeopleDataSuccess(List<HotPeopleData> hotPeopleData) {
                if (isViewAttached()) {
                    getView().onGetHotPeopleDataSuccess(hotPeopleData);
                }
            }

            @Override
            public void onGetHotPeopleDataFaild(String msg) {
                if (isViewAttached()) {
                    getView().onGetHotPeopleDataFaild(msg);
                }
            }
        });
    }
}
