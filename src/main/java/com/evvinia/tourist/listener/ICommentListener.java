/*
 * Gathers the callback interfaces used around notes and their comments: paged loading, likes and
 * favourites on notes, likes on comments, loading comments and replies, view counting, and saving,
 * deleting and publishing comments. It also covers reporting and blacklisting a user. Most
 * interfaces pair a success method with a failure method that takes a message.
 * IDataRequestListener has only a success method that takes an untyped Object, so failures are not
 * reported through it.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.CommentAllBean;

import java.util.List;

public class ICommentListener {
    /**
     * 分批加载评论
     */
    public interface IDataRequestListener {
        /**
         * Receives an untyped Object, so each caller must cast it to whatever its request
         * produced.
         */
        void loadSuccess(Object object);
    }

    /**
     * 保存/修改（点赞）笔记
     */
    public interface SaveAndUpdateApplaud {
        void onSaveAndUpdateApplaudSuccess(String data);

        void onSaveAndUpdateApplaudFaild(String error);
    }

    /**
     * 保存/修改（收藏）笔记
     */
    public interface SaveAndUpdateCollect {
        void onSaveAndUpdateCollectSuccess(String data);

        void onSaveAndUpdateCollectFaild(String error);
    }

    /**
     * 保存/修改（点赞）评论
     */
    public interface SaveAndUpdateNoteApplaud {
        void onSaveAndUpdateNoteApplaudSuccess(String data);

        void onSaveAndUpdateNoteApplaudError(String error);
    }

    /**
     *获取评论数据
     */
    public interface GetCommentData{
        /**
         * Besides the comments, the result carries whether more pages exist, whether this was a
         * refresh, and a list position.
         */
        void onGetCommentDataSuccess(List<CommentAllBean> dataBeans, boolean isHaveMore,boolean isRefresh,int position);
        void onGetCommentDataFaild(String error);
    }

    /**
     *获取评论评论数据
     */
    public interface GetMoreCommentData{
        void onGetMoreCommentDataSuccess(List<CommentAllBean> dataBeans);
        void onGetMoreCommentDataFaild(String error);
    }

    /**
     *添加访问量
     */
    public interface AddClicks{
        void onAddClicksSuccess(String data);
        void onAddClicksFaild(String error);
    }

    /**
     *保存评论
     */
    public interface SaveComment{
        /**
         * On success it returns both the new comment's id and the note id.
         */
        void onSaveCommentSuccess(String commentId,String noteId);
        void onSaveCommentFaild(String error);
    }
    /**
     * 删除评论下评论
     */
    public interface DeleteCommentItem{
        void onDeleteCommentItemSuccess(String data);
        void onDeleteCommentItemFaild(String error);
    }

    /**
     * 删除-->评论
     */
    public interface DeleteComment{
        void onDeleteCommentSuccess(String data);
        void onDeleteCommentFaild(String error);
    }

    /**
     * 发布笔记评论
     */
    public interface ReleaseNoteComment{
        /**
         * Same signature as ICommentReleaseListener.ReleaseNoteComment, but the two are separate
         * types and cannot be swapped.
         */
        void onReleaseNoteCommentSuccess(String commentId,String data);
        void onReleaseNoteCommentFaild(String error);
    }

    /**
     * 保存举报记录
     */
    public interface OnSaveReportRecord{
        void onSaveReportRecordSuccess(String data);
        void onSaveReportRecordError(String error);
    }

    /**
     * 加入黑名单
     */
    public interface OnPullBlackUser{
        void onPullBlackUserSuccess(String data);
        void onPullBlackUserError(String error);
    }

}
