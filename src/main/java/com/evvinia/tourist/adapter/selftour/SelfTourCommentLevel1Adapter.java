/*
 * Binds second-level replies. Each row shows the reply text, prefixed with the addressee when a
 * receiver name is present, along with the avatar, the sender name and a friendly relative time.
 * The list stays collapsed to a single row until setOpen(true) is called, which the parent comment
 * row does from its toggle.
 */
package com.evvinia.tourist.adapter.selftour;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.CommentBean;
import com.evvinia.tourist.customview.ExpandTextView;
import com.evvinia.tourist.untils.GlideTransform;
import com.evvinia.tourist.untils.TimeUntils;

/**
 * @Description 二级评论
 */
public class SelfTourCommentLevel1Adapter extends BaseQuickAdapter<CommentBean.RowsBean.slaveComment, BaseViewHolder> {

    /**
     * Starts false, so a freshly created adapter shows only the first reply.
     */
    private boolean isOpen = false;

    public SelfTourCommentLevel1Adapter() {
        super(R.layout.item_selftour_comment_level_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.RowsBean.slaveComment item) {
        ExpandTextView content = (ExpandTextView) helper.getView(R.id.item_selftourCommentLevel1_tv_content);
        // A null or empty receiver name leaves the content unprefixed.
        if (item.getReceiveName() != null && !item.getReceiveName().isEmpty()) {
            content.setText("回复 " + item.getReceiveName() + "：" + item.getContent());
        } else {
            content.setText(item.getContent());
        }
        // 头像
        ImageView head = helper.getView(R.id.item_selftourCommentLevel1_iv_header);
        // Uses the same disk caching, head placeholder and GlideTransform as the top-level rows,
        // so avatars look alike at both levels.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_user_head_detail).error(R.drawable.icon_user_head_detail)
                .transform(new GlideTransform());
        Glide.with(mContext).load(item.getIco()).apply(options).into(head);

        helper.setText(R.id.item_selftourCommentLevel1_tv_name, item.getSendName());
        helper.setText(R.id.item_selftourCommentLevel1_tv_date, TimeUntils.getFriendlyTimeSpanByNow(item.getCreateTime()));
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public int getItemCount() {
        super.getItemCount();
        // While collapsed, the adapter reports at most one row, but the data still holds every
        // reply. For example, 4 replies give 1 row closed and 4 rows open, and 0 or 1 replies are
        // returned unchanged.
        return (isOpen || super.getItemCount() <= 1) ?
                super.getItemCount() : 1;
    }
}
