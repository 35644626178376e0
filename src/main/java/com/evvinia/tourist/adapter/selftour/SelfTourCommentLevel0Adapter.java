/*
 * Renders top-level comments, and each row hosts a nested RecyclerView of its replies backed by a
 * fresh SelfTourCommentLevel1Adapter. A tap on a row or a reply goes to the listener when the
 * comment belongs to another user, and opens the action dialog when it belongs to the current
 * user. A long press always opens the dialog. The dialog's options depend on ownership, and its
 * callbacks edit this adapter's data in place and report replies and deletions back through
 * OnListener. No handler does anything until setListener has supplied a listener.
 */
package com.evvinia.tourist.adapter.selftour;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.IMChatActivity;
import com.evvinia.tourist.bean.CommentBean;
import com.evvinia.tourist.customview.ExpandTextView;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.SelfTourCommentSelectDialog;
import com.evvinia.tourist.untils.GlideTransform;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserUtil;

/**
 * @Description 一级评论
 */
public class SelfTourCommentLevel0Adapter extends BaseQuickAdapter<CommentBean.RowsBean, BaseViewHolder> {

    /**
     * Null until setListener is called. Every click and long-press handler checks it before
     * acting, so the dialog below is only ever opened with a listener present.
     */
    private OnListener mListener;
    /**
     * Id of the commented target, passed to the dialog as its sf id.
     */
    private String mTargetId;

