/*
 * Fetches one page of diary templates from the new-built model and returns the rows to the view.
 * The presenter holds no page state, so the caller passes page and rows on each call.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.TempLateData;
import com.evvinia.tourist.listener.ITravelNewBuiltListener;
import com.evvinia.tourist.model.ITravelNewBuiltModel;
import com.evvinia.tourist.model.TravelNewBuiltModelImpl;
import com.evvinia.tourist.view.ITravelNewBuiltView;

import java.util.List;

public class TravelNewBuiltPresenter extends BasePresenter<ITravelNewBuiltView> {

    private ITravelNewBuiltView iTravelNewBuiltView;
    private ITravelNewBuiltModel iTravelNewBuiltModel;

    public TravelNewBuiltPresenter(ITravelNewBuiltView iTravelNewBuiltView) {
        this.iTravelNewBuiltView = iTravelNewBuiltView;
        iTravelNewBuiltModel = new TravelNewBuiltModelImpl();
    }

    /**
     * type is never sent to the model; the callback captures it and hands it back with the rows,
     * so the view receives the same type it asked with. page and rows go out as strings, e.g. 2
     * and 10 become "2" and "10".
     */
    public void getData(int page, int rows, int type) {
        iTravelNewBuiltModel.getData(String.valueOf(page), String.valueOf(rows), new ITravelNewBuiltListener.GetData() {
            @Override
            public void onGetDataSuccess(List<TempLateData.RowsBean> rowsBeans, int echo) {
                if (isViewAttached()) {
                    getView().onGetDataSuccess(rowsBeans, echo, type);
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
}
