/*
 * Makes three signed order and refund requests. Each method puts its parameters into a
 * LinkedHashMap and signs the string built from it. It sends the Base64 signature as the sign
 * header and posts the same values. orderDetailInfo and ticketDetailInfo pass the parsed result
 * straight to their listeners. refundMoney judges the outcome from result.respCode rather than the
 * body code, and transport errors in all three report the exception message.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.RefundBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IRefundListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;

public class RefundModelImpl implements IRefundModel {
    @Override
    public void orderDetailInfo(String orderNum, final IRefundListener.OrderDetailListener orderDetailListener) {
        LinkedHashMap<String, Object> params=new LinkedHashMap<>();
        // orderNum is the only value signed and the only one posted, so the two must be changed
        // together.
        params.put("orderNum", orderNum);
        byte[]code= RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes());
        String sign= Base64Util.encode(code);

        OkGo.<ResponseData<OrderDetailData>>post(HttpConstant.ORDER_DETAIL)
                .headers("sign",sign)
                .params("orderNum",orderNum)
                .execute(new ResponseCallback<ResponseData<OrderDetailData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<OrderDetailData>> response) {
                        // The result goes to the listener as parsed, without looking at the body
                        // code.
                        orderDetailListener.onOrderDetailSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<OrderDetailData>> response) {
                        super.onError(response);
                        orderDetailListener.onOrderDetailError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void ticketDetailInfo(int ticketPriceId, final IRefundListener.TicketDetailListener ticketDetailListener) {
        LinkedHashMap<String, Object> params=new LinkedHashMap<>();
        // ticketPriceId is signed as the same int value that is posted below.
        params.put("ticketPriceId", ticketPriceId);
        byte[]code= RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes());
        String sign= Base64Util.encode(code);

        OkGo.<ResponseData<TicketsBean>>post(HttpConstant.TICKET_INTRODUCTION)
                .headers("sign",sign)
                .params("ticketPriceId",ticketPriceId)
                .execute(new ResponseCallback<ResponseData<TicketsBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<TicketsBean>> response) {
                        ticketDetailListener.onTicketDetailSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<TicketsBean>> response) {
                        super.onError(response);
                        ticketDetailListener.onTicketDetailError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void refundMoney(String orderNum, int refundReasonId, final IRefundListener.RefundListener refundListener) {
        LinkedHashMap<String, Object> params=new LinkedHashMap<>();
        params.put("orderNum", orderNum);
        params.put("refundReasonId", refundReasonId);
        // orderNum and refundReasonId go into the signed map in the same order they are posted.
        byte[] code= RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes());
        String sign= Base64Util.encode(code);
        OkGo.<ResponseData<RefundBean>>post(HttpConstant.TICKET_REFUND)
                .headers("sign",sign)
                .params("orderNum",orderNum)
                .params("refundReasonId",refundReasonId)
                .execute(new ResponseCallback<ResponseData<RefundBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<RefundBean>> response) {
                        // Success needs a non-null result whose respCode is 1. The null check
                        // comes first, so a body without result reports the server message instead
                        // of reading respCode. For example, a respCode of 0 goes to onRefundError
                        // with the body message.
                        if(response.body().result != null && response.body().result.respCode==1){
                            // The fixed text says the refund is under review, which fits a request
                            // that has been accepted rather than a completed refund.
                            refundListener.onRefundSuccess("退款正在审核中");
                        } else {
                            refundListener.onRefundError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<RefundBean>> response) {
                        super.onError(response);
                        // Network or parse failures report the exception message, since no body
                        // result is available.
                        refundListener.onRefundError(response.getException().getMessage());
                    }
                });
    }
}