    public SelfTourCommentLevel0Adapter(String targetId) {
        super(R.layout.item_selftour_comment_level_0);
        mTargetId = targetId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.RowsBean item) {
        // 头像
        ImageView head = helper.getView(R.id.item_selftourCommentLevel0_iv_header);
        // Caches every variant on disk and applies the shared GlideTransform. The user-head icon
        // covers both loading and failure.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_user_head_detail).error(R.drawable.icon_user_head_detail)
                .transform(new GlideTransform());
        Glide.with(mContext).load(item.getIco()).apply(options).into(head);


        // 用户名
        helper.setText(R.id.item_selftourCommentLevel0_tv_name, item.getSendName());
        // 留言时间
        helper.setText(R.id.item_selftourCommentLevel0_tv_date, TimeUntils.getFriendlyTimeSpanByNow(item.getCreateTime()));
        // 留言内容
        ExpandTextView content = (ExpandTextView) helper.getView(R.id.item_selftourCommentLevel0_tv_content);
        content.setText(item.getContent());

        RecyclerView rvCommentLevel1 = helper.getView(R.id.item_selftourCommentLevel0_rv_commentLevel1);
        // A new layout manager and child adapter are created on every bind, so the expanded state
        // of the replies resets whenever the row is rebound.
        rvCommentLevel1.setLayoutManager(new LinearLayoutManager(mContext));
        SelfTourCommentLevel1Adapter commentLevel1Adapter = new SelfTourCommentLevel1Adapter();
        commentLevel1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    // Positions are read at click time through getLayoutPosition rather than
                    // captured at bind time, so they stay correct after items above are inserted
                    // or removed.
                    CommentBean.RowsBean.slaveComment slaveComment = getItem(helper.getLayoutPosition()).getSlaveComments().get(position);
                    // Tapping one's own reply opens the action dialog instead of reporting a reply
                    // click.
                    if (UserUtil.getUserIdStr(MyApplication.instance).equals(slaveComment.getUserId())) {
                        commentLongClickSelectDialog(helper.getLayoutPosition(), position);
                    } else {
                        mListener.onLevel1Click(helper.getLayoutPosition(), position);
                    }
                }
            }
        });
        // A long press on any reply opens the dialog regardless of owner. The dialog's flags then
        // decide which owner-only or other-user options appear.
        commentLevel1Adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    commentLongClickSelectDialog(helper.getLayoutPosition(), position);
                }
                // Returning true consumes the long press so the click listener does not also
                // receive the event.
                return true;
            }
        });
        rvCommentLevel1.setAdapter(commentLevel1Adapter);
        commentLevel1Adapter.setNewData(item.getSlaveComments());

        TextView tvOpen = (TextView)helper.getView(R.id.item_selftourCommentLevel0_tv_open);
        // The toggle appears only when there are at least two replies, because the child adapter
        // shows just the first reply until it is opened. For example, 3 replies show 1 row plus
        // the toggle.
        tvOpen.setVisibility(item.getSlaveComments().size() <= 1 ? View.GONE : View.VISIBLE);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap marks the child adapter open and hides the toggle.
                // notifyDataSetChanged then makes the child re-read getItemCount, so all replies
                // appear.
                if (!commentLevel1Adapter.isOpen()) {
                    tvOpen.setVisibility(View.GONE);
                    tvOpen.setText("收起更多留言");
                    commentLevel1Adapter.setOpen(true);
                }
                commentLevel1Adapter.notifyDataSetChanged();
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    CommentBean.RowsBean socketMsgBean = getItem(helper.getLayoutPosition());
                    // A tap on one's own top-level comment opens the dialog with reply index -1.
                    // Other users' comments are reported through onLevel0Click.
                    if (socketMsgBean.getUserId().equals(UserUtil.getUserIdStr(MyApplication.instance))) {
                        commentLongClickSelectDialog(helper.getLayoutPosition(), -1);
                    } else {
                        mListener.onLevel0Click(helper.getLayoutPosition());
                    }
                }
            }
        });
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    commentLongClickSelectDialog(helper.getLayoutPosition(), -1);
                }
                return true;
            }
        });
    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks from the list to its host. onDeleteComment has an empty default, so a host that
     * does not handle deletion need not implement it.
     */
    public interface OnListener {
        /**
         * 点击一级评论回调
         * @param position 一级评论位置
         */
        void onLevel0Click(int position);

        /**
         * 点击二级评论回调
         * @param position0 一级评论位置
         * @param position1 二级评论位置
         */
        void onLevel1Click(int position0, int position1);

        /**
         * 点击回复回调
         * @param position0       一级评论位置
         * @param position1       二级评论位置，-1 表示回复一级评论
         * @param commentId       一级评论id
         * @param commentUserId   评论用户id
         * @param commentUserName 评论用户name
         */
        void onCommentReply(int position0, int position1, String commentId, String commentUserId, String commentUserName);

        /**
         * 删除评论
         * @param level0Id 一级评论id
         * @param level1Id 二级评论id，删除一级评论时为 null
         */
        default void onDeleteComment(String level0Id, String level1Id) {
        }
    }

    /**
     * 长按评论弹框
     * @param postition  一级评论位置
     * @param postition1 二级评论位置，-1 表示一级评论
     */
    private void commentLongClickSelectDialog(int postition, int postition1) {
        // These fields are captured once as effectively final locals for the dialog callbacks. The
        // reply and delete callbacks, however, re-read the list by position when they fire.
        int commentType;
        String commentContent;
        String commentId;
        String commentUserId;
        String commentUserName;
        String commentUserHead;
        // A non-negative second index selects a reply inside the top-level comment, and -1 selects
        // the top-level comment itself. The dialog receives type 4 for a reply and 3 for a
        // top-level comment.
        if (postition1 >= 0) {
            commentContent = getItem(postition).getSlaveComments().get(postition1).getContent();
            commentId = getItem(postition).getSlaveComments().get(postition1).getId();
            commentUserId = getItem(postition).getSlaveComments().get(postition1).getUserId();
            commentUserName = getItem(postition).getSlaveComments().get(postition1).getSendName();
            commentUserHead = getItem(postition).getSlaveComments().get(postition1).getIco();
            commentType = 4;
        } else {
            commentContent = getItem(postition).getContent();
            commentId = getItem(postition).getId();
            commentUserId = getItem(postition).getUserId();
            commentUserName = getItem(postition).getSendName();
            commentUserHead = getItem(postition).getIco();
            commentType = 3;
        }
        String userId = UserUtil.getUserIdStr(MyApplication.instance);
        // Message, reply, report and block are offered only on other users' comments, delete only
        // on one's own, and copy always. For example, a user long-pressing their own reply sees
        // copy and delete.
        SelfTourCommentSelectDialog.Builder builder = new SelfTourCommentSelectDialog.Builder(mContext)
                .showSendMsg(!userId.equals(commentUserId))
                .showReply(!userId.equals(commentUserId))
                .showCopy(true)
            .showDelete(userId.equals(commentUserId))
                .showComplaint(!userId.equals(commentUserId))
                .showPullBlack(!userId.equals(commentUserId))
                .setCopyContent(commentContent)
                .setSfId(mTargetId)
                .setCommentId(commentId)
                .setCommentType(commentType)
                .setCommentUserId(commentUserId)
                .setListener(new SelfTourCommentSelectDialog.OnListener() {


                    @Override
                    public void onClickSendMsg(BaseDialog dialog) {
                        // 不能给自己发消息
                        if (commentUserId.equals(UserUtil.getUserIdStr(MyApplication.instance))) {
                            ToastUtils.show(mContext.getString(R.string.socket_im_no_call_mine));
                            return;
                        }
                        // Opens the chat screen with three extras carrying the commenter's id,
                        // name and avatar, as captured above.
                        Intent intent = new Intent(mContext, IMChatActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("imChatToUserId", commentUserId);
                        bundle.putString("imChatToUserName", commentUserName);
                        bundle.putString("imChatToUserHead", commentUserHead);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }



                    @Override
                    public void onClickReply(BaseDialog dialog) {
                        // For a reply, the callback gets the id of its top-level comment together
                        // with the reply author's id and name. For a top-level comment, the user
                        // id argument is an empty string.
                        if (postition1 >= 0) {
                            mListener.onCommentReply(postition, postition1, getItem(postition).getId(),
                                                        getItem(postition).getSlaveComments().get(postition1).getUserId(),
                                                        getItem(postition).getSlaveComments().get(postition1).getSendName());
                        } else {
                            mListener.onCommentReply(postition, postition1, getItem(postition).getId(), "", getItem(postition).getSendName());
                        }
                    }



                    @Override
                    public void onClickDelete(BaseDialog dialog) {
                        if (postition1 >= 0) {
                            String level0Id = getItem(postition).getId();
                            String level1Id = getItem(postition).getSlaveComments().get(postition1).getId();
                            // The reply is dropped from the nested list in memory before the host
                            // is told. The row is then refreshed, so its child adapter is rebuilt
                            // without that reply.
                            getItem(postition).getSlaveComments().remove(postition1);
                            mListener.onDeleteComment(level0Id, level1Id);
                        } else {
                            String level0Id = getItem(postition).getId();
                            // Deleting a top-level comment removes the whole row, replies
                            // included, through the base adapter's remove.
                            remove(postition);
                            mListener.onDeleteComment(level0Id, null);
                        }
                        notifyItemChanged(postition);
                    }



                    @Override
                    public void onClickPullBlack(BaseDialog dialog, String commentUserId) {
                        // Both lists are walked from the end, so removing an element never shifts
                        // an index still to be visited. A blocked user's top-level comments are
                        // removed entirely; in every other row, only that user's replies are
                        // pruned.
                        for (int i = getData().size() - 1; i >= 0; i--) {
                            CommentBean.RowsBean level0Bean = getData().get(i);
                            if (level0Bean.getUserId().equals(commentUserId)) {
                                getData().remove(level0Bean);
                            } else {
                                for (int j = level0Bean.getSlaveComments().size() - 1; j >= 0; j--) {
                                    CommentBean.RowsBean.slaveComment level1Bean = level0Bean.getSlaveComments().get(j);
                                    // Replies with no user id are kept.
                                    if (level1Bean.getUserId() != null && level1Bean.getUserId().equals(commentUserId)) {
                                        level0Bean.getSlaveComments().remove(level1Bean);
                                    }
                                }
                            }
                        }
                        // One full refresh covers every row that may have changed.
                        notifyDataSetChanged();
                    }
                });
        builder.show();
    }
}
