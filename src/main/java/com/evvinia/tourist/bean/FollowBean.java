package com.evvinia.tourist.bean;

/**
 * One followed user or place: name, avatar, area and address, and the id opened on click.
 */
public class FollowBean {

    /**
     * sceneryId is the only id kept, so it is what a click opens for both users and places.
     */
    private String sceneryId;
    private String userName;
    private String ico;
    private String areaName;
    private String address;

    public String getSceneryId() {
        return sceneryId;
    }

    public String getUserName() {
        return userName;
    }

    public String getIco() {
        return ico;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }
}
