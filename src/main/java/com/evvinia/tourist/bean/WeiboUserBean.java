package com.evvinia.tourist.bean;

/**
 * Weibo user info; error is set instead when the lookup failed. gender is "m" or "f".
 */
public class WeiboUserBean {

    private String avatar_hd;
    /**
     * Check error first. When it is set, the user fields may be null and should not be shown.
     */
    private String error;
    private String gender;
    private String id;
    private String location;
    private String screen_name;

    public String getAvatar_hd() {
        return avatar_hd;
    }

    public String getError() {
        return error;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getScreen_name() {
        return screen_name;
    }
}
