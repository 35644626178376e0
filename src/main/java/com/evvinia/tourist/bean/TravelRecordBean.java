package com.evvinia.tourist.bean;

/**
 * One travel record of the community list: title, content, cover, labels as a JSON text,
 * counts and author.
 */
public class TravelRecordBean {

    /**
     * Unlike TravelRecordData.RowsBean, this type has no id, so a row cannot be looked up by id.
     * Counts are 0 when absent.
     */
    private int applaudNum;
    private int commentNum;
    private String content;
    private String labels;
    private String path;
    private String title;
    private String userIco;
    private String userNickName;

    public int getApplaudNum() {
        return applaudNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    public String getLabels() {
        return labels;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getUserIco() {
        return userIco;
    }

    public String getUserNickName() {
        return userNickName;
    }
}
