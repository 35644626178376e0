package com.evvinia.tourist.bean;

/**
 * The welcome page picture, and the page that a tap on it opens.
 */
public class WelcomePageInfoBean {

    /**
     * Either field may be null when absent, so check path before loading the picture.
     */
    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
