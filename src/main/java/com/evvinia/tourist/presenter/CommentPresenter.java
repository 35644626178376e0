/*
 * Backs a note screen with comments. It loads a note's comments in pages of 6, posts, replies to
 * and deletes comments, toggles likes and collections, counts views, reports content and blocks
 * users. Each method sends its input to a CommentImpl model and routes the listener result to the
 * view or to a listener the caller passes in. Two guards are used: some callbacks test the
 * iCommentView field, which recycle() clears, and others test isViewAttached() from the base
 * presenter. page and rows are shared by getMessageComment, getCommentData and getMoreData.
 */
package com.evvinia.tourist.presenter;

import android.view.View;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.CommentAllBean;
import com.evvinia.tourist.bean.CommentConfigBean;
import com.evvinia.tourist.bean.CommentItemBean;
import com.evvinia.tourist.listener.ICommentListener;
import com.evvinia.tourist.model.CommentImpl;
import com.evvinia.tourist.model.ICommentModel;
import com.evvinia.tourist.untils.SimulationDataUtil;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.ICommentView;

import java.util.List;

public class CommentPresenter extends BasePresenter<ICommentView> {
    /**
     * Set in the constructor and cleared by recycle(); callbacks that test it for null stop
     * reaching the view after that.
     */
    private ICommentView iCommentView;
    private ICommentModel iCommentModel;


    public CommentPresenter(ICommentView iEntrustListView) {
        iCommentModel = new CommentImpl();
        this.iCommentView = iEntrustListView;
    }

    public void loadData(final int loadType) {
        // No model call here: the list comes from SimulationDataUtil and is handed back with
        // loadType unchanged.
        final List<CommentAllBean> datas = SimulationDataUtil.createCircleDatas();
        if (iCommentView != null) {
            iCommentView.loadData(loadType, datas);
        }
    }

    public void deleteCircle(final String circleId, String userId, String noteId) {
        // circleId is not sent to the model; it is kept only to tell the view which item to remove
        // once the server confirms. On failure the view is not told.
        iCommentModel.deleteMyComment(userId, noteId, new ICommentListener.DeleteComment() {
            @Override
            public void onDeleteCommentSuccess(String result) {
                if (iCommentView != null) {
                    iCommentView.deleteComment(circleId);
                }
            }

            @Override
            public void onDeleteCommentFaild(String error) {

            }
        });
    }

    public void addFavort(String noteId, String userId, String name, int position, int applaudStatus, ICommentListener.SaveAndUpdateApplaud saveAndUpdateApplaudListener) {
        // The caller's listener is wrapped so that it hears the result only while the view is
        // attached.
        iCommentModel.saveAndUpdateApplaud(noteId, userId, name, position, applaudStatus, new ICommentListener.SaveAndUpdateApplaud() {
            @Override
            public void onSaveAndUpdateApplaudSuccess(String result) {
                if (isViewAttached()) {
                    saveAndUpdateApplaudListener.onSaveAndUpdateApplaudSuccess(result);
                }
            }

            @Override
            public void onSaveAndUpdateApplaudFaild(String error) {
                if (isViewAttached()) {
                    saveAndUpdateApplaudListener.onSaveAndUpdateApplaudFaild(error);
                }
            }
        });
    }

    public void deleteFavort(String noteId, String userId, String name, int position, int applaudStatus, ICommentListener.SaveAndUpdateApplaud saveAndUpdateApplaudListener) {
        // Same model call as addFavort; any difference between adding and removing comes only from
        // the arguments, such as applaudStatus.
        iCommentModel.saveAndUpdateApplaud(noteId, userId, name, position, applaudStatus, new ICommentListener.SaveAndUpdateApplaud() {
            @Override
            public void onSaveAndUpdateApplaudSuccess(String result) {
                if (isViewAttached()) {
                    saveAndUpdateApplaudListener.onSaveAndUpdateApplaudSuccess(result);
                }
            }

            @Override
            public void onSaveAndUpdateApplaudFaild(String error) {
                if (isViewAttached()) {
                    saveAndUpdateApplaudListener.onSaveAndUpdateApplaudFaild(error);
                }
            }
        });
    }

