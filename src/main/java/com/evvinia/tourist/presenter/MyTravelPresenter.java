/*
 * Pages through the signed-in user's travel records ten at a time through a travel model. A
 * refresh restarts at page one and a load-more steps forward. The user id comes from UserUtil with
 * the application instance rather than from the view, so starting a request reads nothing from the
 * view. Results reach the view only while one is attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.MyTravelData;
import com.evvinia.tourist.listener.IMyTravelListener;
import com.evvinia.tourist.model.IMyTravelModel;
import com.evvinia.tourist.model.MyTravelModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IMyTravelView;

public class MyTravelPresenter extends BasePresenter<IMyTravelView> {


    IMyTravelView iMyTravelView;
    IMyTravelModel iMyTravelModel;

    public MyTravelPresenter(IMyTravelView iMyTravelView) {
        this.iMyTravelView = iMyTravelView;
        this.iMyTravelModel = new MyTravelModelImpl();
    }

    /**
     * Page counter shared by both loaders; row is the batch size.
     */
    private int page = 1;
    private int row = 10;

    public void getMyTravelData() {
        page = 1;
        iMyTravelModel.getMyTravelData(UserUtil.getUserIdStr(MyApplication.instance), page, row, new IMyTravelListener.MyTravelListener() {
            @Override
            public void onMyTravelListenerSuccess(MyTravelData myTravelData) {
                if (isViewAttached()) {
                    getView().getMyTravelSuccess(myTravelData);
                }
            }

            @Override
            public void onMyTravelListenerError(String message) {
                if (isViewAttached()) {
                    getView().getMyTravelError(message);
                }
            }
        });
    }

    public void getMyTravelMoreData() {
        // The counter steps forward first so the model gets the next page, and requestedPage
        // records which step this call made.
        page += 1;
        final int requestedPage = page;
        iMyTravelModel.getMyTravelMoreData(UserUtil.getUserIdStr(MyApplication.instance), page, row, new IMyTravelListener.MyTravelListener() {
            @Override
            public void onMyTravelListenerSuccess(MyTravelData myTravelData) {
                if (isViewAttached()) {
                    getView().getMyTravelMoreSuccess(myTravelData);
                }
            }

            @Override
            public void onMyTravelListenerError(String message) {
                // Only this call's step is undone. A failure on page 2 brings page back to 1. If
                // getMyTravelData had already reset page to 1, then 2 != 1 and no decrement
                // happens, so the counter never drops to 0.
                if (page == requestedPage) {
                    page -= 1;
                }
                if (isViewAttached()) {
                    getView().getMyTravelMoreError(message);
                }
            }
        });
    }
}
