/*
 * Fetches one order's details and one ticket price's introduction from the server, each through a
 * single signed POST whose outcome goes to a listener the caller passes in. Both methods take the
 * same path. The request fields go into a LinkedHashMap, which StringUtil.getUrlParamsByMap turns
 * into a string. That string's bytes are signed by RSASignature and Base64-encoded into the sign
 * header, and the same fields are posted as params. The reply arrives later through OkGo's
 * callback, so the listener may not have run when the method returns.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IOrderDetailListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;

public class OrderDetailModelImpl implements IOrderDetailModel {
    @Override
    public void orderDetailInfo(String orderNum, IOrderDetailListener.OrderDetailListener orderDetailListener) {
        // The signed map must hold exactly the keys posted below, here only orderNum. A param
        // added to the request but not to this map would leave the sign header covering different
        // fields than the request sends.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("orderNum", orderNum);
        String sign = StringUtil.getUrlParamsByMap(map);
        OkGo.<ResponseData<OrderDetailData>>post(HttpConstant.ORDER_DETAIL)
                .headers("sign", Base64Util.encode(RSASignature.sign(sign.getBytes())))
                .params("orderNum", orderNum)
                .execute(new ResponseCallback<ResponseData<OrderDetailData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<OrderDetailData>> response) {
                        // Only the result field of the parsed ResponseData reaches the listener;
                        // the wrapper is dropped here.
                        orderDetailListener.onOrderDetailSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<OrderDetailData>> response) {
                        super.onError(response);
                        // The base handler runs first. The listener then gets the message of the
                        // exception carried by OkGo's error response as its error text.
                        orderDetailListener.onOrderDetailError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void ticketDetailInfo(int ticketPriceId, IOrderDetailListener.TicketDetailListener ticketDetailListener) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The ticket price id is the only signed and posted field, so the same rule about keeping
        // map and params in step holds.
        map.put("ticketPriceId", ticketPriceId);
        String sign = StringUtil.getUrlParamsByMap(map);
        OkGo.<ResponseData<TicketsBean>>post(HttpConstant.TICKET_INTRODUCTION)
                .headers("sign", Base64Util.encode(RSASignature.sign(sign.getBytes())))
                .params("ticketPriceId", ticketPriceId)
                .execute(new ResponseCallback<ResponseData<TicketsBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<TicketsBean>> response) {
                        // This has the same shape as orderDetailInfo, but the result is parsed as
                        // a TicketsBean from the TICKET_INTRODUCTION endpoint.
                        ticketDetailListener.onTicketDetailSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<TicketsBean>> response) {
                        super.onError(response);
                        ticketDetailListener.onTicketDetailError(response.getException().getMessage());
                    }
                });
    }
}
