/*
 * Runs paged keyword search for shop goods. searchGoods starts a new query at page 1 and stores
 * its text, and searchMoreGoods asks for the next page of that same stored text. The page counter
 * and query text are state shared by the two methods, so searchGoods must run first.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.shop.ShopGoodsListBean;
import com.evvinia.tourist.listener.shop.IHomeShopListener;
import com.evvinia.tourist.model.shop.IShopSearchModel;
import com.evvinia.tourist.model.shop.ShopSearchModelImpl;
import com.evvinia.tourist.view.shop.IShopSearchView;

/**
 * 商城模块搜索界面Presenter层实现层
 */
public class ShopSearchPresenter extends BasePresenter<IShopSearchView> {

    private IShopSearchView mShopSearchView;
    private IShopSearchModel mShopSearchModel;


    public ShopSearchPresenter(IShopSearchView shopSearchView) {
        mShopSearchView = shopSearchView;
        mShopSearchModel = new ShopSearchModelImpl();
    }

    /**
     * Pages count from 1; rows is the page size sent with every request.
     */
    private int page = 1;
    private int rows = 10;

    private String searchTxt;

    /**
     * 搜索商品
     */
    public void searchGoods() {
        page = 1;
        // Stored so that later pages use this text even if the view's input changes afterwards.
        searchTxt = getView().getInputTxt();
        mShopSearchModel.searchGoods(searchTxt, page, rows, new IHomeShopListener.OnShopMainLoadGoodsListener() {
            @Override
            public void onShopMainLoadGoodsSuccess(ShopGoodsListBean bean) {
                if (isViewAttached()) {
                    getView().searchGoodsSuccess(bean);
                }
            }

            @Override
            public void onShopMainLoadGoodsError(String error) {
                if (isViewAttached()) {
                    getView().searchGoodsError(error);
                }
            }
        });
    }


    /**
     * 搜索更多商品
     */
    public void searchMoreGoods() {
        page++;
        final int requestedPage = page;
        mShopSearchModel.searchGoods(searchTxt, page, rows, new IHomeShopListener.OnShopMainLoadGoodsListener() {
            @Override
            public void onShopMainLoadGoodsSuccess(ShopGoodsListBean bean) {
                if (isViewAttached()) {
                    getView().searchMoreGoodsSuccess(bean);
                }
            }

            @Override
            public void onShopMainLoadGoodsError(String error) {
                // Compares against the page this call asked for. For example, page goes from 1 to
                // 2 above. If that request fails while page is still 2, page drops back to 1, so
                // the next call asks for 2 again. If a new search or another load has moved page
                // in the meantime, it is left alone.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()) {
                    getView().searchMoreGoodsError(error);
                }
            }
        });
    }


}
