/*
 * Loads one page of a user's orders, filtered by orderStatus, from the ORDER_LIST endpoint.
 * getDataInfo and getDataMoreInfo send identical signed POSTs with pageNo, pageSize, userId and
 * orderStatus. They differ only in which listener receives the page, so the caller can tell a
 * first load from a later page. On success the listener gets the page's rows together with the
 * total count from the same response. Failures reach it as the exception's message.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.OrderData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseListBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IOrderEvaluateListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class OrderEvaluateModelImpl implements IOrderEvaluateModel {
    @Override
    public void getDataInfo(String userId, int orderStatus, int pageNo, int pageSize, IOrderEvaluateListener.OrderEvaluateListener orderEvaluateListener) {
        // LinkedHashMap iterates in insertion order: pageNo, pageSize, userId, then orderStatus.
        // That order fixes the field order of the string that gets signed. The params posted below
        // use the same four keys, and any key added to one place must be added to the other.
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
                        // Rows and total are read from the same ResponseListBean. For example,
                        // with pageSize 10 and a reported total of 37, the first call passes up to
                        // 10 rows and the number 37.
                        orderEvaluateListener.onOrderEvaluateSuccess(response.body().result.getRows(),response.body().result.getTotal());
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<OrderData>>>> response) {
                        super.onError(response);
                        // super.onError runs before the listener is told. The listener then
                        // receives the exception's message rather than the response.
                        orderEvaluateListener.onOrderEvaluateError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getDataMoreInfo(String userId, int orderStatus, int pageNo, int pageSize, IOrderEvaluateListener.OrderEvaluateMoreListener orderEvaluateMoreListener) {
        // The request is built exactly as in getDataInfo. The caller supplies the next pageNo;
        // nothing in this class counts pages.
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
                        // The page goes to the more-listener instead of the first-page listener,
                        // with the same rows-and-total pair.
                        orderEvaluateMoreListener.onOrderEvaluateMoreSuccess(response.body().result.getRows(),response.body().result.getTotal());
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<OrderData>>>> response) {
                        super.onError(response);
                        // Errors on a later page are reported separately from first-page errors,
                        // again as the exception's message.
                        orderEvaluateMoreListener.onOrderEvaluateMoreError(response.getException().getMessage());
                    }
                });
    }
}
