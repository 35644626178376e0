package com.evvinia.tourist.bean.shop;

import java.util.List;

/**
 * The review the user gave an order: text, time and pictures.
 */
public class ShopOrderAssessDetailBean {

    private String content;
    private long createTime;
    /**
     * Null, not an empty list, when the JSON has no images key.
     */
    private List<String> images;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<String> getImages() {
        return images;
    }
}
