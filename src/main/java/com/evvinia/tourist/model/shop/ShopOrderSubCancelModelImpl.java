/*
 * Cancels a shop order by posting its id and a reason, then tells the listener whether the server
 * accepted the cancellation. Code 1000 calls the success method. Any other code passes the server
 * message to the error method, and a transport failure passes the exception message. Nothing is
 * stored, and the call returns before the result arrives.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.shop.IShopOrderListener;

public class ShopOrderSubCancelModelImpl implements IShopOrderSubCancelModel{
    @Override
    public void cancelOrder(String id, String reason, IShopOrderListener.OnCancelOrderListener onCancelOrderListener) {
        OkGo.<ResponseStringData>post(HttpConstant.SHOP_ORDER_CANCEL)
                .params("id",id)
                .params("reason",reason)
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if(response.body().code == 1000){
                            onCancelOrderListener.OnCancelOrderSuccess();
                        }else{
                            onCancelOrderListener.OnCancelOrderError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        onCancelOrderListener.OnCancelOrderError(response.getException().getMessage());
                    }
                });
    }
}
