package com.evvinia.tourist.event;

/**
 * Event with the outcome of an Alipay payment: type 0 is paid, any other type failed; msg is the
 * result text.
 */
public class PayEvent {

    private int type;
    private String msg;

    /**
     * Set only here; there are no setters, so a received event keeps its values.
     */
    public PayEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
