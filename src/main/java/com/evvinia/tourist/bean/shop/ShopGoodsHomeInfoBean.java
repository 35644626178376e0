/*
 * Holds one goods' full data for reading; collectId is the only field with a setter, so it is the
 * one value that can change after loading.
 */
package com.evvinia.tourist.bean.shop;

import java.math.BigDecimal;
import java.util.List;

/**
 * One goods in full: pictures, price, sales, detail HTML, its latest reviews, and the
 * user's collect id (empty when not collected).
 */
public class ShopGoodsHomeInfoBean {

    /**
     * Test for the not-collected state with a check such as TextUtils.isEmpty, which treats null
     * the same as an empty string.
     */
    private String collectId;
    private String details;
    private String id;
    /**
     * A list of pictures kept apart from the single img string; null until filled.
     */
    private List<String> images;
    private String img;
    private String name;
    /**
     * Exact decimal price; compare with compareTo, not equals, because equals also weighs scale.
     */
    private BigDecimal price;
    private String reserve2;
    private int sales;
    private List<ShopScenicCommentListBean> scenicCommentList;

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getReserve2() {
        return reserve2;
    }

    public int getSales() {
        return sales;
    }

    public List<ShopScenicCommentListBean> getScenicCommentList() {
        return scenicCommentList;
    }
}
