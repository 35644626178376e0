/*
 * Declares comment and note calls: loading and paging comments, saving and releasing comments,
 * likes and collects on comments and notes, reports, click counts, blocking a user, and several
 * delete and favourite operations. Every method takes a callback nested in ICommentListener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ICommentListener;

public interface ICommentModel {

    void getComment(String userId, String recordId, String targetId, int page, int size, ICommentListener.GetCommentData getCommentData);

    /**
     * Unlike getComment, which takes a page number, getMore pages by lastId and also takes a
     * targetType and a size.
     */
    void getMore(String recordId, String lastId, int targetType, int size, ICommentListener.GetMoreCommentData getMoreCommentData);

    void saveComment(String userId, String noteId, String content, String replyTo, int targetType, String replyUserId, ICommentListener.SaveComment saveComment);

    /**
     * Comment likes carry a sceneryId next to targetId, while the note-like call below takes only
     * the noteId.
     */
    void saveAndUpdateApplaud(String userId, String targetId, String sceneryId, int targetType, int likeType, ICommentListener.SaveAndUpdateApplaud saveAndUpdateApplaud);

    //点赞笔记
    void saveAndUpdateNoteApplaud(String userId, String noteId, int targetType, int likeType, ICommentListener.SaveAndUpdateNoteApplaud saveAndUpdateNoteApplaud);

    void saveAndUpdateNoteCollect(String userId, String noteId, int collectType, int targetType, ICommentListener.SaveAndUpdateCollect saveAndUpdateCollect);

    //举报
    void saveReportRecord(String userId, String userIdOpposite, String content, String type, ICommentListener.OnSaveReportRecord onSaveReportRecord);

    void releaseComment(String userId, String id, int type, String content, ICommentListener.ReleaseNoteComment dataRequestListener);

    void addClicks(String noteId, String userId, ICommentListener.AddClicks dataRequestListener);

    void pullBlackUser(String userId, String userIdOpposite, ICommentListener.OnPullBlackUser dataRequestListener);

    /**
     * addComment, addFavort, deleteFavort and the listener-only overloads of deleteMyComment and
     * deleteComment take no ids at all, only an IDataRequestListener.
     */
    void addComment(ICommentListener.IDataRequestListener dataRequestListener);

    /**
     * deleteMyComment and deleteComment are overloaded. The forms that take ids use their own
     * typed callbacks instead of IDataRequestListener.
     */
    void deleteMyComment(String noteId, String userId, ICommentListener.DeleteComment dataRequestListener);

    void deleteMyComment(ICommentListener.IDataRequestListener dataRequestListener);

    void deleteComment(ICommentListener.IDataRequestListener dataRequestListener);

    /**
     * This overload also takes an int index, next to the comment id, its author's id and a type.
     */
    void deleteComment(int index, String appCommentId, String commentAppUserId, int type, ICommentListener.DeleteCommentItem deleteCommentItem);

    void addFavort(ICommentListener.IDataRequestListener dataRequestListener);

    void deleteFavort(ICommentListener.IDataRequestListener dataRequestListener);
}
