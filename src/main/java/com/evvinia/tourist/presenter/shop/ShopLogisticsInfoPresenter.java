/*
 * Creates a logistics model and keeps it together with the view passed to the constructor. The
 * class declares no methods beyond its constructor, so it sends no requests of its own.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.model.shop.IShopLogisticsInfoModel;
import com.evvinia.tourist.model.shop.ShopLogisticsInfoModelImpl;
import com.evvinia.tourist.view.shop.IShopLogisticsInfoView;

public class ShopLogisticsInfoPresenter extends BasePresenter<IShopLogisticsInfoView> {

    private IShopLogisticsInfoView mShopLogisticsInfoView;
    private IShopLogisticsInfoModel mShopLogisticsInfoModel;

    public ShopLogisticsInfoPresenter(IShopLogisticsInfoView shopLogisticsInfoView){
        mShopLogisticsInfoView = shopLogisticsInfoView;
        mShopLogisticsInfoModel = new ShopLogisticsInfoModelImpl();
    }
}
