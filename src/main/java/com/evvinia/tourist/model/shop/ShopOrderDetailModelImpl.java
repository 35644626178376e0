/*
 * Sends requests about a single shop order to the server through OkGo and reports each outcome to
 * a listener supplied by the caller. It can load the order detail, add an item back to the cart,
 * confirm receipt, withdraw an after-sale request and delete the order. Every method builds a POST
 * with form parameters and runs it asynchronously. In the callback, body code 1000 goes to the
 * listener's success method, and any other code goes to its error method with the server's
 * message. The class has no fields, so the methods share no state and can be called in any order.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.bean.shop.ShopOrderDetailBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.listener.shop.IShoppingCartListener;

public class ShopOrderDetailModelImpl implements IShopOrderDetailModel{
    @Override
    public void loadOrderDetailData(String id, IShopOrderListener.OnLoadOrderDetailDataListener onLoadOrderDetailDataListener) {
        OkGo.<ResponseData<ShopOrderDetailBean>>post(HttpConstant.LOAD_SHOP_ORDER_DETAIL)
                .params("id",id)
                .execute(new ResponseCallback<ResponseData<ShopOrderDetailBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopOrderDetailBean>> response) {
                        // Code 1000 is the only value treated as success. For example, a body with
                        // code 1001 falls to the else branch and the listener receives that body's
                        // message text.
                        if(response.body().code == 1000){
                            onLoadOrderDetailDataListener.onLoadOrderDetailDataSuccess(response.body().result);
                        }else{
                            onLoadOrderDetailDataListener.onLoadOrderDetailDataError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopOrderDetailBean>> response) {
                        super.onError(response);
                        // The base callback's error handling runs first, then the exception
                        // message is forwarded. Server rejections and transport failures therefore
                        // both end at the same listener error method.
                        onLoadOrderDetailDataListener.onLoadOrderDetailDataError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void reBuy(String userId, String goodsId, String goodsSkuId, int num, IShoppingCartListener.OnAddGoodsCartListener onAddGoodsCartListener) {
        OkGo.<ResponseStringData>post(HttpConstant.SHOP_ADD_GOODS_TO_CART)
                .params("goodsId",goodsId)
                .params("userId",userId)
                .params("goodsSkuId",goodsSkuId)
                .params("num",num)
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if(response.body().code == 1000){
                            onAddGoodsCartListener.onAddGoodsCartSuccess();
                        }else{
                            onAddGoodsCartListener.onAddGoodsCartError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        onAddGoodsCartListener.onAddGoodsCartError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void confirmReceipt(String id, IShopOrderListener.OnConfirmReceiptListener onConfirmReceiptListener) {
        OkGo.<ResponseStringData>post(HttpConstant.SHOP_GOODS_CONFIRM_RECEIPT)
                .params("id",id)
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if(response.body().code == 1000){
                            onConfirmReceiptListener.OnConfirmReceiptSuccess();
                        }else{
                            onConfirmReceiptListener.OnConfirmReceiptError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        onConfirmReceiptListener.OnConfirmReceiptError(response.getException().getMessage());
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

    @Override
    public void deleteOrder(String id, IShopOrderListener.OnDeleteOrderListener onDeleteOrderListener) {
        OkGo.<ResponseStringData>post(HttpConstant.SHOP_ORDER_DELETE)
                .params("id",id)
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if(response.body().code == 1000){
                            onDeleteOrderListener.OnDeleteOrderSuccess();
                        }else{
                            onDeleteOrderListener.OnDeleteOrderError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        onDeleteOrderListener.OnDeleteOrderError(response.getException().getMessage());
                    }
                });
    }
}
