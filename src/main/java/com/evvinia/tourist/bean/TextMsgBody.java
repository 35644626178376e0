package com.evvinia.tourist.bean;

/**
 * Body of a text chat message.
 */
public class TextMsgBody {

    /**
     * null until setMessage is called.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
