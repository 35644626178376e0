package com.evvinia.tourist.bean;

import java.util.List;

/**
 * One page of video notes and the total count on the server.
 */
public class CollectListBean {

    /**
     * No setters, so rows stays null and total 0 unless set reflectively.
     */
    private List<CollectBean> rows;
    private int total;

    public List<CollectBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
