package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IOrderSubmitListener;

/**
 * Ticket booking: check times for a date, then create the order.
 */
public interface IOrderSubmitModel {

    /**
     * 单票预选时间查询
     */
    void getScreenInfo(int id, String date, IOrderSubmitListener.ScreenInfoListener screenInfoListener);

    /**
     * 创建订单
     * @param id               商品id
     * @param ticketId          票类型id
     * @param adultNum         成人数量
     * @param chilerenNum      儿童数量
     * @param contacts         联系人
     * @param remark           备注
     */
    void sendOrder(String id, int ticketId, String adultNum, int chilerenNum, String contacts, int days, String contactsPhone, String startData, String endData, String remark, String appUserId , IOrderSubmitListener.OrderSummitListener orderSummitListener);
}
