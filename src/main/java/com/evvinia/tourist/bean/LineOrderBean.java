/*
 * Read-only view of a travel-line order: all fields are private and have only getters, so the
 * values come from outside and this class adds no checks or derived values. The nested LineBean
 * carries only the parts of the line an order row needs.
 */
package com.evvinia.tourist.bean;

import java.math.BigDecimal;

/**
 * A travel-line order with its line: travellers, contact, times (millisecond stamps, payTime 0
 * while unpaid), pay type (1 WeChat, 2 Alipay), status and total price.
 */
public class LineOrderBean {

    private String orderNo;
    private LineBean line;
    private String travelDate;
    /**
     * Adults and children are counted apart; for example, 2 adults and 1 child give 3 travellers
     * in total.
     */
    private int adultNum;
    private int childrenNum;
    private String contactsId;
    private String contactsName;
    private String contactsPhone;
    /**
     * Both stamps are longs. A payTime of 0 must be tested before it is formatted as a date, or an
     * unpaid order would show as the epoch.
     */
    private long createTime;
    private long payTime;
    private int payType;
    private int status;
    /**
     * BigDecimal keeps the price exact; compare prices with compareTo, because equals also
     * compares scale and treats 2.0 and 2.00 as different.
     */
    private BigDecimal totalPrice;

    public String getOrderNo() {
        return orderNo;
    }

    public LineBean getLine() {
        return line;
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

    public long getCreateTime() {
        return createTime;
    }

    public long getPayTime() {
        return payTime;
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

    /**
     * The ordered line: id, name, start place and image URLs.
     */
    public static class LineBean {

        private String id;
        private String lineName;
        private String startPlace;
        private String[] imgs;

        public String getId() {
            return id;
        }

        public String getLineName() {
            return lineName;
        }

        public String getStartPlace() {
            return startPlace;
        }

        /**
         * This returns the array itself, not a copy, so changes made through it show in this bean;
         * it is null when unset.
         */
        public String[] getImgs() {
            return imgs;
        }
    }
}
