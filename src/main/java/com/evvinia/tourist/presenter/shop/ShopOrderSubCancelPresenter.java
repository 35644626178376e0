/*
 * Submits a request to cancel a shop order. cancelOrder reads the order id and reason from the
 * view, shows the loading dialog, and passes both to a ShopOrderSubCancelModelImpl built in the
 * constructor.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.model.shop.IShopOrderSubCancelModel;
import com.evvinia.tourist.model.shop.ShopOrderSubCancelModelImpl;
import com.evvinia.tourist.view.shop.IShopOrderSubCancelView;

/**
 * 提交取消申请界面Presenter层实现层
 */
public class ShopOrderSubCancelPresenter extends BasePresenter<IShopOrderSubCancelView> {

    private IShopOrderSubCancelView mShopOrderSubCancelView;
    private IShopOrderSubCancelModel mShopOrderSubCancelModel;


    public ShopOrderSubCancelPresenter(IShopOrderSubCancelView shopOrderSubCancelView) {
        mShopOrderSubCancelView = shopOrderSubCancelView;
        mShopOrderSubCancelModel = new ShopOrderSubCancelModelImpl();
    }

    /**
     * 提交取消订单申请
     */
    public void cancelOrder() {
        getView().showProgress(getView().getLoadingDialog());
        // Each callback runs only while the view is attached. It hides the dialog first and then
        // reports success or the error message, so the view reacts with the dialog already gone.
        mShopOrderSubCancelModel.cancelOrder(getView().getOrderId(), getView().getReason(), new IShopOrderListener.OnCancelOrderListener() {
            @Override
            public void OnCancelOrderSuccess() {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().cancelOrderSuccess();
                }
            }

            @Override
            public void OnCancelOrderError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().cancelOrderError(error);
                }
            }
        });
    }
}
