package com.evvinia.tourist.bean;

/**
 * The author or reply target of a comment: id, name and head picture URL, and the id of the user
 * who removed the comment, if any.
 */
public class UserBean {

    private String id;
    private String name;
    private String headUrl;
    /**
     * removeUserId is null when built with the three-argument constructor.
     */
    private String removeUserId;

    public UserBean(String id, String name, String headUrl) {
        this.id = id;
        this.name = name;
        this.headUrl = headUrl;
    }

    /**
     * This delegates to the three-argument constructor first, so id, name and headUrl are set
     * before removeUserId.
     */
    public UserBean(String id, String name, String headUrl, String removeUserId) {
        this(id, name, headUrl);
        this.removeUserId = removeUserId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * id and removeUserId are fixed at construction. Only name and headUrl can change later.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getRemoveUserId() {
        return removeUserId;
    }
}
