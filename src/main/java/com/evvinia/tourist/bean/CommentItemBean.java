/*
 * Models a reply as two UserBean objects, the author and the user answered, with text, time and
 * like state. Every field has both a getter and a setter, so replies can be assembled locally as
 * well as read.
 */
package com.evvinia.tourist.bean;

/**
 * A reply under a top-level comment: its author, the user it answers, text, time and likes.
 */
public class CommentItemBean {

    private String id;
    private String content;
    /**
     * Text time, matching CommentAllBean, so the two can be shown side by side without conversion.
     */
    private String createTime;
    private UserBean user;
    private UserBean toReplyUser;
    /**
     * applaudNum and applaudType are separate fields, so a like toggle must update both to keep
     * the count and state in step.
     */
    private int applaudNum;
    private boolean applaudType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserBean getToReplyUser() {
        return toReplyUser;
    }

    public void setToReplyUser(UserBean toReplyUser) {
        this.toReplyUser = toReplyUser;
    }

    public int getApplaudNum() {
        return applaudNum;
    }

    public void setApplaudNum(int applaudNum) {
        this.applaudNum = applaudNum;
    }

    public boolean isApplaudType() {
        return applaudType;
    }

    public void setApplaudType(boolean applaudType) {
        this.applaudType = applaudType;
    }
}
