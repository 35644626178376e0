package com.evvinia.tourist.bean.shop;

import java.util.List;

/**
 * One page of goods, with the total count.
 */
public class ShopGoodsListBean {

    /**
     * rows is null when nothing filled it. total is counted separately.
     */
    private List<ShopGoodsBean> rows;
    private int total;

    public List<ShopGoodsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
