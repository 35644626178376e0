/*
 * Loads and deletes refund orders through two asynchronous OkGo form POSTs, each reporting to the
 * listener passed in. Code 1000 counts as success, any other code passes on the server message,
 * and a failed request passes on the exception message. A loaded page arrives as a
 * ShopRefundOrderListBean, while a deletion reports success with no data.
 */
package com.evvinia.tourist.model.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.bean.shop.ShopRefundOrderListBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.shop.IShopOrderListener;

public class ShopMyRefundOrderListModelImpl implements IShopMyRefundOrderListModel {
    @Override
    public void loadRefundOrderData(String userId, int page, int rows, final IShopOrderListener.OnLoadRefundOrderDataListener onLoadRefundOrderDataListener) {
        // The list is scoped by the userId argument and paged by page and rows, all sent
        // unchanged. Unlike the order list request, no order value is sent.
        OkGo.<ResponseData<ShopRefundOrderListBean>>post(HttpConstant.SHOP_REFUND_OREDER_LIST)
                .params("userId",userId)
                .params("page",page)
                .params("rows",rows)
                .execute(new ResponseCallback<ResponseData<ShopRefundOrderListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopRefundOrderListBean>> response) {
                        if (response.body().code == 1000){
                            onLoadRefundOrderDataListener.onLoadRefundOrderDataSuccess(response.body().result);
                        }else {
                            onLoadRefundOrderDataListener.onLoadRefundOrderDataError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopRefundOrderListBean>> response) {
                        super.onError(response);
                        onLoadRefundOrderDataListener.onLoadRefundOrderDataError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void deleteRefundOrder(String orderId, int type, final IShopOrderListener.OnDeleteRefundOrderListener onDeleteRefundOrderListener) {
        // Deletion sends orderId with an int type, the same pair of fields that cancelSubAsk
        // sends, though to a different endpoint.
        OkGo.<ResponseStringData>post(HttpConstant.SHOP_REFUND_ORDER_DELETE)
                .params("orderId",orderId)
                .params("type",type)
                .execute(new ResponseCallback<ResponseStringData>() {
                    @Override
                    public void onSuccess(Response<ResponseStringData> response) {
                        if (response.body().code == 1000){
                            // The reply's string result is dropped; the listener only learns that
                            // the code was 1000.
                            onDeleteRefundOrderListener.onDeleteRefundOrderSuccess();
                        }else {
                            onDeleteRefundOrderListener.onDeleteRefundOrderError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseStringData> response) {
                        super.onError(response);
                        onDeleteRefundOrderListener.onDeleteRefundOrderError(response.getException().getMessage());
                    }
                });
    }
}
