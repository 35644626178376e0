package com.evvinia.tourist.bean.shop;

import java.math.BigDecimal;

/**
 * A goods return request: the goods, the reason, the amounts, its status, when it was made
 * and last changed, and when the shop's time to answer ends.
 */
public class ShopRefundOrderBackInfoBean {

    /**
     * All times here are long, which holds values past int's limit of 2,147,483,647.
     */
    private long createTime;
    private long endTime;
    private String img;
    private String name;
    private BigDecimal price;
    private String reason;
    /**
     * refundPrice is read on its own and is not worked out from price here. Both are BigDecimal,
     * so cents stay exact.
     */
    private BigDecimal refundPrice;
    private String specsList;
    private int status;
    private long updateTime;

    public long getCreateTime() {
        return createTime;
    }

    public long getEndTime() {
        return endTime;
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

    public String getReason() {
        return reason;
    }

    public BigDecimal getRefundPrice() {
        return refundPrice;
    }

    public String getSpecsList() {
        return specsList;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
