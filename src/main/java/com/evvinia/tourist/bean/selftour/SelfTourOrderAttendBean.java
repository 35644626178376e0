/*
 * Gathers one self-tour order: line fields, two separate status ints, the price, and nested tour
 * and member-order objects. All are read-only through getters.
 */
package com.evvinia.tourist.bean.selftour;

import java.math.BigDecimal;
import java.util.List;

/**
 * A self-tour order as its members see it: the line, its status, the tour itself
 * (touristGuide) and the member orders.
 */
public class SelfTourOrderAttendBean {

    private String lineId;
    private String lineName;
    /**
     * lineStatus belongs to the line and status to the order. They are stored apart and are not
     * kept in step here.
     */
    private int lineStatus;
    private String orderNo;
    private int status;
    /**
     * BigDecimal keeps the price exact, so sums avoid floating-point rounding.
     */
    private BigDecimal totalPrice;
    private TouristGuideBean touristGuide;
    /**
     * Returned as stored; null when absent.
     */
    private List<TouristOrderListBean> touristOrderList;

    public String getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public int getLineStatus() {
        return lineStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public TouristGuideBean getTouristGuide() {
        return touristGuide;
    }

    public List<TouristOrderListBean> getTouristOrderList() {
        return touristOrderList;
    }
}
