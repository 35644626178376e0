/*
 * Loads one page of shop comments. It passes the list and the total count, or the error message,
 * to the view while the view is attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.ScenicCommentData;
import com.evvinia.tourist.listener.IShopDetailsAllCommentListener;
import com.evvinia.tourist.model.IShopDetailsAllCommentModel;
import com.evvinia.tourist.model.ShopDetailsAllCommentImpl;
import com.evvinia.tourist.view.IShopDetailsAllCommentView;

import java.util.List;

public class ShopDetailsAllCommentPresenter extends BasePresenter<IShopDetailsAllCommentView> {
    IShopDetailsAllCommentModel iShopDetailsAllCommentModel;
    IShopDetailsAllCommentView iShopDetailsAllCommentView;

    public ShopDetailsAllCommentPresenter(IShopDetailsAllCommentView iShopDetailsAllCommentView) {
        this.iShopDetailsAllCommentView = iShopDetailsAllCommentView;
        iShopDetailsAllCommentModel = new ShopDetailsAllCommentImpl();
    }

    /**
     * Keeps no page counter, unlike the search presenters: the caller chooses page and rows for
     * each request. Every success reaches the same RefreshCommentDataSuccess method, whichever
     * page was asked for.
     */
    public void getShopCommentData(int page,int rows) {
        iShopDetailsAllCommentModel.getShopCommentData(page,rows, new IShopDetailsAllCommentListener.ShopCommentDataListener() {
            @Override
            public void onGetDataSuccess(List<ScenicCommentData> scenicCommentDataList, int total) {
                if (isViewAttached()) {
                    getView().RefreshCommentDataSuccess(scenicCommentDataList, total);
                }
            }

            @Override
            public void onGetDataError(String msg) {
                if (isViewAttached()) {
                    getView().RefreshCommentDataError(msg);
                }
            }
        });
    }
}
