package com.evvinia.tourist.bean;

/**
 * Plain answer of saving a comment: code 1000 on success, the message, and the new
 * comment id as result.
 */
public class SaveCommentData {

    /**
     * Same keys as ResponseStringData, held private with getters. result is the new id only when
     * code is 1000.
     */
    private int code;
    private String message;
    private String result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
