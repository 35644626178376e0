/*
 * Pages through a follow list, ten rows per request, through a FollowModelImpl, using the user id
 * the view supplies. getFollowList restarts at page 1 and getFollowMoreList asks for the next
 * page. Both use the same model call and differ only in which view callbacks receive the results.
 * They share the page field, so a refresh resets the cursor that later load-more calls use.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.FollowListBean;
import com.evvinia.tourist.listener.IFollowListener;
import com.evvinia.tourist.model.FollowModelImpl;
import com.evvinia.tourist.model.IFollowModel;
import com.evvinia.tourist.view.IFollowView;

public class FollowPresenter extends BasePresenter<IFollowView> {
    IFollowView iFollowView;
    IFollowModel iFollowModel;
    public FollowPresenter(IFollowView iFollowView){
        this.iFollowView = iFollowView;
        iFollowModel = new FollowModelImpl();
    }
    int page = 1;
    int rows = 10;

    public void getFollowList() {

        page = 1;
        // The user id comes from the view rather than from UserUtil, so the view decides whose
        // list is loaded.
        iFollowModel.getFollowList(getView().getUserId(), page, rows, new IFollowListener.getFollowListListener() {
            @Override
            public void onGetFollowSuccess(FollowListBean followListBean) {
                if (isViewAttached()){
                    getView().getFollowListSuccess(followListBean);
                }
            }

            @Override
            public void onGetFollowError(String msg) {
                if (isViewAttached()){
                    getView().getFollowListError(msg);
                }
            }
        });
    }

    public void getFollowMoreList() {

        // The page counter is raised before the request and lowered again if it fails.
        page = page + 1;
        // Records the page this request asks for, which the error callback checks again.
        final int requestedPage = page;

        iFollowModel.getFollowList(getView().getUserId(), page, rows, new IFollowListener.getFollowListListener() {
            @Override
            public void onGetFollowSuccess(FollowListBean followListBean) {
                if (isViewAttached()){
                    getView().getFollowMoreListSuccess(followListBean);
                }
            }

            @Override
            public void onGetFollowError(String msg) {
                // If a refresh set page back to 1 while this request ran, page no longer equals
                // requestedPage and is left alone. Otherwise, for example when page 4 fails, page
                // returns to 3.
                if (page == requestedPage){
                    page = page - 1;
                }
                if (isViewAttached()){
                    getView().getFollowMoreListError(msg);
                }
            }
        });
    }

}
