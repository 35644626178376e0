package com.evvinia.tourist.bean.shop;

import java.math.BigDecimal;

/**
 * One goods line of the shopping cart: cart id, goods and SKU, cover, name, specs, price,
 * count and stock. realNum keeps the count last saved while num is being changed, and
 * selected is the check state of the row.
 */
public class ShoppingCartGoodsBean {

    private String goodsId;
    private String goodsSkuId;
    private String id;
    private String img;
    private String name;
    private int num;
    private BigDecimal price;
    /**
     * Compare num with realNum to find an unsaved edit. For example, num 3 with realNum 2 means
     * one added item has not been saved yet.
     */
    private int realNum;
    private String specsList;
    private int stock;
    /**
     * Defaults to false, so rows start unchecked unless the JSON holds a selected key.
     */
    private boolean selected;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    /**
     * There is no check here against stock or against counts below 1.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getRealNum() {
        return realNum;
    }

    public void setRealNum(int realNum) {
        this.realNum = realNum;
    }

    public String getSpecsList() {
        return specsList;
    }

    public int getStock() {
        return stock;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
