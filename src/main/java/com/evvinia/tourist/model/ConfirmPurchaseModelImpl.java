/*
 * Fetches data for the purchase confirmation flow: an order's details by order number, and a
 * ticket's details by price id. Both methods sign their single parameter the same way. They build
 * a one-entry map, turn it into a parameter string, RSA-sign its bytes, Base64-encode the
 * signature and send it as the sign header next to the same form parameter. Results arrive
 * asynchronously through the listener supplied with each call.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IConfirmPurchaseListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfirmPurchaseModelImpl implements IConfirmPurchaseModel {
    @Override
    public void payOrder(String orderNum, final IConfirmPurchaseListener.OrderInfoListener orderInfoListener) {
        //拼装请求头签名
        Map parameter = new LinkedHashMap<String,Object>();
        // The signed key is orderNum, not orderNo as in the payment model. It must match the form
        // parameter name below, or the signed string and the posted field differ.
        parameter.put("orderNum",orderNum);
        String params =  StringUtil.getUrlParamsByMap(parameter);
        byte[] signContent =  params.getBytes();
        byte[] signBytes = RSASignature.sign(signContent);
        String signStr = Base64Util.encode(signBytes);

        OkGo.<ResponseData<OrderDetailData>>post(HttpConstant.ORDER_DETAIL)
                .headers("sign",signStr)
                .params("orderNum",orderNum)
                .execute(new ResponseCallback<ResponseData<OrderDetailData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<OrderDetailData>> response) {
                        // The body code is not inspected here; result is passed to the listener
                        // exactly as returned.
                        orderInfoListener.onOrderInfoSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<OrderDetailData>> response) {
                        super.onError(response);
                        orderInfoListener.onOrderInfoError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void ticketInfo(int ticketPriceId, final IConfirmPurchaseListener.ticketInfoListener ticketInfoListener) {
        //拼装请求头签名
        Map parameter = new LinkedHashMap<String,Object>();
        // The int is boxed to Integer for the map, and StringUtil renders it to text. The same
        // value is posted below as a form parameter.
        parameter.put("ticketPriceId",ticketPriceId);
        String params =  StringUtil.getUrlParamsByMap(parameter);
        byte[] signContent =  params.getBytes();
        byte[] signBytes = RSASignature.sign(signContent);
        String signStr = Base64Util.encode(signBytes);

        OkGo.<ResponseData<TicketsBean>>post(HttpConstant.TICKET_INTRODUCTION)
                .headers("sign",signStr)
                .params("ticketPriceId",ticketPriceId)
                .execute(new ResponseCallback<ResponseData<TicketsBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<TicketsBean>> response) {
                        ticketInfoListener.onTicketInfoSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<TicketsBean>> response) {
                        super.onError(response);
                        // A transport or parse failure reports the message of the exception
                        // attached to the response.
                        ticketInfoListener.onticketInfoError(response.getException().getMessage());
                    }
                });
    }
}
