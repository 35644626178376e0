/*
 * Gathers a ticket booking from getters for user, price, date, count, contact, traveler JSON and
 * screening times, and receives results for the submit and the screening list.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.ScreenData;

import java.util.List;

public interface IOrderSubmitView {
    /**
     * 门票预约订单提交
     * @param result 返回信息
     */
    void orderSubmitSuccess(String result);
    void orderSubmitError(String msg);

    /**
     * 预约时间信息
     * @param
     */
    void screenInfoSuccess(List<ScreenData> list);
    void screenInfoError(String msg);


    String getUserId_2();

    int getPriceId();

    String getTravelDate();

    int getTicketsNum();

    String getBookMan();

    int getBookMobileType();

    String getBookMobile();

    /**
     * Travelers are passed as one JSON string rather than as objects.
     */
    String getTravelerJson();

    String getScreeningId();

    String getBeginTime();

    String getEndTime();

}
