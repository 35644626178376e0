package com.evvinia.tourist.bean;

/**
 * Product entry; productid defaults to 0 when not given.
 */
public class ProductBean {
    public String title;
    public String cover;
    public int productid;
    public String location;

    /**
     * Only title and cover are stored here; productid stays 0 and location stays null.
     */
    public ProductBean(String title, String cover, String location) {
        this.title = title;
        this.cover = cover;
    }

    public ProductBean(String title, String cover, int productid, String location) {
        this.title = title;
        this.cover = cover;
        this.productid = productid;
        this.location = location;
    }
}
