package com.evvinia.tourist.bean;

/**
 * Answer of a ticket order submission: respCode 1 means the order was made under orderNum.
 */
public class OrderSubmitBean {

    private String orderNum;
    /**
     * Check this before reading orderNum. With any code other than 1, no order was made.
     */
    private int respCode;
    private String respMsg;

    public String getOrderNum() {
        return orderNum;
    }

    public int getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }
}
