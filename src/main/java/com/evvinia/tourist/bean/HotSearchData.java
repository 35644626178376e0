package com.evvinia.tourist.bean;

/**
 * A hot search word and the kind of search it belongs to (type).
 */
public class HotSearchData {

    /**
     * The values of type are not defined in this class; value is the word shown.
     */
    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
