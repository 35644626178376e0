/*
 * Loads the current user's refund orders ten per page and deletes single refund orders, passing
 * each result or error message to the view. The two list loads share one page counter:
 * loadRefundOrderData resets it to 1, and loadRefundOrderMoreData moves it forward and back again
 * on failure. Only deleteRefundOrder shows the loading dialog; the list loads report straight to
 * the view. Each callback acts only while isViewAttached() is true.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.shop.ShopRefundOrderListBean;
import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.model.shop.IShopMyRefundOrderListModel;
import com.evvinia.tourist.model.shop.ShopMyRefundOrderListModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.shop.IShopMyRefundOrderListView;

public class ShopMyRefundOrderListPresenter extends BasePresenter<IShopMyRefundOrderListView> {

    private IShopMyRefundOrderListView mShopMyRefundOrderListView;
    private IShopMyRefundOrderListModel mShopMyRefundOrderListModel;

    /**
     * Page counter shared by both list loads; it is 1 before any call.
     */
    int page = 1;
    int rows = 10;

    public ShopMyRefundOrderListPresenter(IShopMyRefundOrderListView shopMyRefundOrderListView){
        mShopMyRefundOrderListView = shopMyRefundOrderListView;
        mShopMyRefundOrderListModel = new ShopMyRefundOrderListModelImpl();
    }

    public void loadRefundOrderData(){
        // Reset so a refresh asks for page 1 and the next call for more data asks for page 2.
        page = 1;
        mShopMyRefundOrderListModel.loadRefundOrderData(UserUtil.getUserIdStr(MyApplication.instance), page, rows, new IShopOrderListener.OnLoadRefundOrderDataListener() {
            @Override
            public void onLoadRefundOrderDataSuccess(ShopRefundOrderListBean bean) {
                if(isViewAttached()){
                    getView().loadRefundOrderDataSuccess(bean);
                }
            }

            @Override
            public void onLoadRefundOrderDataError(String errMsg) {
                if(isViewAttached()){
                    getView().loadRefundOrderDataError(errMsg);
                }
            }
        });
    }

    /**
     * Page is raised before the request and lowered again if the request fails.
     */
    public void loadRefundOrderMoreData(){
        page++;
        // Held so the error callback can compare it with page. Without this check, a late failure
        // could undo a refresh's reset.
        final int requestedPage = page;
        mShopMyRefundOrderListModel.loadRefundOrderData(UserUtil.getUserIdStr(MyApplication.instance), page, rows, new IShopOrderListener.OnLoadRefundOrderDataListener() {
            @Override
            public void onLoadRefundOrderDataSuccess(ShopRefundOrderListBean bean) {
                if(isViewAttached()){
                    getView().loadRefundOrderMoreDataSuccess(bean);
                }
            }

            @Override
            public void onLoadRefundOrderDataError(String errMsg) {
                // For example, if the request for page 2 fails while page is 2, page becomes 1. If
                // a refresh has already reset page to 1, 1 does not equal 2 and page stays 1.
                if(page == requestedPage){
                    page--;
                }
                if(isViewAttached()){
                    getView().loadRefundOrderMoreDataError(errMsg);
                }
            }
        });
    }

    public void deleteRefundOrder(String refundOrderId, int type){
        getView().showProgress(getView().getLoadingDialog());
        // type is passed to the model unchanged, unlike cancelSubAsk in the order list presenter,
        // which maps its type first.
        mShopMyRefundOrderListModel.deleteRefundOrder(refundOrderId, type, new IShopOrderListener.OnDeleteRefundOrderListener() {
            @Override
            public void onDeleteRefundOrderSuccess() {
                if(isViewAttached()){
                    getView().deleteRefundOrderSuccess();
                    getView().hideProgress();
                }
            }

            @Override
            public void onDeleteRefundOrderError(String errMsg) {
                if(isViewAttached()){
                    getView().deleteRefundOrderError(errMsg);
                    getView().hideProgress();
                }
            }
        });
    }
}
