/*
 * Drives the goods detail screen. It fetches the goods info for the current user and the SKU list,
 * and adds the goods to or removes it from the user's collection, each through one model call
 * whose callback passes the result or error message to the view. The goods id is read from the
 * view at call time, and the user id comes from UserUtil using the application instance. Callbacks
 * touch the view only while isViewAttached() is true, so a screen closed during a request gets
 * neither the result nor the hideProgress call.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.shop.ShopGoodsHomeInfoBean;
import com.evvinia.tourist.bean.shop.ShopGoodsSkuInfoBean;
import com.evvinia.tourist.listener.shop.IHomeShopListener;
import com.evvinia.tourist.listener.shop.IShoppingCartListener;
import com.evvinia.tourist.model.shop.IShopGoodsHomeModel;
import com.evvinia.tourist.model.shop.ShopGoodsHomeModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.shop.IShopGoodsHomeView;

public class ShopGoodsHomePresenter extends BasePresenter<IShopGoodsHomeView> {

    private IShopGoodsHomeView mGoodsHomeView;
    private IShopGoodsHomeModel mGoodsHomeModel;

    public ShopGoodsHomePresenter(IShopGoodsHomeView goodsHomeView){
        mGoodsHomeView = goodsHomeView;
        mGoodsHomeModel = new ShopGoodsHomeModelImpl();
    }

    public void loadGoodsInfo(){
        getView().showProgress(getView().getLoadingDialog());
        // The user id goes first and the goods id second here, the reverse of the argument order
        // in collectAdd.
        mGoodsHomeModel.loadGoodsInfo(UserUtil.getUserIdStr(MyApplication.instance), getView().getGoodsId(), new IHomeShopListener.OnShopGoodsHomeInfoListener() {
            @Override
            public void onShopGoodsHomeInfoSuccess(ShopGoodsHomeInfoBean bean) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().loadGoodsInfoSuccess(bean);
                }
            }

            @Override
            public void onShopGoodsHomeInfoError(String errMsg) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().loadGoodsInfoError(errMsg);
                }
            }
        });
    }

    /**
     * iscart is not sent to the model. It is handed back unchanged with the SKU data in
     * loadGoodsSkuInfoSuccess, so the caller's flag travels through the request.
     */
    public void loadGoodsSkuInfo(boolean iscart){
        getView().showProgress(getView().getLoadingDialog());
        mGoodsHomeModel.loadGoodsSkuInfo(getView().getGoodsId(), new IHomeShopListener.OnLoadGoodsSkuInfoListener() {
            @Override
            public void onLoadGoodsSkuInfoSuccess(ShopGoodsSkuInfoBean bean) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().loadGoodsSkuInfoSuccess(iscart,bean);
                }
            }

            @Override
            public void onLoadGoodsSkuInfoError(String errMsg) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().loadGoodsSkuInfoError(errMsg);
                }
            }
        });
    }

    public void collectAdd(){
        // The goods id goes before the user id in this call. On success, collectAddSuccess
        // receives the collect id string, and deleteCollect takes a collect id as its only
        // identifier.
        mGoodsHomeModel.collectAdd(getView().getGoodsId(), UserUtil.getUserIdStr(MyApplication.instance), new IShoppingCartListener.OnShopAddCollectListener() {
            @Override
            public void onAddCollectSuccess(String collectId) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().collectAddSuccess(collectId);
                }
            }

            @Override
            public void onAddCollectError(String errMsg) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().collectAddError(errMsg);
                }
            }
        });
    }

    /**
     * Only the collect id is sent; no user id or goods id goes with the delete request.
     */
    public void deleteCollect(String collectId){
        getView().showProgress(getView().getLoadingDialog());
        mGoodsHomeModel.deleteCollect(collectId, new IShoppingCartListener.OnDeleteCollectListener() {
            @Override
            public void OnDeleteCollectSuccess() {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().deleteCollectSuccess();
                }
            }

            @Override
            public void OnDeleteCollectError(String errMsg) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().deleteCollectError(errMsg);
                }
            }
        });
    }
}
