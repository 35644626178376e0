package com.evvinia.tourist.bean;

/**
 * One picked picture of a report, by its local path or URL.
 */
public class PictureBean {

    /**
     * There is no setter, so changing the picture means replacing the bean.
     */
    private String url;

    public PictureBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
