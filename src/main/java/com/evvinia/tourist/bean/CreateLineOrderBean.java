/*
 * Holds the order the server returned after it was created. Every field has only a getter, so
 * screens can read the order but not change it.
 */
package com.evvinia.tourist.bean;

import java.math.BigDecimal;

/**
 * A travel-line order as the server created it: line, date, traveller numbers, contact and the
 * total price.
 */
public class CreateLineOrderBean {

    private String orderNo;
    private String lineId;
    private String lineName;
    /**
     * Kept as text and not parsed into a date.
     */
    private String travelDate;
    /**
     * adultNum and childrenNum are separate counts; totalPrice is taken as delivered, not computed
     * from them here.
     */
    private int adultNum;
    private int childrenNum;
    private String contactsId;
    private String contactsName;
    private String contactsPhone;
    /**
     * BigDecimal keeps the amount exact for display and payment.
     */
    private BigDecimal totalPrice;

    public String getOrderNo() {
        return orderNo;
    }

    public String getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public int getAdultNum() {
        return adultNum;
    }

    public int getChildrenNum() {
        return childrenNum;
    }

    public String getContactsId() {
        return contactsId;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }
}
