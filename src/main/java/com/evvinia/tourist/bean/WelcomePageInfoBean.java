package com.evvinia.tourist.bean;

/**
 * The welcome page picture.
 */
public class WelcomePageInfoBean {

    private String path;

    public String getPath() {
        return path;
    }
}
