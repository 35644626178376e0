/*
 * Mutable holder with four fields and plain getters and setters, none of which check their input.
 * Because type is a plain int, any value can be stored, not only TYPE_OPEN_URL or TYPE_ORDER_PAY,
 * and unset string fields stay null.
 */
package com.evvinia.tourist.event;

public class AwakeAppEvent {

    public final static int TYPE_OPEN_URL = 0X10;
    public final static int TYPE_ORDER_PAY = 0X20;

    private String vId;
    private int type;
    private String AdUrl;
    private String orderNo;

    public String getvId() {
        return vId;
    }

    public void setvId(String vId) {
        this.vId = vId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAdUrl() {
        return AdUrl;
    }

    public void setAdUrl(String adUrl) {
        AdUrl = adUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
