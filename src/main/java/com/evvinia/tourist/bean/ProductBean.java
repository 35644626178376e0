/*
 * Public mutable holder for a product's title, cover string, int id and location.
 */
package com.evvinia.tourist.bean;

public class ProductBean {
    public String title;
    public String cover;
    public int productid;
    public String location;

    /**
     * Title, cover and location are stored here; productid stays 0.
     */
    public ProductBean(String title, String cover, String location) {
        this.title = title;
        this.cover = cover;
        this.location = location;
    }

    /**
     * productid sits third, between cover and location; the Strings on either side can be swapped
     * without a compile error.
     */
    public ProductBean(String title, String cover, int productid, String location) {
        this.title = title;
        this.cover = cover;
        this.productid = productid;
        this.location = location;
    }
}
