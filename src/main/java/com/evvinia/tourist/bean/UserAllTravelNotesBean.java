package com.evvinia.tourist.bean;

/**
 * One note of a user's note list: content, cover path, labels as a JSON text and counts.
 */
public class UserAllTravelNotesBean {

    /**
     * This list has clicksNum where other note types have applaudNum, and it has no title or
     * author fields. createTime is 0 when absent.
     */
    private int clicksNum;
    private int collectNum;
    private int commentNum;
    private String content;
    private long createTime;
    private String id;
    private String labels;
    private String path;

    public int getClicksNum() {
        return clicksNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getLabels() {
        return labels;
    }

    public String getPath() {
        return path;
    }
}
