/*
 * Backs order confirmation with three independent asynchronous POSTs: the user's default delivery
 * address, order creation, and a payment check by order number. Each callback treats body code
 * 1000 as success and forwards the server message otherwise. A transport or parse failure forwards
 * the exception message. Order creation sends the whole request bean as a JSON body; the other two
 * requests send form fields.
 */
package com.evvinia.tourist.model.shop;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.bean.shop.ShopDeliveryAddressBean;
import com.evvinia.tourist.bean.shop.ShopHttpCreateOrderBean;
import com.evvinia.tourist.bean.shop.ShopOrderIsPayBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.shop.IShopDeliveryAddressListener;
import com.evvinia.tourist.listener.shop.IShopOrderListener;

public class ShopConfirmOrderModelImpl implements IShopConfirmOrderModel{
    @Override
    public void loadDefaultDeliveryAddress(String userId, final IShopDeliveryAddressListener.OnDefaultDeliveryAddressListener onDefaultDeliveryAddressListener) {
        // The body is parsed into a single ShopDeliveryAddressBean.RowsBean, not a list of
        // addresses.
        OkGo.<ResponseData<ShopDeliveryAddressBean.RowsBean>>post(HttpConstant.LOAD_DEFAULT_ADDRESS)
                .params("userId",userId)
                .execute(new ResponseCallback<ResponseData<ShopDeliveryAddressBean.RowsBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopDeliveryAddressBean.RowsBean>> response) {
                        if(response.body().code==1000){
                            // Code 1000 alone is not enough here. A null result goes to the error
                            // callback with the server message, so the success callback never
                            // receives null.
                            if(response.body().result!=null){
                                onDefaultDeliveryAddressListener.onDefaultDeliveryAddressSuccess(response.body().result);
                            }else{
                                onDefaultDeliveryAddressListener.onDefaultDeliveryAddressError(response.body().message);
                            }
                        }else{
                            onDefaultDeliveryAddressListener.onDefaultDeliveryAddressError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopDeliveryAddressBean.RowsBean>> response) {
                        super.onError(response);
                        onDefaultDeliveryAddressListener.onDefaultDeliveryAddressError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void createOrder(ShopHttpCreateOrderBean shopHttpCreateOrderBean, final IShopOrderListener.OnCreateOrderListener onCreateOrderListener) {
        OkGo.<ResponseStringData>post(HttpConstant.CREATE_GOODS_ORDER)
                .upJson(new Gson().toJson(shopHttpCreateOrderBean))
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if(response.body().code==1000){
                            // The string result is handed on as is, with no null check.
                            onCreateOrderListener.onCreateOrderSuccess(response.body().result);
                        }else{
                            onCreateOrderListener.onCreateOrderError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        onCreateOrderListener.onCreateOrderError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void payIsSeccuss(String orderNo, final IShopOrderListener.OnShopOrderPayOkListener onShopOrderPayOkListener) {
        // Posts only the order number and parses the answer as a ShopOrderIsPayBean. It is passed
        // through on code 1000 without a null check.
        OkGo.<ResponseData<ShopOrderIsPayBean>>post(HttpConstant.SHOP_ORDER_IS_PAY)
                .params("orderNo",orderNo)
                .execute(new ResponseCallback<ResponseData<ShopOrderIsPayBean>>() {

                    @Override
                    public void onSuccess(Response<ResponseData<ShopOrderIsPayBean>> response) {
                        if(response.body().code==1000){
                            onShopOrderPayOkListener.onShopOrderPayOkSuccess(response.body().result);
                        }else{
                            onShopOrderPayOkListener.onShopOrderPayOkError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopOrderIsPayBean>> response) {
                        super.onError(response);
                        // The exception message from OkGo is forwarded as the error text.
                        onShopOrderPayOkListener.onShopOrderPayOkError(response.getException().getMessage());
                    }
                });
    }
}
