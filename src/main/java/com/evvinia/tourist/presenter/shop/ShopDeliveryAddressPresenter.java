/*
 * Pages through the delivery address list and deletes single addresses. loadAddressList restarts
 * at page 1 and loadAddressMoreList fetches the next page; both share the page counter, with ten
 * rows per page. deleteAddress removes one address by id and reports back the list position its
 * caller passed in. None of these calls shows a progress dialog, and each callback does nothing
 * when the view is detached.
 */
package com.evvinia.tourist.presenter.shop;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.shop.ShopDeliveryAddressBean;
import com.evvinia.tourist.listener.shop.IShopDeliveryAddressListener;
import com.evvinia.tourist.model.shop.IShopDeliveryAddressModel;
import com.evvinia.tourist.model.shop.ShopDeliveryAddressModelImpl;
import com.evvinia.tourist.view.shop.IShopDeliveryAddressView;

public class ShopDeliveryAddressPresenter extends BasePresenter<IShopDeliveryAddressView> {

    private IShopDeliveryAddressView mShopDeliveryAddressView;
    private IShopDeliveryAddressModel mShopDeliveryAddressModel;
    /**
     * page holds the number of the last address page requested, counting from 1; rows is the page
     * size sent with every request.
     */
    int page = 1;
    int rows = 10;

    public ShopDeliveryAddressPresenter(IShopDeliveryAddressView mShopDeliveryAddressView) {
        this.mShopDeliveryAddressView = mShopDeliveryAddressView;
        this.mShopDeliveryAddressModel = new ShopDeliveryAddressModelImpl();
    }

    //查询收货地址列表
    public void loadAddressList() {
        // After this reset, the next loadAddressMoreList asks for page 2.
        page = 1;
        mShopDeliveryAddressModel.loadAddressList(page, rows, new IShopDeliveryAddressListener.OnShopDeliveryAddressLoadListener() {
            @Override
            public void OnShopDeliveryAddressLoadSuccess(ShopDeliveryAddressBean mData) {
                if (!isViewAttached()) {
                    return;
                }
                getView().loadAddressListSuccess(mData);
            }

            @Override
            public void OnShopDeliveryAddressLoadError(String e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().loadAddressListError(e);
            }
        });
    }

    //加载更多
    public void loadAddressMoreList() {
        // The page is advanced before the request and rolled back on error, so a retry after a
        // failed request asks for that page again.
        page++;
        // The captured value lets the error callback tell whether page has been changed by another
        // call since this request started.
        final int requestedPage = page;
        mShopDeliveryAddressModel.loadAddressList(page, rows, new IShopDeliveryAddressListener.OnShopDeliveryAddressLoadListener() {
            @Override
            public void OnShopDeliveryAddressLoadSuccess(ShopDeliveryAddressBean mData) {
                if (!isViewAttached()) {
                    return;
                }
                getView().loadAddressMoreListSuccess(mData);
            }

            @Override
            public void OnShopDeliveryAddressLoadError(String e) {
                // For example, page 1 becomes 2 and request 2 fails, so page returns to 1 and the
                // next load-more asks for 2 again. If loadAddressList reset page to 1 first, that
                // value is left alone. This runs before the attachment check, so the counter is
                // corrected even after the view has gone.
                if (page == requestedPage) {
                    page--;
                }
                if (!isViewAttached()) {
                    return;
                }
                getView().loadAddressMoreListError(e);
            }
        });

    }

    //删除地址
    public void deleteAddress(String addressId, final int position) {
        // position is never sent to the model; the callback keeps it only so deleteAddressSuccess
        // can tell the view which row was removed. The error path reports only the error text.
        mShopDeliveryAddressModel.deleteAddress(addressId, new IShopDeliveryAddressListener.OnShopDeliveryAddressDeleteListener() {
            @Override
            public void onShopDeliveryAddressDeleteSuccess() {
                if (!isViewAttached()) {
                    return;
                }
                getView().deleteAddressSuccess(position);
            }

            @Override
            public void onShopDeliveryAddressDeleteError(String e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().deleteAddressError(e);
            }
        });
    }
}
