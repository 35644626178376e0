/*
 * Holds one note as a flat, immutable record for the grid. The constructor takes all six values
 * and there are no setters, so changing a note means building a new instance.
 */
package com.evvinia.tourist.bean;

/**
 * One note in the grid of the user's notes: id, cover, title, text and the author.
 */
public class MyTravelItemBean {

    private String id;
    private String path;
    private String title;
    private String content;
    private String userIco;
    private String nickName;

    /**
     * All six arguments are Strings, so two swapped arguments still compile; pass them in the
     * field order id, path, title, content, userIco, nickName.
     */
    public MyTravelItemBean(String id, String path, String title, String content, String userIco, String nickName) {
        this.id = id;
        this.path = path;
        this.title = title;
        this.content = content;
        this.userIco = userIco;
        this.nickName = nickName;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUserIco() {
        return userIco;
    }

    public String getNickName() {
        return nickName;
    }
}
