/*
 * Loads a user's order history one page at a time from the ORDER_LIST endpoint. There is a signed
 * POST for the first page and one for each later page. Both requests build a LinkedHashMap of
 * pageNo, pageSize and userId, sign its string form, and post the same three fields. Each page's
 * rows and the server's total go to OrderHistoryListener or OrderHistoryMoreListener, so the
 * caller can tell a fresh load from an added page. Failures reach the same listener as the
 * exception's message.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.OrderData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseListBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IOrderHistoryListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The history lists every order, so neither page request sends an orderStatus (0 would select the
 * unpaid orders only).
 */
public class OrderHistoryModelImpl implements IOrderHistoryModel {
    @Override
    public void getDataInfo(String userId, int orderStatus, int pageNo, int pageSize, IOrderHistoryListener.OrderHistoryListener orderHistoryListener) {
        // Three keys are put here, matching the three params posted below. A key added in only one
        // of the two places would make the signature cover different fields than the request
        // carries.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        String sign = StringUtil.getUrlParamsByMap(map);
        OkGo.<ResponseData<ResponseListBean<List<OrderData>>>>post(HttpConstant.ORDER_LIST)
                .headers("sign", Base64Util.encode(RSASignature.sign(sign.getBytes())))
                .params("pageNo", pageNo)
                .params("pageSize", pageSize)
                .params("userId", userId)
                .execute(new ResponseCallback<ResponseData<ResponseListBean<List<OrderData>>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ResponseListBean<List<OrderData>>>> response) {
                        // The rows and the total both come from the response's ResponseListBean
                        // and are passed on together.
                        orderHistoryListener.onOrderHistorySuccess(response.body().result.getRows(),response.body().result.getTotal());
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<OrderData>>>> response) {
                        super.onError(response);
                        // The base callback handles the error first. The listener then gets the
                        // message of the exception held by the response.
                        orderHistoryListener.onOrderHistoryError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getDataMoreInfo(String userId, int orderStatus, int pageNo, int pageSize, IOrderHistoryListener.OrderHistoryMoreListener orderHistoryMoreListener) {
        // Like the first page, no orderStatus is signed or sent.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // pageNo is whatever page the caller asks for next; this method keeps no paging state of
        // its own between calls.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        String sign = StringUtil.getUrlParamsByMap(map);
        OkGo.<ResponseData<ResponseListBean<List<OrderData>>>>post(HttpConstant.ORDER_LIST)
                .headers("sign", Base64Util.encode(RSASignature.sign(sign.getBytes())))
                .params("pageNo", pageNo)
                .params("pageSize", pageSize)
                .params("userId", userId)
                .execute(new ResponseCallback<ResponseData<ResponseListBean<List<OrderData>>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ResponseListBean<List<OrderData>>>> response) {
                        // This is the same success path as getDataInfo, but the rows and total go
                        // to the more-listener.
                        orderHistoryMoreListener.onOrderHistoryMoreSuccess(response.body().result.getRows(),response.body().result.getTotal());
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<OrderData>>>> response) {
                        super.onError(response);
                        // Errors on later pages go to the more-listener's own error method, with
                        // the exception message.
                        orderHistoryMoreListener.onOrderHistoryMoreError(response.getException().getMessage());
                    }
                });
    }
}