    public void addComment(final String content, final CommentConfigBean config, String userId) {
        if (config == null) {
            return;
        }

        // replyId stays null for a comment with no reply user and takes that user's id when config
        // names one.
        String replyId = null;
        if (config.replyUser != null) {
            replyId = config.replyUser.getId();
        }

        // The current user's id comes from UserUtil, the userId argument goes second, and
        // config.circleId identifies the note.
        iCommentModel.saveComment(UserUtil.getUserIdStr( MyApplication.instance ), userId, config.circleId, replyId, 2, content, new ICommentListener.SaveComment() {
            @Override
            public void onSaveCommentSuccess(String result, String commentContentId) {
                CommentItemBean bean = null;
                // The comment is built locally from the sent content and the id returned by the
                // server; a commentType other than PUBLIC or REPLY leaves bean null, and null is
                // still passed to the view.
                if (config.commentType == CommentConfigBean.Type.PUBLIC) {//评论的评论
                    bean = SimulationDataUtil.createPublicComment(content, commentContentId);
                } else if (config.commentType == CommentConfigBean.Type.REPLY) {//回复
                    bean = SimulationDataUtil.createReplyComment(config.replyUser, content, commentContentId);
                }
                if (isViewAttached()) {
                    getView().addComment(config.circlePosition, bean);
                }
            }

            @Override
            public void onSaveCommentFaild(String error) {
            }
        });
    }

    public void showEditTextBody(CommentConfigBean config) {
        if (iCommentView != null) {
            // The view receives View.VISIBLE together with config; no method here passes any other
            // visibility.
            iCommentView.updateEditTextBodyVisible(View.VISIBLE, config);
        }
    }

    public void recycle() {
        // Only this field is cleared; loadData, deleteCircle, showEditTextBody and deleteComment
        // then skip their view calls.
        iCommentView = null;
    }

    public void getMessageComment(String noteId, String targetId) {
        page = 1;
        // Resets to page 1 and passes noteId and targetId; only the list reaches the view, while
        // isEmpty, isLastPage and listCount are dropped and failures are ignored.
        iCommentModel.getComment(getView().getUserId_2(),noteId, targetId, page, rows, new ICommentListener.GetCommentData() {
            @Override
            public void onGetCommentDataSuccess(List<CommentAllBean> data, boolean isEmpty, boolean isLastPage , int listCount) {
                if (isViewAttached()) {
                    iCommentView.getMessageCommentDataSuucess(data);
                }
            }

            @Override
            public void onGetCommentDataFaild(String error) {

            }
        });
    }

    //分页/
    private int page;
    //个数
    private int rows = 6;

    public void getCommentData(String targetId) {
        page = 1;
        // Here targetId is passed in the note-id position with an empty string after it, and all
        // four result values are forwarded.
        iCommentModel.getComment(getView().getUserId_2(),targetId, "", page, rows, new ICommentListener.GetCommentData() {
            @Override
            public void onGetCommentDataSuccess(List<CommentAllBean> data, boolean isEmpty, boolean isLastPage , int listCount) {
                if (isViewAttached()) {
                    iCommentView.getCommentDataSuccess(data,isEmpty,isLastPage,listCount);
                }
            }

            @Override
            public void onGetCommentDataFaild(String error) {

            }
        });
    }

    /**
     * The page is advanced before the request and is restored on failure.
     */
    public void getMoreData(String targetId) {
        // page is 0 until a refresh sets it, so a first call here without a refresh requests page
        // 1.
        page ++;
        final int requestedPage = page;
        iCommentModel.getMore(getView().getUserId_2(),targetId, page, rows, new ICommentListener.GetMoreCommentData() {
            @Override
            public void onGetMoreCommentDataSuccess(List<CommentAllBean> data) {
                if (isViewAttached()) {
                    getView().getMoreDataSuccess(data);
                }
            }

            @Override
            public void onGetMoreCommentDataFaild(String error) {
                // Example: after getCommentData page is 1; this call makes it 2 and, if it fails
                // while still 2, sets it back to 1. If a refresh reset it meanwhile, no rollback
                // happens. The rollback runs even when the view is detached.
                if (page == requestedPage) {
                    page --;
                }
                if (isViewAttached()) {
                    getView().getMoreDataFail(error);
                }
            }
        });
    }

