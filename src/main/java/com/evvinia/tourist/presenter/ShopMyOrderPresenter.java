/*
 * Holds the view and a ShopMyOrderModelImpl created at construction but defines no request
 * methods, so the model is never called from this class.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.model.shop.IShopMyOrderModel;
import com.evvinia.tourist.model.shop.ShopMyOrderModelImpl;
import com.evvinia.tourist.view.shop.IShopMyOrderView;

public class ShopMyOrderPresenter extends BasePresenter<IShopMyOrderView> {
    private IShopMyOrderView mShopMyOrderView;
    private IShopMyOrderModel mShopMyOrderModel;
    public ShopMyOrderPresenter(IShopMyOrderView scenicMyOrderView) {
        this.mShopMyOrderView = scenicMyOrderView;
        this.mShopMyOrderModel = new ShopMyOrderModelImpl();
    }
}
