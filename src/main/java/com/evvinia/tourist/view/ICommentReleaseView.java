/*
 * Supplies the target id, target type, content and user id for a comment, and receives the result
 * of posting it.
 */
package com.evvinia.tourist.view;

public interface ICommentReleaseView {
    /**
     * 评论
     * @param msg 返回信息
     */
    void releaseCommentSuccess(String msg, String parentCommentId);
    void releaseCommentError(String msg);

    String getTargetId();

    int getTargetType();

    String getContent();

    String getUserId_2();
}
