/*
 * Loads three kinds of data for one shop id: details, comments and tickets. Each request goes to a
 * ShopDetailsModelImpl created in the constructor, and its callback is forwarded to the view. Each
 * public method shows progress before its request. Each callback touches the view only when
 * isViewAttached() is true, delivering the result first and then hiding progress. The three
 * requests are independent, can be issued in any order, and share no cached data.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.ScenicCommentData;
import com.evvinia.tourist.bean.ShopDetailsData;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.listener.IShopDetailsListener;
import com.evvinia.tourist.model.IShopDetailsModel;
import com.evvinia.tourist.model.ShopDetailsModelImpl;
import com.evvinia.tourist.view.IShopDetailsView;

import java.util.List;

/**
 * 商铺详情Presenter
 */


public class ShopDetailsPresenter extends BasePresenter<IShopDetailsView> {
    /**
     * Created once in the constructor and shared by all three requests.
     */
    IShopDetailsModel iShopDetailsModel;
    /**
     * Kept from the constructor, but the methods reach the view through getView() instead.
     */
    IShopDetailsView iShopDetailsView;

    public ShopDetailsPresenter(IShopDetailsView iShopDetailsView) {
        this.iShopDetailsModel = new ShopDetailsModelImpl();
        this.iShopDetailsView = iShopDetailsView;
    }

    public void getShopDetailsData(String shopId) {
        // Progress is hidden only inside a callback, so it stays visible until the model answers
        // with either success or error.
        getView().showProgress();
        iShopDetailsModel.getShopDetailsData(shopId, new IShopDetailsListener.ShopDetailDataListener() {
            @Override
            public void onGetDataSuccess(ShopDetailsData scenicDetailsData) {
                if (isViewAttached()) {
                    // If the view has been detached by the time the model answers, neither the
                    // result nor hideProgress reaches it.
                    getView().RefreshShopDetailDataSuccess(scenicDetailsData);
                    getView().hideProgress();
                }
            }

            @Override
            public void onGetDataError(String msg) {
                if (isViewAttached()) {
                    getView().RefreshShopDetailDataError(msg);
                    getView().hideProgress();
                }
            }
        });

    }

    public void getShopCommentData(String shopId) {
        getView().showProgress();
        iShopDetailsModel.getShopCommentData( shopId, new IShopDetailsListener.ShopCommentDataListener() {
            @Override
            public void onGetDataSuccess(List<ScenicCommentData> lastTicketsBean) {
                if (isViewAttached()) {
                    getView().RefreshCommentDataSuccess(lastTicketsBean);
                    getView().hideProgress();
                }
            }

            @Override
            public void onGetDataError(String msg) {
                if (isViewAttached()) {
                    getView().RefreshCommentDataError(msg);
                    getView().hideProgress();
                }
            }
        });
    }

    public void getTicketData(String shopId) {
        getView().showProgress();
        iShopDetailsModel.getShopTicketData(shopId, new IShopDetailsListener.TicketDataListener() {
            @Override
            public void onGetDataSuccess(List<TicketsBean> shopTicketsBeanList, int totalGoodsCount) {
                if (isViewAttached()) {
                    getView().refreshTicketDataSuccess(shopTicketsBeanList, totalGoodsCount);
                    getView().hideProgress();
                }
            }

            @Override
            public void onGetDataError(String msg) {
                if (isViewAttached()) {
                    getView().refreshTicketDataError(msg);
                    getView().hideProgress();
                }
            }
        });

    }

}
