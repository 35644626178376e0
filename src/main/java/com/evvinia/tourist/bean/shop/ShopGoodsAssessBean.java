package com.evvinia.tourist.bean.shop;

import java.util.List;

/**
 * One page of a goods' reviews, with the total count.
 */
public class ShopGoodsAssessBean {

    /**
     * rows is null when nothing filled it. total is counted separately.
     */
    private List<ShopScenicCommentListBean> rows;
    private int total;

    public List<ShopScenicCommentListBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
