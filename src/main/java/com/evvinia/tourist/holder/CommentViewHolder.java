/*
 * Base holder for comment-style rows. It exposes public view fields for an adapter to fill, keeps
 * the row's view type, and leaves subclasses to inflate a type-specific part into a ViewStub. Only
 * the two-argument constructor looks up views.
 */
package com.evvinia.tourist.holder;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CommentListView;
import com.evvinia.tourist.customview.ExpandTextView;
import com.evvinia.tourist.customview.PraiseListView;
import com.evvinia.tourist.customview.SnsPopupWindow;

public abstract class CommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * The view type that MultiImageViewViewHolder passes to the two-argument constructor.
     */
    public static final int TYPE_IMAGE = 2;

    public ImageView headIv, snsBtn;
    public TextView nameTv, timeTv, urlTipTv;
    public ExpandTextView contentTv;
    public LinearLayout digCommentBody;
    public CommentListView commentList;
    public PraiseListView praiseListView;
    public CheckBox cbLike;
    public int viewType;
    public SnsPopupWindow snsPopupWindow;

    /**
     * Only the head image, name, content, time, comment list and like box are looked up. snsBtn,
     * urlTipTv, digCommentBody, praiseListView and snsPopupWindow are not set here and stay null
     * until assigned elsewhere.
     */
    public CommentViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        headIv = itemView.findViewById(R.id.mutualCommentItems_iv_head);
        nameTv = itemView.findViewById(R.id.mutualCommentItems_tv_name);
        contentTv = itemView.findViewById(R.id.mutualCommentItems_tv_content);
        timeTv = itemView.findViewById(R.id.mutualCommentItems_tv_time);
        commentList = itemView.findViewById(R.id.commentList);
        cbLike = itemView.findViewById(R.id.mutualCommentItems_cb_like);
    }

    /**
     * Binds no views and leaves viewType at 0, so every public view field stays null.
     */
    public CommentViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Subclasses inflate their own content into the given stub. The viewType argument lets them
     * choose what to inflate.
     */
    public abstract void initSubView(int viewType, ViewStub stub);
}
