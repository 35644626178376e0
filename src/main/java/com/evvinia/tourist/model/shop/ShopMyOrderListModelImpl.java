/*
 * Sends order requests for the shop: loading a page of orders, putting an ordered item back into
 * the cart, confirming receipt, cancelSubAsk, and deleting an order. Every method builds an OkGo
 * form POST and runs it asynchronously. The outcome goes to the listener passed in: code 1000
 * means success, another code forwards the server message, and a failed request forwards the
 * exception message. Only the list load hands data back. The other success callbacks take no
 * argument, so nothing from those replies reaches the caller.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.bean.shop.ShopOrderListBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.shop.IShopOrderListener;
import com.evvinia.tourist.listener.shop.IShoppingCartListener;

public class ShopMyOrderListModelImpl implements IShopMyOrderListModel {
    @Override
    public void loadOrderData(String userId, int order, int page, int rows, final IShopOrderListener.OnLoadOrderListListener onLoadOrderListListener) {
        // order is an int sent unchanged next to the user id and paging values. Nothing here
        // limits its range, so its allowed values are up to the server.
        OkGo.<ResponseData<ShopOrderListBean>>post(HttpConstant.LOAD_SHOP_ORDER_LIST)
                .params("userId",userId)
                .params("order",order)
                .params("page",page)
                .params("rows",rows)
                .execute(new ResponseCallback<ResponseData<ShopOrderListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopOrderListBean>> response) {
                        if (response.body().code == 1000) {
                            onLoadOrderListListener.OnLoadOrderListSuccess(response.body().result);
                        } else onLoadOrderListListener.OnLoadOrderListError(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopOrderListBean>> response) {
                        super.onError(response);
                        onLoadOrderListListener.OnLoadOrderListError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void reBuy(String userId, String goodsId, String goodsSkuId, int num, final IShoppingCartListener.OnAddGoodsCartListener onAddGoodsCartListener) {
        // reBuy posts to the add-to-cart endpoint with goods id, SKU id and quantity num, so
        // re-buying an order line is the same request as adding that item to the cart. Its success
        // is reported through the cart listener.
        OkGo.<ResponseStringData>post(HttpConstant.SHOP_ADD_GOODS_TO_CART)
                .params("goodsId",goodsId)
                .params("userId",userId)
                .params("goodsSkuId",goodsSkuId)
                .params("num",num)
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        // The reply's string result is not used; only the code decides between
                        // success and error.
                        if (response.body().code == 1000){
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
    public void confirmReceipt(String id, final IShopOrderListener.OnConfirmReceiptListener onConfirmReceiptListener) {
        // Confirms receipt of the order with the given id, which is the only field sent.
        OkGo.<ResponseStringData>post(HttpConstant.SHOP_GOODS_CONFIRM_RECEIPT)
                .params("id",id)
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if (response.body().code == 1000 ){
                            onConfirmReceiptListener.OnConfirmReceiptSuccess();
                        }else {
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
    public void cancelSubAsk(String orderId, int type, final IShopOrderListener.OnCancelSubAskListener onCancelSubAskListener) {
        // type is sent as an int beside orderId with no check here. Together they select what the
        // server cancels, and only success or an error message comes back.
        OkGo.<ResponseStringData>post(HttpConstant.SHOP_CANCEL_SUB_ASK)
                .params("orderId",orderId)
                .params("type",type)
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if (response.body().code == 1000){
                            onCancelSubAskListener.onCancelSubAskSuccess();
                        }else {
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
    public void deleteOrder(String id, final IShopOrderListener.OnDeleteOrderListener onDeleteOrderListener) {
        // Deletes the order with the given id. Like the other actions in this class, success
        // carries no data.
        OkGo.<ResponseStringData>post(HttpConstant.SHOP_ORDER_DELETE)
                .params("id",id)
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if (response.body().code == 1000 ){
                            onDeleteOrderListener.OnDeleteOrderSuccess();
                        }else {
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
