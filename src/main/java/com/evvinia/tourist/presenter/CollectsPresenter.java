/*
 * Loads the user's saved collections in pages of 8 and toggles a single collection entry.
 * getCollectsData restarts at page 1 and hands the list to the view, and getCollectsMoreData
 * advances the shared page counter and delivers the next page. likeCollects forwards the model's
 * answer to a listener supplied by the caller instead of to the view. None of these calls shows a
 * progress dialog.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.CollectListBean;
import com.evvinia.tourist.listener.ICollectsListener;
import com.evvinia.tourist.model.CollectsModelImpl;
import com.evvinia.tourist.model.ICollectsModel;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.ICollectsView;

public class CollectsPresenter extends BasePresenter<ICollectsView> {
    ICollectsView iCollectsView;
    ICollectsModel iCollectsModel;

    //分页/
    int page = 1;
    //个数
    int rows = 8;

    public CollectsPresenter(ICollectsView iCollectsView) {
        this.iCollectsView = iCollectsView;
        iCollectsModel = new CollectsModelImpl();
    }

    public void getCollectsData() {
        page = 1;
        // The user id comes from the view; the same model method serves both the first page and
        // later pages, and only page differs.
        iCollectsModel.getCollectsData( getView().getUserId(), page, rows, new ICollectsListener.CollectsDataListener() {
            @Override
            public void getCollectsDataSuccess(CollectListBean data) {
                if (isViewAttached()) {
                    getView().getCollectsListSuccess( data );
                }
            }

            @Override
            public void getCollectsDataError(String e) {
                if (isViewAttached()) {
                    getView().getCollectsListError( e );

                }
            }
        } );

    }

    public void getCollectsMoreData() {
        // Example: after a refresh page is 1, so this requests page 2; a second call requests page
        // 3.
        page++;

        iCollectsModel.getCollectsData( getView().getUserId(), page, rows, new ICollectsListener.CollectsDataListener() {
            @Override
            public void getCollectsDataSuccess(CollectListBean mCollectListBean) {
                if (isViewAttached()) {
                    getView().getCollectsMoreListSuccess( mCollectListBean );
                }

            }

            @Override
            public void getCollectsDataError(String mError) {
                if (isViewAttached()) {
                    // The decrement sits inside the attached-view check, so a failure that arrives
                    // after detach leaves page advanced.
                    page--;
                    getView().getCollectsMoreListError( mError );
                }
            }
        } );
    }

    public void likeCollects(String noteId,String collectStatus, boolean isLike,ICollectsListener.OnCollectsLikeListener onCollectsLikeListener){
        // The user id is taken from UserUtil and the application instance, not from the view; the
        // caller's listener hears the result only while the view is attached.
        iCollectsModel.likeCollects(UserUtil.getUserIdStr( MyApplication.instance ),noteId, collectStatus, isLike, new ICollectsListener.OnCollectsLikeListener() {
            @Override
            public void CollectsLikeSuccess(String result) {
                if (isViewAttached()){
                    onCollectsLikeListener.CollectsLikeSuccess( result );
                }

            }

            @Override
            public void CollectsLikeError(String error) {
                if (isViewAttached()){
                    onCollectsLikeListener.CollectsLikeError( error );

                }
            }
        } );
    }
}
