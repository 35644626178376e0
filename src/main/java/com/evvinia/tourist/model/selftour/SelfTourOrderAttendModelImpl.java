/*
 * Fetches one order's details and confirms an order as complete, each as an asynchronous OkGo POST
 * that carries only the order number. Neither method returns a value: each outcome reaches the
 * caller through the listener passed in, with exactly one of its callbacks chosen by the shared
 * ResponseCallback. No state is kept, so the two calls can be made in any order.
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
 * <p>描述：自由行订单的参与人的数据解析类</p>
 */

public class SelfTourOrderAttendModelImpl implements ISelfTourOrderAttendModel{

    @Override
    public void loadOrderData(String orderNo, final ISelfTourOrderListener.OnLoadOrderDataListener onLoadOrderDataListener) {
        // The body is parsed as ResponseData wrapping a SelfTourOrderAttendBean, and that bean is
        // what the success callback receives.
        OkGo.<ResponseData<SelfTourOrderAttendBean>>post(HttpConstant.GET_LINE_ORDER_INFO)
                .params("orderNo", orderNo)
                .execute(new ResponseCallback<ResponseData<SelfTourOrderAttendBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<SelfTourOrderAttendBean>> response) {
                        // Code 1000 is the only value treated as success. A server that answers
                        // with any other code still ends on the error callback, carrying its own
                        // message.
                        if (response.body().code == 1000) { //获取详情成功
                            onLoadOrderDataListener.onLoadOrderDataSuccess(response.body().result);
                        } else {
                            onLoadOrderDataListener.onLoadOrderDataEroor(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<SelfTourOrderAttendBean>> response) {
                        // super.onError runs first so the shared callback's own failure handling
                        // happens before the listener sees the exception message.
                        super.onError(response);
                        onLoadOrderDataListener.onLoadOrderDataEroor(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void confirmComplete(String orderNo, final ISelfTourOrderListener.OnConfirmCompleteListener onConfirmCompleteListener) {
        // Only the plain ResponseData wrapper is parsed here, so on code 1000 the listener gets
        // the server's message text rather than a result object.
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
}
