/*
 * Holds a name and an int cover resource id; both are set by the constructor but stay public and
 * mutable.
 */
package com.evvinia.tourist.bean;

public class NotesHotBean {
    public String name;
    public int coverResId;

    public NotesHotBean(String name, int coverResId) {
        this.name = name;
        this.coverResId = coverResId;
    }
}
