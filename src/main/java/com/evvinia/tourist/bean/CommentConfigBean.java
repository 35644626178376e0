package com.evvinia.tourist.bean;

/**
 * Where a new comment goes: the comment it belongs to (id and list position), the reply position
 * inside it, whether it is a public comment or a reply, and the user replied to.
 */
public class CommentConfigBean {

    public enum Type {
        PUBLIC, REPLY
    }

    /**
     * Plain public fields with no defaults: circleId and commentType are null and both positions 0
     * until set.
     */
    public String circleId;
    public int circlePosition;
    public int commentPosition;
    public Type commentType;
    public UserBean replyUser;
}
