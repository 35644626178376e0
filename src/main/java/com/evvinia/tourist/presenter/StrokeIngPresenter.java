/*
 * Loads the user's ongoing and finished trip lists, ten rows per page, through one
 * StrokeIngModelImpl. Both lists share one page counter and the same view callbacks:
 * getStrokeListSuccess for a first page and getStrokeMoreListSuccess for later ones. So the view
 * has to track which list it asked for. Refresh methods reset page to 1; load-more methods advance
 * it and roll it back on failure. Every method shows the loading dialog and hides it in the
 * callback while the view is attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.StrokeListBean;
import com.evvinia.tourist.listener.IStrokeIngListener;
import com.evvinia.tourist.model.IStrokeIngModel;
import com.evvinia.tourist.model.StrokeIngModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IStrokeIngView;

public class StrokeIngPresenter extends BasePresenter<IStrokeIngView> {
    private IStrokeIngView iStrokeIngView;
    private IStrokeIngModel iStrokeIngModel;

    public StrokeIngPresenter(IStrokeIngView iStrokeIngView) {
        this.iStrokeIngView = iStrokeIngView;
        iStrokeIngModel = new StrokeIngModelImpl();
    }

    /**
     * Shared by both lists. Calling getStrokeIngMoreList twice and then getStrokeEdMoreList
     * requests finished trips at page 4, unless getStrokeEdList resets the counter first.
     */
    int page = 1;
    int rows = 10;

    public void getStrokeIngList() {
        page = 1;
        getView().showProgress(getView().getLoadingDialog());
        iStrokeIngModel.getStrokeIngList(UserUtil.getUserIdStr(MyApplication.instance), page, rows, new IStrokeIngListener.OnGetStrokeListListener() {
            @Override
            public void OnGetStrokeListSuccess(StrokeListBean lineOrderListBean) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().getStrokeListSuccess(lineOrderListBean);
                }
            }

            @Override
            public void OnGetStrokeListError(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().getStrokeListError(msg);
                }
            }
        });
    }

    public void getStrokeIngMoreList() {
        // Increments before the request, so each call asks for the next 10 rows. Page 3 covers
        // items 21 to 30. The counter is set back when the request fails.
        page++;
        final int requestedPage = page;
        getView().showProgress(getView().getLoadingDialog());
        iStrokeIngModel.getStrokeIngList(UserUtil.getUserIdStr(MyApplication.instance), page, rows, new IStrokeIngListener.OnGetStrokeListListener() {
            @Override
            public void OnGetStrokeListSuccess(StrokeListBean lineOrderListBean) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().getStrokeMoreListSuccess(lineOrderListBean);
                }
            }

            @Override
            public void OnGetStrokeListError(String msg) {
                // The rollback runs before the attachment check, so it happens even after the view
                // is gone. It applies only when no refresh or other load-more has changed page
                // since this request began.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().getStrokeMoreListError(msg);
                }
            }
        });
    }

    /**
     * Same flow as getStrokeIngList, but asks the model for finished trips; results arrive on the
     * same view methods.
     */
    public void getStrokeEdList() {
        page = 1;
        getView().showProgress(getView().getLoadingDialog());
        iStrokeIngModel.getStrokeEdList(UserUtil.getUserIdStr(MyApplication.instance), page, rows, new IStrokeIngListener.OnGetStrokeListListener() {
            @Override
            public void OnGetStrokeListSuccess(StrokeListBean lineOrderListBean) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().getStrokeListSuccess(lineOrderListBean);
                }
            }

            @Override
            public void OnGetStrokeListError(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().getStrokeListError(msg);
                }
            }
        });
    }

    public void getStrokeEdMoreList() {
        // Increments before the request, so the first call after getStrokeEdList asks for page 2,
        // items 11 to 20.
        page++;
        final int requestedPage = page;
        getView().showProgress(getView().getLoadingDialog());
        iStrokeIngModel.getStrokeEdList(UserUtil.getUserIdStr(MyApplication.instance), page, rows, new IStrokeIngListener.OnGetStrokeListListener() {
            @Override
            public void OnGetStrokeListSuccess(StrokeListBean lineOrderListBean) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().getStrokeMoreListSuccess(lineOrderListBean);
                }
            }

            @Override
            public void OnGetStrokeListError(String msg) {
                // Same guarded rollback as the ongoing list: a failure for page 2 returns page to
                // 1, unless a refresh has already done so.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().getStrokeMoreListError(msg);
                }
            }
        });
    }
}
