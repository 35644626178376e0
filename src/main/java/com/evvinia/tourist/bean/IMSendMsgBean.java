/*
 * Holds one chat message as a mutable record that LitePalSupport can store as a row in the local
 * database, which is where its save and query calls come from. Every field has a plain getter and
 * setter with no checks, so whatever a caller sets is exactly what gets stored or sent. Nothing
 * here fills defaults or derives one field from another. The from and to blocks (id, name, head
 * URL) describe the message itself. The own and other account pair, together with the read and
 * error flags, describe how this device sees it.
 */
package com.evvinia.tourist.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One IM chat message, sent as JSON and kept in the local database. msgOwnAccount and
 * msgOtherAccount are the two sides of the conversation as seen from this device; msgTag
 * identifies the message and msgKey holds the packet fingerprint while delivery is unconfirmed.
 */
public class IMSendMsgBean extends LitePalSupport {

    private String msgTag;
    /**
     * Nothing in this class clears msgKey, so once delivery is confirmed the caller has to reset
     * it through the setter.
     */
    private String msgKey;
    private String msgContent;
    private long sendTime;
    private String fromUserId;
    private String fromUserName;
    private String fromUserHeadUrl;
    private String toUserId;
    private String toUserName;
    private String toUserHeadUrl;
    private String msgOwnAccount;
    private String msgOtherAccount;
    /**
     * Both flags start as Java's default false, so a new message counts as unread and not failed
     * until a caller sets them.
     */
    private boolean isRead;
    private boolean isError;

    public String getMsgTag() {
        return msgTag;
    }

    public void setMsgTag(String msgTag) {
        this.msgTag = msgTag;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserHeadUrl() {
        return fromUserHeadUrl;
    }

    public void setFromUserHeadUrl(String fromUserHeadUrl) {
        this.fromUserHeadUrl = fromUserHeadUrl;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserHeadUrl() {
        return toUserHeadUrl;
    }

    public void setToUserHeadUrl(String toUserHeadUrl) {
        this.toUserHeadUrl = toUserHeadUrl;
    }

    public String getMsgOwnAccount() {
        return msgOwnAccount;
    }

    public void setMsgOwnAccount(String msgOwnAccount) {
        this.msgOwnAccount = msgOwnAccount;
    }

    public String getMsgOtherAccount() {
        return msgOtherAccount;
    }

    public void setMsgOtherAccount(String msgOtherAccount) {
        this.msgOtherAccount = msgOtherAccount;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean getIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }
}
