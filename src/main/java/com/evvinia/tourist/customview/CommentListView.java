/*
 * Builds one row per reply from the data list on each notifyDataSetChanged, discarding the old
 * rows. Each row's click, long click and like tap are wired to the listeners by the row's index. A
 * row's text joins the author's name, an optional reply target and the content, with the names
 * coloured by spans. Callers change the list and then call setDatas or notifyDataSetChanged to
 * show the change.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.CommentItemBean;
import com.evvinia.tourist.bean.UserBean;
import com.evvinia.tourist.untils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论下的回复列表：每条回复一行（"名字 回复 名字: 内容" 和右侧点赞），
 * 行的下标就是子 View 的下标，点击、长按、点赞都按下标回调。
 */
public class CommentListView extends LinearLayout {

    /**
     * The list is held by reference, and the like handler reads it at tap time, so changing it
     * without a rebuild can make a row act on a different item.
     */
    private List<CommentItemBean> mDatas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemCommentFavort onItemCommentFavort;
    /**
     * Both colours are resolved once in the constructor and reused for every row.
     */
    private final int nameColor;
    private final int textColor;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameColor = ContextCompat.getColor(context, R.color.color_8290AF);
        textColor = ContextCompat.getColor(context, R.color.tv_font_black);
    }

    public void setDatas(List<CommentItemBean> datas) {
        // A null list is replaced with an empty one, so the rebuild just removes all rows.
        mDatas = datas == null ? new ArrayList<CommentItemBean>() : datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemCommentFavort(OnItemCommentFavort listener) {
        this.onItemCommentFavort = listener;
    }

    /**
     * 按当前数据重建所有行
     */
    public void notifyDataSetChanged() {
        // Every call throws away all rows and creates new ones, so each row's state, such as a
        // toggled like box, is reset from the data.
        removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            addView(createItem(i), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View createItem(final int position) {
        Context context = getContext();
        // Rows are created in list order, so a row's position equals its child index in this
        // layout.
        CommentItemBean bean = mDatas.get(position);
        int padding = SizeUtils.dp2px(context, 3);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, padding, 0, padding);

        TextView content = new TextView(context);
        content.setTextSize(14);
        content.setTextColor(textColor);
        content.setText(buildContent(bean));
        // Zero width with weight 1 lets the text take all the space left by the like box and wrap
        // within it.
        row.addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        final CheckBox like = new CheckBox(context);
        // The default check mark is removed; the state list set at the start of the text shows the
        // liked or unliked icon instead.
        like.setButtonDrawable(null);
        StateListDrawable icon = new StateListDrawable();
        icon.addState(new int[]{android.R.attr.state_checked}, ContextCompat.getDrawable(context, R.drawable.icon_dz_p));
        // Order matters here: the empty state set matches every state, so it must come after the
        // checked entry or the checked icon would never show.
        icon.addState(new int[]{}, ContextCompat.getDrawable(context, R.drawable.icon_dz_n));
        int size = SizeUtils.dp2px(context, 16);
        icon.setBounds(0, 0, size, size);
        like.setCompoundDrawables(icon, null, null, null);
        like.setCompoundDrawablePadding(padding);
        like.setTextSize(12);
        like.setTextColor(0xFF999999);
        // The count comes straight from the data and is not changed on tap; a new count appears
        // only after a rebuild.
        like.setText(String.valueOf(bean.getApplaudNum()));
        like.setChecked(bean.isApplaudType());
        like.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCommentFavort == null) {
                    return;
                }
                // 以数据为准：已赞则取消，未赞则点赞；勾选状态已随点击切换，由回调后的刷新恢复
                if (mDatas.get(position).isApplaudType()) {
                    onItemCommentFavort.onItemCommentDeleteFavort(position);
                } else {
                    onItemCommentFavort.onItemCommentAddFavort(position);
                }
            }
        });
        row.addView(like, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // With a listener the long press is consumed; without one, returning false lets the
        // release still count as a click.
        row.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                    return true;
                }
                return false;
            }
        });
        return row;
    }

    private CharSequence buildContent(CommentItemBean bean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, bean.getUser());
        UserBean toUser = bean.getToReplyUser();
        // A reply target with a null or empty name is left out, giving "name: content" rather than
        // a dangling " 回复 ".
        if (toUser != null && toUser.getName() != null && !toUser.getName().isEmpty()) {
            builder.append(" 回复 ");
            appendName(builder, toUser);
        }
        builder.append(": ");
        // A null content still leaves the ": " after the name.
        if (bean.getContent() != null) {
            builder.append(bean.getContent());
        }
        return builder;
    }

    private void appendName(SpannableStringBuilder builder, UserBean user) {
        // A missing user or name gives an empty span, so the row then starts with ": ".
        String name = user == null || user.getName() == null ? "" : user.getName();
        int start = builder.length();
        builder.append(name);
        // EXCLUSIVE_EXCLUSIVE keeps the colour off text appended right after the name, such as "
        // 回复 " or ": ".
        builder.setSpan(new ForegroundColorSpan(nameColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Both callbacks get the row index; the row itself picks which one to call from the data's
     * liked flag.
     */
    public interface OnItemCommentFavort {
        void onItemCommentAddFavort(int position);

        void onItemCommentDeleteFavort(int position);
    }
}
