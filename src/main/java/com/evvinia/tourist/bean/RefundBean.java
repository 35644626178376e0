package com.evvinia.tourist.bean;

/**
 * Answer of a ticket refund request; respCode 1 means the refund was accepted. The caller reads
 * the field directly.
 */
public class RefundBean {

    /**
     * Any value but 1 is a refusal, including the 0 left when the key is missing.
     */
    public int respCode;
}
