/*
 * Submits a ticket order, and fetches the screenings offered for a ticket price on a travel date.
 * sendOrder signs and posts the booking fields and adds the screening fields only when a screening
 * id is given. It then reports either the new order number or the server's message. getScreenInfo
 * posts the price id and date, and converts each returned show into a ScreenData for its listener.
 * Both methods treat a respCode of 1 as success and pass respMsg on for any other code. Transport
 * failures reach the same error method as the exception's message.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.bean.OrderSubmitBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ScreenData;
import com.evvinia.tourist.bean.ScreeningData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IOrderSubmitListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OrderSubmitModelImpl implements IOrderSubmitModel {
    @Override
    public void sendOrder(String userId, int ticketsNum, String bookMan, int bookMobileType, String bookMobile, int priceId, String travelDate, String screeningId, String beginTime, String endTime, String travelerJson, IOrderSubmitListener.OrderSummitListener orderSummitListener) {
        // Keys are put in the same order as the params chained below. LinkedHashMap keeps that
        // order for the string that gets signed.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("userId", userId);
        map.put("ticketsNum", ticketsNum);
        map.put("bookMan", bookMan);
        map.put("bookMobileType", bookMobileType);
        map.put("bookMobile", bookMobile);
        map.put("priceId", priceId);
        map.put("travelDate", travelDate);
        map.put("travelerJson", travelerJson);
        // The three screening keys are signed only when screeningId is non-null. The matching
        // check below sends them under the same condition, so the signature and the posted fields
        // stay in step. beginTime and endTime are not checked on their own, so a null screeningId
        // leaves them out even when they are set.
        if (screeningId != null) {
            map.put("screeningId", screeningId);
            map.put("beginTime", beginTime);
            map.put("endTime", endTime);
        }
        String sign = StringUtil.getUrlParamsByMap(map);
        // The request is held in a variable instead of executed in one chain, because the optional
        // screening params must be added before execute is called.
        PostRequest<ResponseData<OrderSubmitBean>> request = OkGo.<ResponseData<OrderSubmitBean>>post(HttpConstant.ORDER_SUBMIT)
                .headers("sign", Base64Util.encode(RSASignature.sign(sign.getBytes())))
                .params("userId", userId)
                .params("ticketsNum", ticketsNum)
                .params("bookMan", bookMan)
                .params("bookMobileType", bookMobileType)
                .params("bookMobile", bookMobile)
                .params("priceId", priceId)
                .params("travelDate", travelDate)
                .params("travelerJson", travelerJson);
        if (screeningId != null) {
            request.params("screeningId", screeningId)
                    .params("beginTime", beginTime)
                    .params("endTime", endTime);
        }
        request.execute(new ResponseCallback<ResponseData<OrderSubmitBean>>() {
            @Override
            public void onSuccess(Response<ResponseData<OrderSubmitBean>> response) {
                // A parsed body alone does not mean success. Only respCode 1 passes the orderNum
                // on. Any other code, such as 0, sends the server's respMsg to the error method
                // instead.
                if (response.body().result.getRespCode() == 1) {
                    orderSummitListener.onOrderSummitSuccess(response.body().result.getOrderNum());
                } else {
                    orderSummitListener.onOrderSummitError(response.body().result.getRespMsg());
                }
            }

            @Override
            public void onError(Response<ResponseData<OrderSubmitBean>> response) {
                super.onError(response);
                orderSummitListener.onOrderSummitError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getScreenInfo(int ticketPriceId,String travelDate,IOrderSubmitListener.ScreenInfoListener screenInfoListener) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("ticketPriceId", ticketPriceId);
        map.put("travelDate", travelDate);
        String sign = StringUtil.getUrlParamsByMap(map);
        // Here too the two signed keys, ticketPriceId then travelDate, are the same two posted as
        // params.
        OkGo.<ResponseData<ScreeningData>>post(HttpConstant.ORDER_SCREEN)
                .headers("sign", Base64Util.encode(RSASignature.sign(sign.getBytes())))
                .params("ticketPriceId", ticketPriceId)
                .params("travelDate", travelDate)
                .execute(new ResponseCallback<ResponseData<ScreeningData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ScreeningData>> response) {
                        if (response.body().result.getRespCode() == 1) {
                            // A fresh list is built for each response. An empty showList still
                            // reaches onScreenInfoSuccess, as an empty list.
                            List<ScreenData> list = new ArrayList<>();
                            for (ScreeningData.ShowListBean showListBean:response.body().result.getShowList()){
                                ScreenData screenData = new ScreenData();
                                // Each show's fields are copied across: showId becomes screenId,
                                // the show begin and end times become start and end times, and
                                // leftAmount goes into setLeftMount.
                                screenData.setScreenId(showListBean.getShowId());
                                screenData.setStartTime(showListBean.getShowBeginTime());
                                screenData.setEndTime(showListBean.getShowEndTime());
                                screenData.setLeftMount(showListBean.getLeftAmount());
                                list.add(screenData);
                            }
                            screenInfoListener.onScreenInfoSuccess(list);
                        } else {
                            // With a respCode other than 1, no list is built and the server's
                            // respMsg becomes the error text.
                            screenInfoListener.onScreenInfoError(response.body().result.getRespMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<ScreeningData>> response) {
                        // Network and parse failures are passed to screenInfoListener with the
                        // exception message.
                        super.onError(response);
                        screenInfoListener.onScreenInfoError(response.getException().getMessage());
                    }
                });
    }
}
