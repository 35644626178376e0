/*
 * Pages through the current user's drafts, ten rows per request. getDraftsData restarts at page 1
 * and delivers the data with a total count. getDraftsMoreData asks for the next page and hands
 * over only the data. Both methods update the shared page field as their paging cursor, so a
 * refresh resets where load-more continues.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.DraftsData;
import com.evvinia.tourist.listener.IDraftsListener;
import com.evvinia.tourist.model.DraftsModelImpl;
import com.evvinia.tourist.model.IDraftsModel;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IDraftsView;

public class DraftsPresenter extends BasePresenter<IDraftsView> {

     IDraftsModel iDraftsModel;
     IDraftsView iDraftsView;
    public DraftsPresenter(IDraftsView iDraftsView){
        this.iDraftsView = iDraftsView;
        iDraftsModel = new DraftsModelImpl();
    }

    /**
     * Page numbers start at 1. page is the last page requested, and rows is the fixed page size
     * sent with every call.
     */
    int page = 1;
    int rows = 10;


    public void getDraftsData() {

        // Resetting here means the next getDraftsMoreData asks for page 2.
        page = 1;

        iDraftsModel.getDraftsData(UserUtil.getUserIdStr(MyApplication.instance), page,rows,new IDraftsListener.getDraftsListener() {
            @Override
            public void getDraftsSuccess(DraftsData draftsData,int total) {
                if (isViewAttached()) {
                    getView().getDraftsSuccess(draftsData,total);
                }
            }

            @Override
            public void getDraftsError(String msg) {

                if (isViewAttached()) {
                    getView().getDraftsError(msg);
                }
            }
        });
    }
    public void getDraftsMoreData(){

       // The page advances before the request and is rolled back on error, so a failed load is
       // retried next time.
       page++;
       // Captured so the error callback can tell whether a refresh moved the cursor while this
       // request was running.
       final int requestedPage = page;

        iDraftsModel.getDraftsMoreData(UserUtil.getUserIdStr(MyApplication.instance), page,rows,new IDraftsListener.getDraftsListener() {
            @Override
            public void getDraftsSuccess(DraftsData draftsData,int total) {
                if (isViewAttached()) {
                    // The total passed to this callback is not forwarded for load-more results.
                    getView().getDraftsMoreSuccess(draftsData);
                }
            }

            @Override
            public void getDraftsError(String msg) {

                // Undoes only this request's own increment. If page went 1→2→3 and page 3 fails,
                // page drops back to 2. If getDraftsData reset it to 1 in the meantime, page is 1,
                // not 3, and stays untouched.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()) {
                    getView().getDraftsMoreError(msg);
                }
            }
        });
    }


}
