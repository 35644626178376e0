package com.evvinia.tourist.bean;

import java.util.List;

/**
 * One page of follows and the total count.
 */
public class FollowListBean {

    /**
     * No setters, so rows stays null and total 0 unless set reflectively.
     */
    private List<FollowBean> rows;
    private int total;

    public List<FollowBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
