/*
 * Pages through a user's travel records, ten per page, using the record model and the user id read
 * from the view. getTravelRecord starts again at page 1, and getTravelRecordMore asks for the next
 * page; both share one counter. Both requests use the same listener type, but their results go to
 * separate refresh and load-more view methods. A failed load-more puts the counter back.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.TravelRecordData;
import com.evvinia.tourist.listener.ITravelRecordListener;
import com.evvinia.tourist.model.ITravelRecordModel;
import com.evvinia.tourist.model.TravelRecordModelImpl;
import com.evvinia.tourist.view.ITravelRecorView;

public class TravelRecordPresenter extends BasePresenter<ITravelRecorView> {

    private ITravelRecorView iTravelRecorView;
    private ITravelRecordModel iTravelRecordModel;
    /**
     * Starts at 1, so a load-more before any refresh asks for page 2.
     */
    private int page=1;
    private int row=10;

    public TravelRecordPresenter(ITravelRecorView iTravelRecorView) {
        this.iTravelRecorView = iTravelRecorView;
        iTravelRecordModel=new TravelRecordModelImpl();
    }

    public void getTravelRecord() {
        page=1;
        iTravelRecordModel.getTravelRecordList(getView().getUserId(), page, row, new ITravelRecordListener.TravelRecordListener() {
            @Override
            public void RefreshTravelRecordSuccess(TravelRecordData data) {
                if (isViewAttached()){
                    getView().refreshTravelRecordSuccess(data);
                }
            }

            @Override
            public void RefreshTravelRecordError(String msg) {
                if (isViewAttached()){
                    getView().refreshTravelRecordError(msg);
                }
            }
        });
    }

    public void getTravelRecordMore() {
        page++;
        // Keeps the page this request asked for, so the error callback can compare it with the
        // current counter.
        final int requestedPage=page;
        iTravelRecordModel.getTravelRecordMoreList(getView().getUserId(), page, row, new ITravelRecordListener.TravelRecordListener() {
            @Override
            public void RefreshTravelRecordSuccess(TravelRecordData data) {
                if (isViewAttached()){
                    getView().refreshTravelRecordMoreSuccess(data);
                }
            }

            @Override
            public void RefreshTravelRecordError(String msg) {
                // Steps back only if no refresh or later load-more changed page; e.g. page 2
                // becomes 3, page 3 fails, page returns to 2, and the next call asks for 3 again.
                if (page==requestedPage){
                    page--;
                }
                if (isViewAttached()){
                    getView().refreshTravelRecordMoreError(msg);
                }
            }
        });
    }
}
