/*
 * Most fields have a getter and a setter, so a comment can be assembled or patched in memory as
 * well as read. favorters is the only list with just a getter. expand is the one field not tied to
 * the comment's content.
 */
package com.evvinia.tourist.bean;

import java.util.List;

/**
 * A top-level comment of the video comment list with its author, its replies and likes, and
 * whether its text is shown expanded.
 */
public class CommentAllBean {

    private String id;
    private String content;
    /**
     * Kept as text, unlike the long createTime of CommentBean.RowsBean, so no date handling
     * happens here.
     */
    private String createTime;
    private UserBean user;
    private int applaudNum;
    /**
     * applauded and applaudNum are set separately, so changing one leaves the other as it was.
     */
    private boolean applauded;
    private boolean expand;
    private List<CommentItemBean> comments;
    private List<FavortItemBean> favorters;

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

    public int getApplaudNum() {
        return applaudNum;
    }

    public void setApplaudNum(int applaudNum) {
        this.applaudNum = applaudNum;
    }

    public boolean isApplauded() {
        return applauded;
    }

    public void setApplauded(boolean applauded) {
        this.applauded = applauded;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<CommentItemBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentItemBean> comments) {
        this.comments = comments;
    }

    /**
     * True only when the reply list exists and holds at least one item, so null and empty both
     * count as no replies. For example, comments = [] gives false and a list of one reply gives
     * true.
     */
    public boolean hasComment() {
        return comments != null && comments.size() > 0;
    }

    public List<FavortItemBean> getFavorters() {
        return favorters;
    }
}
