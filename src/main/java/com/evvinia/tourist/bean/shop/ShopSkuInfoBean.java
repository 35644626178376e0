package com.evvinia.tourist.bean.shop;

import java.util.List;

/**
 * One spec of the SKU picker: its name, the values to pick from and the picked index.
 */
public class ShopSkuInfoBean {

    private String key;
    private List<String> value;
    /**
     * Starts at 0, so the first value is picked. It must stay below value.size(), and an empty
     * list has no valid index.
     */
    private int selectIndex;

    public ShopSkuInfoBean(String key, List<String> value) {
        this.key = key;
        // The list is kept, not copied, so later changes to it show here.
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public List<String> getValue() {
        return value;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
