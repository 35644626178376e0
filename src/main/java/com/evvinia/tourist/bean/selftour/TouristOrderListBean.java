/*
 * Read-only holder for one member's order in a self tour: private fields exposed only through
 * getters, with no constructor or setters, so values are filled from outside the class and never
 * change through it.
 */
package com.evvinia.tourist.bean.selftour;

import java.math.BigDecimal;

/**
 * One member order of a self tour: the member, contact, age, payment and order state.
 */
public class TouristOrderListBean {

    /**
     * A field the data leaves out keeps its Java default: int fields read 0 and String or
     * BigDecimal fields read null, so a missing age shows as 0.
     */
    private int age;
    private String appUserName;
    private String contactsName;
    private String contactsPhone;
    private String ico;
    private int isstc;
    private String orderNo;
    private int payType;
    private int status;
    /**
     * BigDecimal keeps the amount exact; compare amounts with compareTo, because equals also
     * compares scale and treats 2.0 and 2.00 as different.
     */
    private BigDecimal totalPrice;
    private String userId;

    public int getAge() {
        return age;
    }

    public String getAppUserName() {
        return appUserName;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getIco() {
        return ico;
    }

    public int getIsstc() {
        return isstc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayType() {
        return payType;
    }

    public int getStatus() {
        return status;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public String getUserId() {
        return userId;
    }
}
