/*
 * Sends delivery-address requests to the shop server with OkGo and turns each reply into a call on
 * the listener passed in. Both methods build a form POST and run it asynchronously. A parsed reply
 * with code 1000 counts as success, and any other code reports the server's message as an error. A
 * failed request reports the exception's message instead. No fields are kept, so the two calls are
 * independent and may be made in any order.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.shop.ShopDeliveryAddressBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.shop.IShopDeliveryAddressListener;
import com.evvinia.tourist.untils.UserUtil;

public class ShopDeliveryAddressModelImpl implements IShopDeliveryAddressModel {
    @Override
    public void loadAddressList(int page, int rows, final IShopDeliveryAddressListener.OnShopDeliveryAddressLoadListener onShopDeliveryAddressLoadListener) {
        // The user id comes from the stored login on the application instance at the moment the
        // request is built, not from a parameter. page and rows are sent unchanged, so page 2 with
        // rows 10 asks the server for the second block of ten.
        OkGo.<ResponseData<ShopDeliveryAddressBean>>post(HttpConstant.GET_GOODS_ADDRESS_LIST)
                .params("userId", UserUtil.getUserIdStr(MyApplication.instance))
                .params("page", page)
                .params("rows", rows)
                .execute(new ResponseCallback<ResponseData<ShopDeliveryAddressBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopDeliveryAddressBean>> response) {
                        if (response.body().code == 1000) {
                            onShopDeliveryAddressLoadListener.OnShopDeliveryAddressLoadSuccess(response.body().result);
                        } else onShopDeliveryAddressLoadListener.OnShopDeliveryAddressLoadError(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopDeliveryAddressBean>> response) {
                        super.onError(response);
                        onShopDeliveryAddressLoadListener.OnShopDeliveryAddressLoadError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void deleteAddress(String id, final IShopDeliveryAddressListener.OnShopDeliveryAddressDeleteListener onShopDeliveryAddressDeleteListener) {
        // Only the address id is sent, and the success callback receives no data from the reply.
        OkGo.<ResponseData>post(HttpConstant.DELETE_GOODS_ADDRESS)
                .params("id", id)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if (response.body().code == 1000) {
                            onShopDeliveryAddressDeleteListener.onShopDeliveryAddressDeleteSuccess();
                        } else
                            onShopDeliveryAddressDeleteListener.onShopDeliveryAddressDeleteError(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        onShopDeliveryAddressDeleteListener.onShopDeliveryAddressDeleteError(response.getException().getMessage());
                    }
                });
    }
}
