/*
 * Holds one message tag string, set and read with no checks or default.
 */
package com.evvinia.tourist.event;

public class IMMsgErrorEvent {

    private String msgTag;

    public String getMsgTag() {
        return msgTag;
    }

    public void setMsgTag(String msgTag) {
        this.msgTag = msgTag;
    }
}
