package com.evvinia.tourist.bean.shop;

import java.math.BigDecimal;

/**
 * One goods of a goods list: cover, name, price and short text (reserve2).
 */
public class ShopGoodsBean {

    private String id;
    private String img;
    private String name;
    /**
     * price is null when absent. Compare it with compareTo, since BigDecimal equals also weighs
     * scale.
     */
    private BigDecimal price;
    private String reserve2;

    public String getId() {
        return id;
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
}
