/*
 * Starts payment for an order and checks its outcome by posting the order number to three
 * endpoints: one returns WeChat Pay data, one returns Alipay data under a signed header, and one
 * returns the order's details. Each method is asynchronous, returns at once, and reports back only
 * through the listener passed in. In each success handler a body code of 1000 is the only value
 * sent to the success callback. Any other code sends the server's message to the error callback,
 * and a transport failure sends the exception message.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.AlipayBean;
import com.evvinia.tourist.bean.LineOrderBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.WechatPayBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ICommodityPlaceOrderListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommodityPlaceOrderModelImpl implements ICommodityPlaceOrderModel {
    @Override
    public void payWx(String orderNo, final ICommodityPlaceOrderListener.OnCreateWxPayListener onCreateWxPayListener) {
        OkGo.<ResponseData<WechatPayBean>>post(HttpConstant.WECHAT_PAY_LINE)
                .params("orderNo",orderNo)
                .execute(new ResponseCallback<ResponseData<WechatPayBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<WechatPayBean>> response) {
                        // The WeChat result is unwrapped from ResponseData.result, whereas payAli
                        // hands over the whole AlipayBean, so the two success callbacks receive
                        // objects of different shapes.
                        if(response.body().code != 1000){
                            onCreateWxPayListener.onCreateWxPayError(response.body().message);
                        }else {
                            onCreateWxPayListener.onCreateWxPaySuccess(response.body().result);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<WechatPayBean>> response) {
                        super.onError(response);
                        // Here the error text comes from the exception attached to the response
                        // rather than from a body message.
                        onCreateWxPayListener.onCreateWxPayError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void payAli(String orderNo, final ICommodityPlaceOrderListener.OnCreateAliPayListener onCreateAliPayListener) {
        //拼装请求头签名
        Map parameter = new LinkedHashMap<String,Object>();
        // Only orderNo is signed, and it must stay equal to the orderNo posted below so that the
        // sign header covers the same value that is sent.
        parameter.put("orderNo",orderNo);
        String params =  StringUtil.getUrlParamsByMap(parameter);
        // getBytes() without a charset argument encodes with the platform default charset.
        byte[] signContent =  params.getBytes();
        byte[] signBytes = RSASignature.sign(signContent);
        // The RSA signature bytes are Base64-encoded so they can travel as the text value of the
        // sign header.
        String signStr = Base64Util.encode(signBytes);
        OkGo.<AlipayBean>post(HttpConstant.ALI_PAY_LINE)
                .headers("sign",signStr)
                .params("orderNo",orderNo)
                .execute(new ResponseCallback<AlipayBean>() {
                    @Override
                    public void onSuccess(Response<AlipayBean> response) {
                        // AlipayBean is not wrapped in ResponseData, so its code and message are
                        // read through getters on the body itself.
                        if(response.body().getCode() != 1000){
                            onCreateAliPayListener.onCreateAliPayError(response.body().getMessage());
                        }else {
                            onCreateAliPayListener.onCreateAliPaySuccess(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<AlipayBean> response) {
                        super.onError(response);
                        onCreateAliPayListener.onCreateAliPayError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void payIsSeccuss(String orderNo, final ICommodityPlaceOrderListener.OnPayIsSeccussListener onPayIsSeccussListener) {
        OkGo.<ResponseData<LineOrderBean>>post(HttpConstant.GET_LINE_ORDER_INFO)
                .params("orderNo",orderNo)
                .execute(new ResponseCallback<ResponseData<LineOrderBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<LineOrderBean>> response) {
                        // The test is written as equals-1000 rather than not-equals, but the
                        // routing matches the payment methods: 1000 reaches onPayIsSeccussOver
                        // with the order details, and anything else reaches the error callback.
                        if(response.body().code == 1000){
                            onPayIsSeccussListener.onPayIsSeccussOver(response.body().result);
                        }else {
                            onPayIsSeccussListener.onPayIsSeccussError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<LineOrderBean>> response) {
                        super.onError(response);
                        onPayIsSeccussListener.onPayIsSeccussError(response.getException().getMessage());
                    }
                });
    }
}
