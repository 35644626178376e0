/*
 * Drives a scenic spot's home page. It loads the spot's detail for the current user, loads a grid
 * of items in pages of ten, appends further pages, and follows or unfollows the spot. Each request
 * goes to the model with a listener, and the listener passes the data or the error message to the
 * view only while the view is attached. The grid calls share the page counter: getDataGridData
 * resets it to 1 and getDataGridMoreData moves it on, so a load-more normally follows a first
 * load.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.CollectListBean;
import com.evvinia.tourist.bean.ScenicUserDetailBean;
import com.evvinia.tourist.listener.ScenicHomePageListener;
import com.evvinia.tourist.model.IScenicHomePageModel;
import com.evvinia.tourist.model.ScenicHomePageModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IScenicHomePageView;

public class ScenicHomePagePresenter extends BasePresenter<IScenicHomePageView> {
    /**
     * Page size sent with every grid request, fixed at ten.
     */
    private int rows = 10;
    /**
     * Grid page last asked for. It is 0 until the first load, set to 1 by getDataGridData and
     * stepped by getDataGridMoreData.
     */
    private int page;
    private IScenicHomePageView iScenicHomePageView;
    private IScenicHomePageModel iScenicHomePageModel;

    /**
     * Keeps the view in a field and builds the model here. Callbacks reach the view through
     * getView() and isViewAttached() from BasePresenter.
     */
    public ScenicHomePagePresenter(IScenicHomePageView iScenicHomePageView) {
        this.iScenicHomePageView = iScenicHomePageView;
        iScenicHomePageModel = new ScenicHomePageModelImpl();
    }

    public void getScenicUserDetail() {
        String userId = "";
        // Logged-out users send an empty user id and logged-in users send their stored id.
        if (UserUtil.getIsLogin(MyApplication.instance)) {
            userId = UserUtil.getUserIdStr(MyApplication.instance);
        } else {
            userId = "";
        }
        // The scenic id is read from the view when the request is made, not when the reply comes
        // back.
        iScenicHomePageModel.getScenicUserDetail(userId, getView().getScenicId(), new ScenicHomePageListener.OnGetScenicUserDetail() {
            @Override
            public void onGetScenicUserDetailSuccess(ScenicUserDetailBean scenicUserDetailBean) {
                // A reply that arrives after the view is gone is dropped.
                if (isViewAttached()) {
                    getView().getScenicUserDetailSuccess(scenicUserDetailBean);
                }
            }

            @Override
            public void onGetScenicUserDetailError(String msg) {
                if (isViewAttached()) {
                    getView().getScenicUserDetailError(msg);
                }
            }
        });
    }

    public void getDataGridData() {
        // Always restarts from page 1, so a refresh discards any load-more progress.
        page = 1;
        String userId = "";
        if (UserUtil.getIsLogin(MyApplication.instance)) {
            userId = UserUtil.getUserIdStr(MyApplication.instance);
        } else {
            userId = "";
        }
        // The page of 1 and rows of 10 ask for the first ten grid items.
        iScenicHomePageModel.getDataGridData(page,rows,userId,getView().getScenicId(), new ScenicHomePageListener.OnGetDataGridData() {
            @Override
            public void onGetDataGridDataSuccess(CollectListBean collectListBean) {
                if (isViewAttached()) {
                    getView().getDataGridDataSuccess(collectListBean);
                }
            }

            @Override
            public void onGetDataGridDataError(String msg) {
                if (isViewAttached()) {
                    getView().getDataGridDataError(msg);
                }
            }
        });
    }

    /**
     * Advances page before the request and rolls it back on error, so a failed page is asked
     * for again by the next call. Calling this before getDataGridData starts at page 1 from the
     * default of 0.
     */
    public void getDataGridMoreData() {
        page++;
        // Records the page this call asked for, so the error handler can tell whether another call
        // has moved the counter since.
        final int requestedPage = page;
        String userId = "";
        if (UserUtil.getIsLogin(MyApplication.instance)) {
            userId = UserUtil.getUserIdStr(MyApplication.instance);
        } else {
            userId = "";
        }
        iScenicHomePageModel.getDataGridData(page,rows,userId,getView().getScenicId(), new ScenicHomePageListener.OnGetDataGridData() {
            @Override
            public void onGetDataGridDataSuccess(CollectListBean collectListBean) {
                if (isViewAttached()) {
                    getView().getDataGridDataMoreSuccess(collectListBean);
                }
            }

            @Override
            public void onGetDataGridDataError(String msg) {
                // Rolls back only if page still equals the requested one. Example: load-more asks
                // for page 3, a refresh then sets page to 1, and page 3 fails. Page (1) differs
                // from 3, so the refresh's value stays.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()) {
                    getView().getDataGridDataMoreError(msg);
                }
            }
        });
    }

    /**
     * Success and error here report false to the view, while cancelAttention reports true, so the
     * view can tell which action replied.
     */
    public void userAttention() {
        iScenicHomePageModel.userAttention(UserUtil.getUserIdStr(MyApplication.instance), getView().getScenicId(), new ScenicHomePageListener.OnUserAttention() {
            @Override
            public void onUserAttentionSuccess(String msg) {
                if (isViewAttached()) {
                    getView().attentionSuccess(false,msg);
                }
            }

            @Override
            public void onUserAttentionError(String msg) {
                if (isViewAttached()) {
                    getView().attentionError(false,msg);
                }
            }
        });
    }

    public void cancelAttention() {
        // Same flow as userAttention, but through the model's cancel call, and with true passed to
        // the view.
        iScenicHomePageModel.cancelAttention(UserUtil.getUserIdStr(MyApplication.instance), getView().getScenicId(), new ScenicHomePageListener.OnCancelAttention() {
            @Override
            public void onCancelAttentionSuccess(String msg) {
                if (isViewAttached()) {
                    getView().attentionSuccess(true,msg);
                }
            }

            @Override
            public void onCancelAttentionError(String msg) {
                if (isViewAttached()) {
                    getView().attentionError(true,msg);
                }
            }
        });
    }
}
