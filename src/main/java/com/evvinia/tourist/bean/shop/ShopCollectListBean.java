package com.evvinia.tourist.bean.shop;

/**
 * One collected goods: collect id, cover, name and short text (reserve2); selected is the
 * check state of the list row.
 */
public class ShopCollectListBean {

    private String id;
    private String img;
    private String name;
    private String reserve2;
    /**
     * selected is the only field with a setter and starts false. It is list-row state only, not
     * part of the collected goods.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getReserve2() {
        return reserve2;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
