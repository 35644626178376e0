/*
 * Pairs a comment-release view with a model created in the constructor. releaseComment accepts a
 * user id, note id, status and comment text, but its body is empty, so a call sends nothing to the
 * model and nothing to the view.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.model.CommentReleaseModelImpl;
import com.evvinia.tourist.model.ICommentReleaseModel;
import com.evvinia.tourist.view.ICommentReleaseView;

public class CommentReleasePresenter extends BasePresenter<ICommentReleaseView> {
    ICommentReleaseView iCommentReleaseView;
    ICommentReleaseModel iCommentReleaseModel;

    public CommentReleasePresenter(ICommentReleaseView iCommentReleaseView) {
        this.iCommentReleaseView = iCommentReleaseView;
        iCommentReleaseModel = new CommentReleaseModelImpl();
    }

    public void releaseComment(String userId, String noteId, int noteCommentStatus, String noteComment) {

    }


}
