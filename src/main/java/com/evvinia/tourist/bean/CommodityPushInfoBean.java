package com.evvinia.tourist.bean;

/**
 * The travel line pushed beside a video: its id, name and cover.
 */
public class CommodityPushInfoBean {

    /**
     * Read-only: no setters, so id, lineName and path are set only reflectively.
     */
    private String id;
    private String lineName;
    private String path;

    public String getId() {
        return id;
    }

    public String getLineName() {
        return lineName;
    }

    public String getPath() {
        return path;
    }
}
