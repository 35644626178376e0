/*
 * Holds one chat message that is built step by step through setters. uuid identifies it, senderId
 * and targetId give its direction, and sentStatus tracks delivery through the MsgSendStatus enum.
 * The body is always a TextMsgBody, so a body reached through getBody is text content.
 */
package com.evvinia.tourist.bean;

/**
 * One message of the private-letter chat: who sent it to whom, when, its state, kind and body.
 */
public class Message {

    private String uuid;
    private String senderId;
    private String targetId;
    private String icon;
    private long sentTime;
    /**
     * Enum and object fields stay null until set, so a caller reading getSentStatus or getBody on
     * a freshly built message must handle null.
     */
    private MsgSendStatus sentStatus;
    private MsgType msgType;
    private TextMsgBody body;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setSentStatus(MsgSendStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public void setMsgType(MsgType msgType) {
        this.msgType = msgType;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public MsgSendStatus getSentStatus() {
        return sentStatus;
    }

    public TextMsgBody getBody() {
        return body;
    }

    public void setBody(TextMsgBody body) {
        this.body = body;
    }
}