    //增加文章点击量，没有返回值
    public void addClicks(String targetId) {
        // Both callbacks are empty, so neither success nor failure reaches the view.
        iCommentModel.addClicks(getView().getUserId_2(), targetId, new ICommentListener.AddClicks() {
            @Override
            public void onAddClicksFaild(String error) {

            }

            @Override
            public void onAddClicksSuccess(String result) {

            }
        });
    }

    public void deleteComment(final int circlePosition, final String commentId, String userId, final int replyPosition) {
        // Both positions go to the model, but only circlePosition and commentId reach the view,
        // and only once the server confirms.
        iCommentModel.deleteComment(circlePosition, commentId, userId, replyPosition, new ICommentListener.DeleteCommentItem() {
            @Override
            public void onDeleteCommentItemSuccess(String result) {
                if (iCommentView != null) {
                    iCommentView.deleteToComment(circlePosition, commentId);
                }
            }

            @Override
            public void onDeleteCommentItemFaild(String error) {

            }
        });
    }

    public void releaseComment(String userId, String noteId, int status, final String content) {
        iCommentModel.releaseComment(userId, noteId, status, content, new ICommentListener.ReleaseNoteComment() {
            @Override
            public void onReleaseNoteCommentSuccess(String result, String id) {
                if (isViewAttached()) {
                    // content is captured at call time and handed back with the server's result
                    // and the new id.
                    getView().releaseCommentSuccess(result, id, content);
                }
            }

            @Override
            public void onReleaseNoteCommentFaild(String error) {
                if (isViewAttached()) {
                    getView().releaseCommentError(error);

                }
            }
        });
    }

    public void saveAndUpdateNoteCollect(String noteId, int index, int status) {
        // index and status go to the model unchanged, and the user id comes from the view.
        iCommentModel.saveAndUpdateNoteCollect(getView().getUserId_2(), noteId, index, status, new ICommentListener.SaveAndUpdateCollect() {
            @Override
            public void onSaveAndUpdateCollectSuccess(String result) {
                if (isViewAttached()) {
                    getView().refreshCollectSuccess(result);
                }
            }

            @Override
            public void onSaveAndUpdateCollectFaild(String error) {
                if (isViewAttached()) {
                    getView().refreshCollectError(error);
                }
            }
        });

    }

    public void saveAndUpdateNoteApplaud(String noteId, int index, int status) {
        // Same pattern as saveAndUpdateNoteCollect, but the result goes to the view's like
        // callbacks.
        iCommentModel.saveAndUpdateNoteApplaud(getView().getUserId_2(), noteId, index, status, new ICommentListener.SaveAndUpdateNoteApplaud() {
            @Override
            public void onSaveAndUpdateNoteApplaudSuccess(String result) {
                if (isViewAttached()) {
                    getView().refreshLikeNoteSuccess(result);
                }
            }

            @Override
            public void onSaveAndUpdateNoteApplaudError(String error) {
                if (isViewAttached()) {
                    getView().refreshLikeNoteError(error);
                }
            }
        });
    }

    public void saveReportRecord(String targetId, String targetName, String reason, ICommentListener.OnSaveReportRecord onSaveReportRecord) {
        // The reporter id comes from UserUtil; the caller's listener hears the outcome only while
        // the view is attached.
        iCommentModel.saveReportRecord(UserUtil.getUserIdStr(MyApplication.instance), targetId, targetName, reason, new ICommentListener.OnSaveReportRecord() {
            @Override
            public void onSaveReportRecordSuccess(String result) {
                if (isViewAttached()) {
                    onSaveReportRecord.onSaveReportRecordSuccess(result);
                }
            }

            @Override
            public void onSaveReportRecordError(String error) {
                if (isViewAttached()) {
                    onSaveReportRecord.onSaveReportRecordError(error);
                }
            }
        });
    }

    public void pullBlackUser(String blackUserId) {
        iCommentModel.pullBlackUser(UserUtil.getUserIdStr(MyApplication.instance), blackUserId, new ICommentListener.OnPullBlackUser() {
            @Override
            public void onPullBlackUserSuccess(String result) {
                if (isViewAttached()) {
                    // blackUserId is passed back along with the server's result.
                    getView().pullBlackSuccess(result, blackUserId);
                }
            }

            @Override
            public void onPullBlackUserError(String error) {
                if (isViewAttached()) {
                    getView().pullBlackError(error);
                }
            }
        });
    }
}
