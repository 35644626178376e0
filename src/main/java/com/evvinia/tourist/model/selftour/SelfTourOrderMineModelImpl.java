/*
 * Loads an order's details, confirms it complete and checks whether it has been paid, each as an
 * asynchronous OkGo POST keyed by the order number. Every outcome reaches the caller only through
 * the listener argument. The pay check reuses the order-info endpoint used by the detail load:
 * instead of passing the bean on, it reads the order's status. No fields are kept, so calls are
 * independent.
 */
package com.evvinia.tourist.model.selftour;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.selftour.SelfTourOrderAttendBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.selftour.ISelfTourOrderListener;

/**
 * <p>描述：自由行订单Mine的数据解析类</p>
 */

public class SelfTourOrderMineModelImpl implements ISelfTourOrderMineModel {

    @Override
    public void loadOrderData(String orderNo, final ISelfTourOrderListener.OnLoadOrderDataListener onLoadOrderDataListener) {
        // The parsed SelfTourOrderAttendBean is handed to the listener unchanged on success.
        OkGo.<ResponseData<SelfTourOrderAttendBean>>post(HttpConstant.GET_LINE_ORDER_INFO)
                .params("orderNo", orderNo)
                .execute(new ResponseCallback<ResponseData<SelfTourOrderAttendBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<SelfTourOrderAttendBean>> response) {
                        // Only code 1000 counts as success. Any other code forwards the server
                        // message to the error callback.
                        if (response.body().code == 1000) { //获取详情成功
                            onLoadOrderDataListener.onLoadOrderDataSuccess(response.body().result);
                        } else {
                            onLoadOrderDataListener.onLoadOrderDataEroor(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<SelfTourOrderAttendBean>> response) {
                        // The shared callback's onError runs before the listener gets the
                        // exception message.
                        super.onError(response);
                        onLoadOrderDataListener.onLoadOrderDataEroor(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void confirmComplete(String orderNo, final ISelfTourOrderListener.OnConfirmCompleteListener onConfirmCompleteListener) {
        // This request parses only the plain ResponseData wrapper. On success the server message,
        // not a result object, becomes the success text.
        OkGo.<ResponseData>post(HttpConstant.SELFTOUR_CONFIRM_COMPLETE)
                .params("orderNo", orderNo)
                .execute(new ResponseCallback<ResponseData>() {
                    public void onSuccess(Response<ResponseData> response) {
                        if (response.body().code == 1000) { //提交完成订单成功
                            onConfirmCompleteListener.onConfirmCompleteSuccess(response.body().message);
                        } else {
                            onConfirmCompleteListener.onConfirmCompleteError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        onConfirmCompleteListener.onConfirmCompleteError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Payment is judged from the fetched order record rather than from a dedicated endpoint. The
     * caller gets a plain success or error signal with no data.
     */
    @Override
    public void payIsSeccuss(String orderNo, final ISelfTourOrderListener.OnPayIsSuccessListener onPayIsSuccessListener) {
        OkGo.<ResponseData<SelfTourOrderAttendBean>>post(HttpConstant.GET_LINE_ORDER_INFO)
                .params("orderNo", orderNo)
                .execute(new ResponseCallback<ResponseData<SelfTourOrderAttendBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<SelfTourOrderAttendBean>> response) {
                        if (response.body().code == 1000) { //成功
                            // The order counts as paid only when the status is exactly 1. For
                            // example, a code-1000 reply with status 0 takes the error callback,
                            // the same as a reply with another code.
                            if (response.body().result.getStatus() == 1) { //已经支付
                                onPayIsSuccessListener.onPayIsSuccess();
                            } else {
                                onPayIsSuccessListener.onPayIsError();
                            }
                        } else {
                            onPayIsSuccessListener.onPayIsError();
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<SelfTourOrderAttendBean>> response) {
                        super.onError(response);
                        // None of the three error paths passes a message, so the listener cannot
                        // tell an unpaid order from a failed request or a rejected one.
                        onPayIsSuccessListener.onPayIsError();
                    }
                });
    }
}
