/*
 * Backs the user's order list. It loads orders for the current user and the list type the view
 * reports, ten per page, and runs per-order actions: reBuy, confirmReceipt and cancelSubAsk.
 * loadOrderData and loadOrderMoreData share one page counter, so a refresh resets it and a failed
 * load of more data moves it back. The list loads show no loading dialog, while reBuy and
 * confirmReceipt show one and hide it in their callbacks. Every callback checks isViewAttached()
 * before it touches the view.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.shop.ShopOrderListBean;
import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.listener.shop.IShoppingCartListener;
import com.evvinia.tourist.model.shop.IShopMyOrderListModel;
import com.evvinia.tourist.model.shop.ShopMyOrderListModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.shop.IShopMyOrderListView;

public class ShopMyOrderListPresenter extends BasePresenter<IShopMyOrderListView> {

    private IShopMyOrderListView mShopMyOrderListView;
    private IShopMyOrderListModel mShopMyOrderListModel;

    /**
     * Last page requested. loadOrderData sets it to 1 and loadOrderMoreData raises it by one on
     * each call.
     */
    int page = 1;
    int rows = 10;

    public ShopMyOrderListPresenter(IShopMyOrderListView shopMyOrderListView){
        mShopMyOrderListView = shopMyOrderListView;
        mShopMyOrderListModel = new ShopMyOrderListModelImpl();
    }

    public void loadOrderData(){
        // The list type is read from the view on every call, so a refresh after the view switches
        // type starts that type at page 1.
        page = 1;
        mShopMyOrderListModel.loadOrderData(UserUtil.getUserIdStr(MyApplication.instance), getView().getListType(), page, rows, new IShopOrderListener.OnLoadOrderListListener() {
            @Override
            public void OnLoadOrderListSuccess(ShopOrderListBean bean) {
                if(isViewAttached()){
                    getView().loadOrderDataSuccess(bean);
                }
            }

            @Override
            public void OnLoadOrderListError(String errMsg) {
                if(isViewAttached()){
                    getView().loadOrderDataError(errMsg);
                }
            }
        });
    }

    /**
     * Page is raised before the request and is rolled back if the request fails.
     */
    public void loadOrderMoreData(){
        page++;
        // The page this request asked for, kept so the error callback can compare it with page.
        final int requestedPage = page;
        mShopMyOrderListModel.loadOrderData(UserUtil.getUserIdStr(MyApplication.instance), getView().getListType(), page, rows, new IShopOrderListener.OnLoadOrderListListener() {
            @Override
            public void OnLoadOrderListSuccess(ShopOrderListBean bean) {
                if(isViewAttached()){
                    getView().loadOrderDataMoreSuccess(bean);
                }
            }

            @Override
            public void OnLoadOrderListError(String errMsg) {
                // For example, if a request for page 4 fails while page is still 4, page drops to
                // 3 so the next call asks for page 4 again. If a refresh has set page to 1 in the
                // meantime, the refresh's value is kept.
                if(page == requestedPage){
                    page--;
                }
                if(isViewAttached()){
                    getView().loadOrderDataMoreError(errMsg);
                }
            }
        });
    }

    public void reBuy(String goodsId, String skuId){
        getView().showProgress(getView().getLoadingDialog());
        // The quantity is fixed at 1, so each call sends one unit of the given goods and SKU for
        // the current user, and the result is reported through the add-to-cart listener.
        mShopMyOrderListModel.reBuy(UserUtil.getUserIdStr(MyApplication.instance), goodsId, skuId, 1, new IShoppingCartListener.OnAddGoodsCartListener() {
            @Override
            public void onAddGoodsCartSuccess() {
                if(isViewAttached()){
                    // Here the view receives the result before the dialog is hidden, the opposite
                    // order from confirmReceipt.
                    getView().reBuySuccess();
                    getView().hideProgress();
                }
            }

            @Override
            public void onAddGoodsCartError(String errMsg) {
                if(isViewAttached()){
                    getView().reBuyError(errMsg);
                    getView().hideProgress();
                }
            }
        });
    }

    public void confirmReceipt(String orderid){
        getView().showProgress(getView().getLoadingDialog());
        mShopMyOrderListModel.confirmReceipt(orderid, new IShopOrderListener.OnConfirmReceiptListener() {
            @Override
            public void OnConfirmReceiptSuccess() {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().confirmReceiptSuccess();
                }
            }

            @Override
            public void OnConfirmReceiptError(String errMsg) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().confirmReceiptError(errMsg);
                }
            }
        });
    }

    /**
     * Takes an order detail id rather than the order id that confirmReceipt uses, and sends the
     * mapped showType instead of type itself.
     */
    public void cancelSubAsk(String orderdetailid, int type){
        // Both branches below overwrite this initial 0, so the model only ever receives 1 or 2.
        int showType = 0;
        // type 2 is sent as 1, any other type as 2
        if(type == 2){
            showType = 1;
        }else{
            showType = 2;
        }
        mShopMyOrderListModel.cancelSubAsk(orderdetailid, showType, new IShopOrderListener.OnCancelSubAskListener() {
            @Override
            public void onCancelSubAskSuccess() {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().cancelSubAskSuccess();
                }
            }

            @Override
            public void onCancelSubAskError(String errMsg) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().cancelSubAskError(errMsg);
                }
            }
        });
    }
}
