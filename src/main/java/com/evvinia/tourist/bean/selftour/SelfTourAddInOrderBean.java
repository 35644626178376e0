package com.evvinia.tourist.bean.selftour;

/**
 * Answer of joining a self tour: the order made for the new member, by its number.
 */
public class SelfTourAddInOrderBean {

    /**
     * orderNo is null when the answer carried no number, so check it before opening the order.
     */
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
