/*
 * Loads the stored details of a return request or an exchange request for a shop order, and can
 * withdraw such a request. loadBackInfo and loadChangeInfo post the same orderId parameter to two
 * different endpoints and return different result beans, so the caller must pick the method that
 * matches the kind of request. cancelSubAsk posts orderId together with a type value to the cancel
 * endpoint. In each method, code 1000 leads to the success method, and any other code or a
 * transport failure leads to the error method with a message.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.bean.shop.ShopRefundOrderBackInfoBean;
import com.evvinia.tourist.bean.shop.ShopRefundOrderChangeInfoBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.listener.shop.IShopRefundOrderListener;

public class ShopRefundOrderDetailBackModelImpl implements IShopRefundOrderDetailBackModel {
    @Override
    public void loadBackInfo(String orderId, IShopRefundOrderListener.OnLoadBackOrderListener onLoadBackOrderListener) {
        OkGo.<ResponseData<ShopRefundOrderBackInfoBean>>post(HttpConstant.SHOP_REFUND_BACK_DETAIL)
                .params("orderId",orderId)
                .execute(new ResponseCallback<ResponseData<ShopRefundOrderBackInfoBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopRefundOrderBackInfoBean>> response) {
                        if(response.body().code == 1000){
                            onLoadBackOrderListener.OnLoadBackOrderSuccess(response.body().result);
                        }else{
                            onLoadBackOrderListener.OnLoadBackOrderError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopRefundOrderBackInfoBean>> response) {
                        super.onError(response);
                        onLoadBackOrderListener.OnLoadBackOrderError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void loadChangeInfo(String orderId, IShopRefundOrderListener.OnLoadChangeOrderListener onLoadChangeOrderListene) {
        OkGo.<ResponseData<ShopRefundOrderChangeInfoBean>>post(HttpConstant.SHOP_REFUND_CHANGE_DETAIL)
                .params("orderId",orderId)
                .execute(new ResponseCallback<ResponseData<ShopRefundOrderChangeInfoBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopRefundOrderChangeInfoBean>> response) {
                        if(response.body().code == 1000){
                            onLoadChangeOrderListene.onLoadChangeOrderSuccess(response.body().result);
                        }else{
                            onLoadChangeOrderListene.onLoadChangeOrderError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopRefundOrderChangeInfoBean>> response) {
                        super.onError(response);
                        // Failures reported by OkGo reach the listener with the exception message
                        // rather than a server message.
                        onLoadChangeOrderListene.onLoadChangeOrderError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void cancelSubAsk(String orderId, int type, IShopOrderListener.OnCancelSubAskListener onCancelSubAskListener) {
        OkGo.<ResponseStringData>post(HttpConstant.SHOP_CANCEL_SUB_ASK)
                .params("orderId",orderId)
                .params("type",type)
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if(response.body().code == 1000){
                            onCancelSubAskListener.onCancelSubAskSuccess();
                        }else{
                            onCancelSubAskListener.onCancelSubAskError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        onCancelSubAskListener.onCancelSubAskError(response.getException().getMessage());
                    }
                });
    }
}
