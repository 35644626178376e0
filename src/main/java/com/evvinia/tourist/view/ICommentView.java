package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.CommentAllBean;
import com.evvinia.tourist.bean.CommentConfigBean;
import com.evvinia.tourist.bean.CommentItemBean;
import com.evvinia.tourist.bean.FavortItemBean;

import java.util.List;

/**
 * Comment list contract covering loading, replies, likes, deletions and blocking.
 */
public interface ICommentView {
    /**
     * 获取评论数据
     * @param commentData 返回详情
     */
    void getCommentDataSuccess(List<CommentAllBean> commentData, boolean isRefresh, boolean isHasMore, int commentNumber);
    void getCommentDataFail(String msg);
    /**
     * 加载更多
     * @param commentData 返回详情
     */
    void getMoreDataSuccess(List<CommentAllBean> commentData);
    void getMoreDataFail(String msg);
    /**
     * 添加评论
     * @param commentData 返回详情
     */
    void addComment(int position, CommentItemBean commentData);
    /**
     * 获取Message页面评论数据
     * @param commentData 返回详情
     */
    void getMessageCommentDataSuucess(List<CommentAllBean> commentData);

    /**
     * 添加点赞
     * @param favortItemBean 实时返回数据
     */
    void addFavorite(int position, FavortItemBean favortItemBean);
    /**
     * 取消点赞
     */
    void deleteFavort(int position, String favortId);

    /**
     * 更新编辑框状态
     * @param visibility 此时可见状态
     * @param bean 回复内容
     */
    void updateEditTextBodyVisible(int visibility, CommentConfigBean bean);
    /**
     * 删除回复
     * @param position 该回复下标
     */
    void deleteToComment(int position, String commentId);
    /**
     * 删除评论
     * @param commentId 评论id
     */
    void deleteComment(String commentId);

    /**
     * 评论
     * @param msg 返回信息
     */
    void releaseCommentSuccess(String msg, String parentCommentId, String bottomParentCommentId);
    void releaseCommentError(String msg);
    /**
     * 拉黑
     * @param msg 返回信息
     */
    void pullBlackSuccess(String msg, String id);
    void pullBlackError(String msg);

    /**
     * 刷新点赞
     * @param msg 返回信息
     */
    void refreshLikeNoteSuccess(String msg);
    void refreshLikeNoteError(String msg);
    /**
     * 刷新收藏数量
     * @param msg 返回信息
     */
    void refreshCollectSuccess(String msg);
    void refreshCollectError(String msg);

    /**
     * dataType selects how the list is applied to the view.
     */
    void  loadData(int dataType, List<CommentAllBean> datas);

    String getTargetId();

    String getContent();

    String getUserId_2();
}
