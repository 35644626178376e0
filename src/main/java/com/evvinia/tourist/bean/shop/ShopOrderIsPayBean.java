package com.evvinia.tourist.bean.shop;

/**
 * Payment state of a shop order, as the pay check returns it (0 unpaid, 1 paid).
 */
public class ShopOrderIsPayBean {

    /**
     * Reads as 0, which means unpaid, if the response has no status key.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
