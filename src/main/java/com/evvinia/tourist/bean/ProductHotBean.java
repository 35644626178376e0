/*
 * Public mutable holder for a product's title, cover, int id, location and description. Unlike
 * ProductBean, a call with three Strings puts the third value into description, not location.
 */
package com.evvinia.tourist.bean;

public class ProductHotBean {
    public String title;
    public String cover;
    public int productid;
    public String location;
    public String description;

    /**
     * Stores title, cover and description; productid stays 0 and location stays null.
     */
    public ProductHotBean(String title, String cover, String description) {
        this.title = title;
        this.cover = cover;
        this.description = description;
    }

    /**
     * productid sits third, and the location and description Strings that follow it can be swapped
     * without a compile error.
     */
    public ProductHotBean(String title, String cover, int productid, String location, String description) {
        this.title = title;
        this.cover = cover;
        this.productid = productid;
        this.location = location;
        this.description = description;
    }
}
