/*
 * Sends a join-group order and a later payment check as asynchronous OkGo POSTs, and each callback
 * routes the outcome to the caller's listener. A body code of 1000 means success; any other code,
 * and any transport failure, takes the error path. The two calls share no state, and the caller
 * supplies the order number for the payment check.
 */
package com.evvinia.tourist.model.selftour;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.selftour.SelfTourAddInOrderBean;
import com.evvinia.tourist.bean.selftour.SelfTourOrderAttendBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.selftour.ISelfTourAddInListener;

import java.math.BigDecimal;

public class SelfTourAddInModelImpl implements ISelfTourAddInModel{
    @Override
    public void subAddInGroup(String userId, String lineId, BigDecimal payMoney, String name, String age, String phone, final ISelfTourAddInListener.OnSubAddInListener listener) {
        // payMoney is sent as a double, so 199.90 goes out as 199.9, and a null payMoney throws
        // here before any request is made; lineType is 2 on every join.
        OkGo.<ResponseData<SelfTourAddInOrderBean>>post(HttpConstant.SELFTOUR_ADDIN_FROUP)
                .params("userId",userId)
                .params("lineId",lineId)
                .params("totalPrice",payMoney.doubleValue())
                .params("contactsName",name)
                .params("contactsPhone",phone)
                .params("lineType",2)
                .params("age",age)
                .execute(new ResponseCallback<ResponseData<SelfTourAddInOrderBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<SelfTourAddInOrderBean>> response) {
                        ResponseData<SelfTourAddInOrderBean> body = response.body();
                        // The business code in the body, not the HTTP status, decides success; a
                        // failing code forwards the server's message.
                        if (body.code == 1000){
                            listener.onSubAddInSuccess(body.result);
                        }else {
                            listener.onSubAddInError(body.message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<SelfTourAddInOrderBean>> response) {
                        // The base callback's own error handling runs first, then the exception
                        // message is forwarded as the error text.
                        super.onError(response);
                        listener.onSubAddInError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void payIsSeccuss(String orderNo, final ISelfTourAddInListener.OnPayIsSuccessListener listener) {
        OkGo.<ResponseData<SelfTourOrderAttendBean>>post(HttpConstant.GET_LINE_ORDER_INFO)
                .params("orderNo",orderNo)
                .execute(new ResponseCallback<ResponseData<SelfTourOrderAttendBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<SelfTourOrderAttendBean>> response) {
                        ResponseData<SelfTourOrderAttendBean> body = response.body();
                        if (body.code == 1000){
                            // Payment counts as done only when the order status is 1; an order
                            // found with any other status is reported the same as a failed lookup.
                            if (body.result.getStatus() == 1){
                                listener.onPayIsSuccess();
                            }else {
                                listener.onPayIsError();
                            }
                        }else {
                            listener.onPayIsError();
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<SelfTourOrderAttendBean>> response) {
                        super.onError(response);
                        // A network failure also reports unpaid, so the listener cannot tell it
                        // apart from a pending payment.
                        listener.onPayIsError();
                    }
                });
    }

}
