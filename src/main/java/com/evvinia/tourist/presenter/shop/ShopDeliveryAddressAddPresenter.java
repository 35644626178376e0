/*
 * Saves a delivery address, whether new or edited. The model receives the address id, name, phone,
 * city, address text and default flag, all read from the view. The loading dialog is shown first.
 * On either outcome, if the view is still attached, the dialog is hidden and the view is told of
 * success or given the error text.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.shop.IShopDeliveryAddressListener;
import com.evvinia.tourist.model.shop.IShopDeliveryAddressAddModel;
import com.evvinia.tourist.model.shop.ShopDeliveryAddressAddModelImpl;
import com.evvinia.tourist.view.shop.IShopDeliveryAddressAddView;

public class ShopDeliveryAddressAddPresenter extends BasePresenter<IShopDeliveryAddressAddView> {

    private IShopDeliveryAddressAddView mShopDeliveryAddressAddView;
    private IShopDeliveryAddressAddModel mShopDeliveryAddressAddModel;

    public ShopDeliveryAddressAddPresenter(IShopDeliveryAddressAddView mShopDeliveryAddressAddView) {
        this.mShopDeliveryAddressAddView = mShopDeliveryAddressAddView;
        this.mShopDeliveryAddressAddModel = new ShopDeliveryAddressAddModelImpl();
    }

    //新增或编辑收货地址
    public void saveAddressInfo() {
        getView().showProgress(getView().getLoadingDialog());
        // The presenter does not branch on the address id; adding and editing go through this one
        // model call with the same six values.
        mShopDeliveryAddressAddModel.saveAddressInfo(getView().getAddressId(),getView().getName(),getView().getPhone(),getView().getCity(),getView().getAddrss(),getView().isDefault(), new IShopDeliveryAddressListener.OnShopDeliveryAddressAddListener() {
            @Override
            public void onShopDeliveryAddressAddSuccess() {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().saveAddressInfoSuccess();
            }

            @Override
            public void onShopDeliveryAddressAddError(String e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().saveAddressInfoError(e);
            }
        });
    }
}
