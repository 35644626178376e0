package com.evvinia.tourist.bean;

/**
 * One show time of a ticket, copied from ScreeningData.ShowListBean: id, begin and end
 * time as the server gives them, and the seats left.
 */
public class ScreenData {

    /**
     * Every field has a setter, since the values are copied in by hand rather than parsed.
     */
    private String screenId;
    /**
     * Begin and end stay the server's strings. No parsing or order check happens here.
     */
    private String startTime;
    private String endTime;
    private int leftMount;

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLeftMount(int leftMount) {
        this.leftMount = leftMount;
    }
}
