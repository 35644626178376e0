/*
 * Loads the self-tour list a page at a time and asks for two facts about the current user: how
 * many self-tours they have released and whether they are a guide. Each list request reads the
 * search text, the start and end places and the start and end dates from the attached view at call
 * time, then sends the model's result back to the view. The page counter is shared by loadData and
 * loadMoreData. loadData must run first so paging starts from page 1, and each later loadMoreData
 * asks for the next page. Every callback checks that the view is still attached before touching
 * it.
 */
package com.evvinia.tourist.presenter.selftour;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.selftour.SelfTourListBean;
import com.evvinia.tourist.listener.selftour.ISelfTourMainListener;
import com.evvinia.tourist.model.selftour.ISelfTourMainModel;
import com.evvinia.tourist.model.selftour.SelfTourMainModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.selftour.ISelfTourMainView;

/**
 * @Description:自助游-----自助游列表
 * 请求首页接口:loadData()
 * 请求次页接口:loadMoreData()
 */

public class SelfTourMainPresenter extends BasePresenter<ISelfTourMainView> {
    private ISelfTourMainView mISelfTourMainView;
    private ISelfTourMainModel mISelfTourMainModel;

    public SelfTourMainPresenter(ISelfTourMainView mISelfTourMainView) {
        this.mISelfTourMainView = mISelfTourMainView;
        mISelfTourMainModel = new SelfTourMainModelImpl();
    }

    /**
     * One-based page number sent with each request. loadData resets it to 1, loadMoreData adds
     * one, and a failed loadMoreData can take it back.
     */
    int page = 1;
    /**
     * Page size sent with every list request, so page 3 asks for rows 21 to 30.
     */
    int rows = 10;

    /**
     * Starts the list again from page 1, so results go to loadDataSuccess and not to the append
     * path used by loadMoreData.
     */
    public void loadData(){
        page = 1;

        // The filters are read from the view on every call, so changing a filter and calling
        // loadData again searches with the new values.
        mISelfTourMainModel.loadData(page, rows, getView().getSearch(), getView().getStartAddress(), getView().getEndAddress(), getView().getStartDate(), getView().getEndDate(), new ISelfTourMainListener.OnLoadDataListener() {
            @Override
            public void onLoadDataSuccess(SelfTourListBean selfTour) {
                // The response can arrive after the screen is gone, so the view is only called
                // while it is still attached.
                if (isViewAttached()) {
                    getView().loadDataSuccess(selfTour);
                }
            }

            @Override
            public void onLoadDataError(String errorMsg) {
                if (isViewAttached()) {
                    getView().loadDataError(errorMsg);
                }
            }
        });
    }

    /**
     * Asks for the page after the last one requested and reports it through the more-data
     * callbacks, so the view can append rather than replace.
     */
    public void loadMoreData(){
        page ++;
        // Records which page this call asked for, so the error callback can tell whether another
        // call has moved the counter since.
        final int requestedPage = page;

        mISelfTourMainModel.loadData(page, rows, getView().getSearch(), getView().getStartAddress(), getView().getEndAddress(), getView().getStartDate(), getView().getEndDate(), new ISelfTourMainListener.OnLoadDataListener() {
            @Override
            public void onLoadDataSuccess(SelfTourListBean selfTour) {
                if (isViewAttached()) {
                    getView().loadDataMoreSuccess(selfTour);
                }
            }

            @Override
            public void onLoadDataError(String errorMsg) {
                // Steps the counter back only if nothing else changed it. Example: page 2 is asked
                // for and fails with page still 2, so page goes back to 1 and the next
                // loadMoreData asks for page 2 again. If loadData reset page to 1 before the
                // failure came back, 1 is not 2 and the counter is left alone.
                if (page == requestedPage) {
                    page --;
                }
                if (isViewAttached()) {
                    getView().loadDataMoreError(errorMsg);
                }
            }
        });
    }

    public void getUserSelfTourSize(){
        // The user id comes from the application-wide instance, not from the view, so this call
        // needs no view input to start.
        mISelfTourMainModel.getUserSelfTourSize(UserUtil.getUserIdStr(MyApplication.instance), new ISelfTourMainListener.OnGetUserSelfTourSizeListener() {
            @Override
            public void onGetUserSelfTourSizeSuccess(String releaseNum) {
                if (isViewAttached()) {
                    getView().getUserSelfTourSizeSuccess(releaseNum);
                }
            }
            @Override
            public void onGetUserSelfTourSizeError(String message) {
                if (isViewAttached()) {
                    getView().getUserSelfTourSizeError(message);
                }
            }
        });
    }

    public void getUserIsGuide() {
        // Sends the stored access token. The listener has one callback that carries only a
        // boolean, so success and failure cannot be told apart here.
        mISelfTourMainModel.getUserIsGuide(UserUtil.getAccessToken(MyApplication.instance), new ISelfTourMainListener.OnGetUserIsGuideListener() {
            @Override
            public void onGetUserIsGuideOver(boolean isGuide) {
                if (isViewAttached()) {
                    getView().onGetUserIsGuideOver(isGuide);
                }
            }
        });
    }
}
