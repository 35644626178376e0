/*
 * Loads one page of a user's orders, filtered by orderStatus, from the ORDER_LIST endpoint, for
 * the travel listeners. getDataInfo and getDataMoreInfo build identical signed requests with
 * pageNo, pageSize, userId and orderStatus. They differ only in which listener gets the page.
 * Success passes the page's rows with the total count from the same response. Failure passes the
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
import com.evvinia.tourist.listener.IOrderTravelListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class OrderTravelModelImpl implements IOrderTravelModel {
    @Override
    public void getDataInfo(String userId, int orderStatus, int pageNo, int pageSize, IOrderTravelListener.OrderTravelListener orderTravelListener) {
        // The four keys are put in the order they are posted. LinkedHashMap keeps that order for
        // the signed string, and the map and params must hold the same keys for the sign header to
        // match the request.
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
                        // Rows and total come from one ResponseListBean. For example, a reported
                        // total of 25 with pageSize 10 arrives as up to 10 rows plus 25.
                        orderTravelListener.onOrderTravelSuccess(response.body().result.getRows(),response.body().result.getTotal());
                    }
                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<OrderData>>>> response) {
                        super.onError(response);
                        // The base handler runs first. The listener then receives only the
                        // exception's message.
                        orderTravelListener.onOrderTravelError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getDataMoreInfo(String userId, int orderStatus, int pageNo, int pageSize, IOrderTravelListener.OrderTravelMoreListener orderTravelMoreListener) {
        // This is built exactly as the first-page request; the caller chooses pageNo, and no page
        // count is kept here.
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
                        // Later pages go to the more-listener, with the same rows-and-total pair
                        // as the first page.
                        orderTravelMoreListener.onOrderTravelMoreSuccess(response.body().result.getRows(),response.body().result.getTotal());
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<OrderData>>>> response) {
                        super.onError(response);
                        // Errors on later pages use the more-listener's error method instead of
                        // the first-page one.
                        orderTravelMoreListener.onOrderTravelMoreError(response.getException().getMessage());
                    }
                });
    }
}
