package com.evvinia.tourist.bean;

/**
 * One banner entry; value is the image URL shown in the banner.
 */
public class BannerBean {

    private String value;

    public String getValue() {
        return value;
    }
}
