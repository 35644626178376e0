package com.evvinia.tourist.bean;

/**
 * One like entry of a comment.
 */
public class FavortItemBean {

    /**
     * Only an id, and no setter, so it is set only reflectively.
     */
    private String id;

    public String getId() {
        return id;
    }
}
