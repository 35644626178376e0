/*
 * Loads a shop home page and a paged goods list for the type id the view supplies. loadHomeData
 * fetches the page data without a progress dialog. loadShopGoods restarts at page 1 and shows the
 * dialog, while loadShopMoreGoods fetches the next page without one. Both goods methods share the
 * page field, so a reload resets the counter that later load-more calls advance.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.shop.ShopGoodsListBean;
import com.evvinia.tourist.bean.shop.ShopMainBean;
import com.evvinia.tourist.listener.shop.IHomeShopListener;
import com.evvinia.tourist.model.shop.HomeShopModelImpl;
import com.evvinia.tourist.model.shop.IHomeShopModel;
import com.evvinia.tourist.view.shop.IHomeShopView;

public class HomeShopPresenter extends BasePresenter<IHomeShopView> {
    private IHomeShopView mHomeShopView;
    private IHomeShopModel mHomeShopModel;

    /**
     * page holds the number of the last goods page requested, counting from 1; rows is the page
     * size sent with every goods request, ten items here.
     */
    int page = 1;
    int rows = 10;

    public HomeShopPresenter(IHomeShopView mHomeShopView) {
        this.mHomeShopView = mHomeShopView;
        this.mHomeShopModel = new HomeShopModelImpl();
    }

    //加载首页数据
    public void loadHomeData() {
        mHomeShopModel.loadHomeData(new IHomeShopListener.OnShopMainLoadListener() {
            @Override
            public void onShopMainLoadSuccess(ShopMainBean mData) {
                if (!isViewAttached()) {
                    return;
                }
                getView().loadHomeDataSuccess(mData);
            }

            @Override
            public void onShopMainLoadError(String e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().loadHomeDataError(e);
            }
        });
    }

    //加载shopGoods
    public void loadShopGoods() {
        // Resetting before the request means the next loadShopMoreGoods asks for page 2, whatever
        // had been loaded before.
        page = 1;
        getView().showProgress(getView().getLoadingDialog());
        mHomeShopModel.loadShopGoods(getView().getTypeId(), page, rows, new IHomeShopListener.OnShopMainLoadGoodsListener() {
            @Override
            public void onShopMainLoadGoodsSuccess(ShopGoodsListBean mData) {
                if (!isViewAttached()) {
                    return;
                }
                // The list is handed over before the dialog is hidden; the error path keeps the
                // same order.
                getView().loadShopGoodsSuccess(mData);
                getView().hideProgress();
            }

            @Override
            public void onShopMainLoadGoodsError(String e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().loadShopGoodsError(e);
                getView().hideProgress();
            }
        });
    }

    //加载shopmoreGoods
    public void loadShopMoreGoods() {
        // The page is advanced before the request and rolled back on error, so a retry after a
        // failed request asks for that page again.
        page++;
        // The captured value lets the error callback tell whether page has been changed by another
        // call since this request started.
        final int requestedPage = page;
        mHomeShopModel.loadShopGoods(getView().getTypeId(), page, rows, new IHomeShopListener.OnShopMainLoadGoodsListener() {
            @Override
            public void onShopMainLoadGoodsSuccess(ShopGoodsListBean mData) {
                if (!isViewAttached()) {
                    return;
                }
                getView().loadShopMoreGoodsSuccess(mData);
            }

            @Override
            public void onShopMainLoadGoodsError(String e) {
                // The page rolls back only when it still equals the page this call moved to. For
                // example, page 2 becomes 3, request 3 fails, page returns to 2, and the next
                // load-more asks for 3 again. If loadShopGoods set page to 1 while request 3 was
                // pending, 1 ≠ 3 and the 1 is kept. This runs before the attachment check, so the
                // counter is corrected even when the view has gone.
                if (page == requestedPage) {
                    page--;
                }
                if (!isViewAttached()) {
                    return;
                }
                getView().loadShopMoreGoodsError(e);
            }
        });
    }
}
