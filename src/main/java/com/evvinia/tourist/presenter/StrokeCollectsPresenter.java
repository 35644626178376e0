/*
 * Loads the signed-in user's collected lines page by page, ten rows at a time, using the user id
 * from UserUtil and the application instance. page is shared state. getCollectData resets it to 1
 * and reports through the refresh callbacks. getCollectMoreData advances it and reports through
 * the more-data callbacks. Both show the loading dialog and hide it in the callback while the view
 * is attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.LineCollectBean;
import com.evvinia.tourist.listener.IStrokeCollectsListener;
import com.evvinia.tourist.model.IStrokeCollectsModel;
import com.evvinia.tourist.model.StrokeCollectsModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IStrokeCollectsView;

public class StrokeCollectsPresenter extends BasePresenter<IStrokeCollectsView> {
    private IStrokeCollectsView iStrokeCollectsView;
    private IStrokeCollectsModel iStrokeCollectsModel;

    public StrokeCollectsPresenter(IStrokeCollectsView iStrokeCollectsView) {
        this.iStrokeCollectsView = iStrokeCollectsView;
        iStrokeCollectsModel = new StrokeCollectsModelImpl();
    }

    /**
     * Current page number, starting at 1 and changed only by the two load methods.
     */
    int page = 1;
    /**
     * Page size sent with every request; this class never changes it.
     */
    int rows = 10;

    public void getCollectData() {
        // Resetting here means the next getCollectMoreData asks for page 2, whatever was loaded
        // before the refresh.
        page = 1;
        getView().showProgress(getView().getLoadingDialog());
        iStrokeCollectsModel.getCollectData(UserUtil.getUserIdStr(MyApplication.instance), page, rows, new IStrokeCollectsListener.OnGetCollectDataListener() {
            @Override
            public void onGetCollectDataSuccess(LineCollectBean lineCollectBean) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().getCollectDataSuccess(lineCollectBean);
                }
            }

            @Override
            public void onGetCollectDataError(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().getCollectDataError(msg);
                }
            }
        });

    }

    public void getCollectMoreData() {
        // Increments before the request. After a refresh the first call asks for page 2, which
        // with rows 10 means items 11 to 20. The new value is kept on success and rolled back on
        // failure.
        page++;
        final int requestedPage = page;
        getView().showProgress(getView().getLoadingDialog());
        iStrokeCollectsModel.getCollectData(UserUtil.getUserIdStr(MyApplication.instance), page, rows, new IStrokeCollectsListener.OnGetCollectDataListener() {
            @Override
            public void onGetCollectDataSuccess(LineCollectBean lineCollectBean) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().getCollectMoreDataSuccess(lineCollectBean);
                }
            }

            @Override
            public void onGetCollectDataError(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().getCollectMoreDataError(msg);
                }
                // The rollback runs even when the view is detached. It is skipped if page has
                // moved since the request. For example, if a refresh resets it to 1 while page 3
                // is loading, the failure leaves it at 1 instead of dropping it to 0.
                if (page == requestedPage) {
                    page--;
                }
            }
        });

    }
}
