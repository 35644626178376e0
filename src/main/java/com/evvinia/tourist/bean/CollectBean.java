/*
 * Holds one video note in a list. Identity and content fields have getters only. Counts and the
 * user's like and collect flags also have setters, so a screen can change them in place after an
 * action.
 */
package com.evvinia.tourist.bean;

/**
 * One video note as the video lists show it: files, cover, text, scenic spot, and the like,
 * collect, comment and forward counts with the current user's like and collect state.
 */
public class CollectBean {

    private String id;
    private String title;
    private String content;
    private String path;
    private String image;
    private String fileUrl;
    private String fileUrlTwo;
    private String sceneryId;
    private String sceneryName;
    private String city;
    private String labels;
    /**
     * Counts default to 0 when absent. A caller that changes a like must set applaudNum and
     * applaudType together, and a collect must set collectNum and collectType together; nothing
     * here keeps each pair consistent.
     */
    private int applaudNum;
    private int collectNum;
    private int commentNum;
    private int forwardNumber;
    /**
     * Both flags default to false, so a note that arrives without state reads as neither liked nor
     * collected.
     */
    private boolean applaudType;
    private boolean collectType;

    /**
     * The getters from here to getLabels have no matching setters, so these fields stay as they
     * were filled.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public String getImage() {
        return image;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileUrlTwo() {
        return fileUrlTwo;
    }

    public String getSceneryId() {
        return sceneryId;
    }

    public String getSceneryName() {
        return sceneryName;
    }

    public String getCity() {
        return city;
    }

    /**
     * labels is one string here; no splitting is done in this class.
     */
    public String getLabels() {
        return labels;
    }

    public int getApplaudNum() {
        return applaudNum;
    }

    public void setApplaudNum(int applaudNum) {
        this.applaudNum = applaudNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getForwardNumber() {
        return forwardNumber;
    }

    public void setForwardNumber(int forwardNumber) {
        this.forwardNumber = forwardNumber;
    }

    public boolean isApplaudType() {
        return applaudType;
    }

    public void setApplaudType(boolean applaudType) {
        this.applaudType = applaudType;
    }

    public boolean isCollectType() {
        return collectType;
    }

    public void setCollectType(boolean collectType) {
        this.collectType = collectType;
    }
}
