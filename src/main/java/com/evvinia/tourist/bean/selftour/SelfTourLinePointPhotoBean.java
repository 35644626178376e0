package com.evvinia.tourist.bean.selftour;

/**
 * One photo or video of a timeline point: type 1 is a photo at url, type 2 a video with
 * url as its cover, vId, vName and its length vTime in milliseconds.
 */
public class SelfTourLinePointPhotoBean {

    /**
     * Every field has a setter, so one object can switch between photo and video. vId, vName and
     * vTime are meaningful for type 2, and setType does not clear them.
     */
    private int type;
    private String url;
    private String vId;
    private String vName;
    private long vTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getvId() {
        return vId;
    }

    public void setvId(String vId) {
        this.vId = vId;
    }

    public String getvName() {
        return vName;
    }

    public void setvName(String vName) {
        this.vName = vName;
    }

    public long getvTime() {
        return vTime;
    }

    public void setvTime(long vTime) {
        this.vTime = vTime;
    }
}
