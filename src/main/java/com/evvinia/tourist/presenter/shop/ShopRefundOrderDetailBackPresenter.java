/*
 * Loads and cancels an after-sale order on its detail screen. loadRefundInfo picks one of two
 * private loaders by the view's refund type. Each loader calls the
 * ShopRefundOrderDetailBackModelImpl with the order id and returns a differently typed bean to its
 * own pair of view methods. cancelSubAsk sends the same order id and refund type to the model.
 * Every callback checks isViewAttached and hides the dialog before passing on the result.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.shop.ShopRefundOrderBackInfoBean;
import com.evvinia.tourist.bean.shop.ShopRefundOrderChangeInfoBean;
import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.listener.shop.IShopRefundOrderListener;
import com.evvinia.tourist.model.shop.IShopRefundOrderDetailBackModel;
import com.evvinia.tourist.model.shop.ShopRefundOrderDetailBackModelImpl;
import com.evvinia.tourist.view.shop.IShopRefundOrderDetailBackView;

/**
 * 售后管理详情界面Presenter实现层
 */
public class ShopRefundOrderDetailBackPresenter extends BasePresenter<IShopRefundOrderDetailBackView> {

    private IShopRefundOrderDetailBackView mShopRefundOrderDetailBackView;
    private IShopRefundOrderDetailBackModel mShopRefundOrderDetailBackModel;

    public ShopRefundOrderDetailBackPresenter(IShopRefundOrderDetailBackView shopRefundOrderDetailBackView) {
        mShopRefundOrderDetailBackView = shopRefundOrderDetailBackView;
        mShopRefundOrderDetailBackModel = new ShopRefundOrderDetailBackModelImpl();
    }

    /**
     * 获取售后订单信息
     */
    public void loadRefundInfo() {
        // Only the value 1 takes the return path; every other refund type, including 0 or unknown
        // codes, loads exchange info.
        if (getView().getRefundType() == 1) {//退货
            loadBackInfo();
        } else {//换货
            loadChangeInfo();
        }
    }

    /**
     * 加载退货订单详情
     */
    private void loadBackInfo() {
        // Reached only through loadRefundInfo; the result is a ShopRefundOrderBackInfoBean passed
        // straight to loadBackInfoSuccess.
        getView().showProgress(getView().getLoadingDialog());
        mShopRefundOrderDetailBackModel.loadBackInfo(getView().getOrderId(), new IShopRefundOrderListener.OnLoadBackOrderListener() {
            @Override
            public void OnLoadBackOrderSuccess(ShopRefundOrderBackInfoBean bean) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().loadBackInfoSuccess(bean);
                }
            }

            @Override
            public void OnLoadBackOrderError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().loadBackInfoError(error);
                }
            }
        });
    }

    /**
     * 加载换货订单详情
     */
    private void loadChangeInfo() {
        // Mirrors loadBackInfo but calls loadChangeInfo on the model, and the result arrives as a
        // ShopRefundOrderChangeInfoBean through loadChangeInfoSuccess.
        getView().showProgress(getView().getLoadingDialog());
        mShopRefundOrderDetailBackModel.loadChangeInfo(getView().getOrderId(), new IShopRefundOrderListener.OnLoadChangeOrderListener() {
            @Override
            public void onLoadChangeOrderSuccess(ShopRefundOrderChangeInfoBean bean) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().loadChangeInfoSuccess(bean);
                }
            }

            @Override
            public void onLoadChangeOrderError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().loadChangeInfoError(error);
                }
            }
        });
    }

    /**
     * 取消售后订单
     */
    public void cancelSubAsk() {
        // The refund type goes to the model unchanged, so the same code that chose between the two
        // loaders also reaches the cancel request; with type 1 the model receives 1.
        mShopRefundOrderDetailBackModel.cancelSubAsk(getView().getOrderId(), getView().getRefundType(), new IShopOrderListener.OnCancelSubAskListener() {
            @Override
            public void onCancelSubAskSuccess() {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().cancelSubAskSuccess();
                }
            }

            @Override
            public void onCancelSubAskError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().cancelSubAskError(error);
                }
            }
        });
    }
}
