/*
 * Read-only data for one goods review; fields are set from outside this class and only read back
 * through getters.
 */
package com.evvinia.tourist.bean.shop;

import java.util.List;

/**
 * One review of a goods: reviewer, stars, time, text and pictures.
 */
public class ShopScenicCommentListBean {

    private String content;
    private long createTime;
    private String ico;
    private List<String> images;
    private String nickName;
    /**
     * A float, so a fractional rating such as 4.5 is kept; it reads 0 when unset.
     */
    private float star;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getIco() {
        return ico;
    }

    public List<String> getImages() {
        return images;
    }

    public String getNickName() {
        return nickName;
    }

    public float getStar() {
        return star;
    }
}
