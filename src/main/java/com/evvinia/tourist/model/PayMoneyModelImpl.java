/*
 * Loads one page of a user's orders, filtered by orderStatus, from the ORDER_LIST endpoint, for
 * the pay-money listeners. Both methods sign and post the same four fields: pageNo, pageSize,
 * userId and orderStatus. getDataInfo reports to PayMoneyListener and getDataMoreInfo to
 * PayMoneyMoreListener, so a first load and a later page arrive through different callbacks.
 * Results carry the page's rows and the total count. Errors carry the exception's message.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.OrderData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseListBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IPayMoneyListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class PayMoneyModelImpl implements IPayMoneyModel {
    @Override
    public void getDataInfo(String userId, int orderStatus, int pageNo, int pageSize, IPayMoneyListener.PayMoneyListener payMoneyListener) {
        // The insertion order of the four keys fixes the order of the signed string, because
        // LinkedHashMap iterates as entries were put. The same keys are then posted as params, and
        // the two sets must stay identical.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        map.put("orderStatus", orderStatus);
        String sign = StringUtil.getUrlParamsByMap(map);
        OkGo.<ResponseData<ResponseListBean<List<OrderData>>>>post(HttpConstant.ORDER_LIST)
                .headers("sign", Base64Util.encode(RSASignature.sign(sign.getBytes())))
                .params("pageNo", pageNo)
                .params("pageSize", pageSize)
                .params("userId", userId)
                .params("orderStatus", orderStatus)
                .execute(new ResponseCallback<ResponseData<ResponseListBean<List<OrderData>>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ResponseListBean<List<OrderData>>>> response) {
                        // The rows and the server's total are read from the same result object and
                        // passed together.
                        payMoneyListener.onPayMoneySuccess(response.body().result.getRows(),response.body().result.getTotal());
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<OrderData>>>> response) {
                        super.onError(response);
                        // After the base handler runs, the listener gets the exception's message
                        // as its error text.
                        payMoneyListener.onPayMoneyError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getDataMoreInfo(String userId, int orderStatus, int pageNo, int pageSize, IPayMoneyListener.PayMoneyMoreListener payMoneyListener) {
        // This request matches getDataInfo's exactly. Only the callback differs, even though the
        // listener parameter shares the first method's name.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        map.put("orderStatus", orderStatus);
        String sign = StringUtil.getUrlParamsByMap(map);
        OkGo.<ResponseData<ResponseListBean<List<OrderData>>>>post(HttpConstant.ORDER_LIST)
                .headers("sign", Base64Util.encode(RSASignature.sign(sign.getBytes())))
                .params("pageNo", pageNo)
                .params("pageSize", pageSize)
                .params("userId", userId)
                .params("orderStatus", orderStatus)
                .execute(new ResponseCallback<ResponseData<ResponseListBean<List<OrderData>>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ResponseListBean<List<OrderData>>>> response) {
                        // A later page goes to onPayMoneyMoreSuccess with its rows and the total
                        // from the same response.
                        payMoneyListener.onPayMoneyMoreSuccess(response.body().result.getRows(),response.body().result.getTotal());
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<OrderData>>>> response) {
                        super.onError(response);
                        // Errors on later pages are reported through onPayMoneyMoreError with the
                        // exception's message.
                        payMoneyListener.onPayMoneyMoreError(response.getException().getMessage());
                    }
                });
    }
}
