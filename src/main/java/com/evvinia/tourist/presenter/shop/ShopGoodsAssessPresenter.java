/*
 * Loads paged reviews for one goods item, reading the goods id and type id from the attached view
 * and passing each result or error message back to it. loadAssessData restarts at page 1 and
 * loadAssessMoreData moves the shared page counter forward, both asking for ten rows per page.
 * Each shows the loading dialog before its request and hides it in whichever callback runs, but
 * only while isViewAttached() is true.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.shop.ShopGoodsAssessBean;
import com.evvinia.tourist.listener.shop.IHomeShopListener;
import com.evvinia.tourist.model.shop.IShopGoodsAssessModel;
import com.evvinia.tourist.model.shop.ShopGoodsAssessModelImpl;
import com.evvinia.tourist.view.shop.IShopGoodsAssessView;

public class ShopGoodsAssessPresenter extends BasePresenter<IShopGoodsAssessView> {

    private IShopGoodsAssessView mShopGoodsAssessView;
    private IShopGoodsAssessModel mShopGoodsAssessModel;

    /**
     * Next page to request, shared by both load methods; numbering starts at 1.
     */
    int page = 1;
    /**
     * Page size sent with every request.
     */
    int rows = 10;

    public ShopGoodsAssessPresenter(IShopGoodsAssessView shopGoodsAssessView) {
        mShopGoodsAssessView = shopGoodsAssessView;
        mShopGoodsAssessModel = new ShopGoodsAssessModelImpl();
    }

    public void loadAssessData(){
        // Reset before the request so a refresh asks for page 1 and the next loadAssessMoreData
        // asks for page 2.
        page = 1;
        getView().showProgress(getView().getLoadingDialog());
        mShopGoodsAssessModel.loadAssessData(getView().getGoodsId(),getView().getTypeId(),page,rows, new IHomeShopListener.OnLoadShopGoodsAssessListener() {
            @Override
            public void onLoadShopGoodsAssessSuccess(ShopGoodsAssessBean bean) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().loadAssessDataSuccess(bean);
                }
            }

            @Override
            public void onLoadShopGoodsAssessError(String errMsg) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().loadAssessDataError(errMsg);
                }
            }
        });
    }

    /**
     * Page is raised before the request and lowered again on error, so after a failure the next
     * call asks for the failed page again.
     */
    public void loadAssessMoreData(){
        page++;
        // Held so the error callback can tell whether page has been changed since this request
        // went out, for example by a refresh back to 1.
        final int requestedPage = page;
        getView().showProgress(getView().getLoadingDialog());
        mShopGoodsAssessModel.loadAssessData(getView().getGoodsId(),getView().getTypeId(),page,rows, new IHomeShopListener.OnLoadShopGoodsAssessListener() {
            @Override
            public void onLoadShopGoodsAssessSuccess(ShopGoodsAssessBean bean) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().loadAssessMoreDataSuccess(bean);
                }
            }

            @Override
            public void onLoadShopGoodsAssessError(String errMsg) {
                // For example, if page 3 fails while page is still 3, page becomes 2. If a refresh
                // has set page to 1 in the meantime, 1 does not equal 3 and page stays 1.
                if(page == requestedPage){
                    page--;
                }
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().loadAssessMoreDataError(errMsg);
                }
            }
        });
    }
}
