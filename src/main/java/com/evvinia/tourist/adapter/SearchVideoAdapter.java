/*
 * Shows video search results as cards with a cover, title, description and an applaud count whose
 * icon shows whether the video is applauded. The list starts unset and arrives through setData;
 * until then getItemCount reports zero. A tap on a card opens VideoPlayerDetailActivity, with the
 * video id in a bundle under keyVideoId.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.VideoPlayerDetailActivity;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.VideoSearchData;
import com.evvinia.tourist.untils.FormatUtils;

import java.util.List;

public class SearchVideoAdapter extends RecyclerView.Adapter<SearchVideoAdapter.VideoViewHolder> {
    private List<VideoSearchData.RowsBean> notesHot;
    private Context context;
    private BasePresenter basePresenter;

    public SearchVideoAdapter(BasePresenter basePresenter) {
        this.basePresenter = basePresenter;
    }

    /**
     * Stores the reference without notifying, so the caller must refresh the adapter.
     */
    public void setData(List<VideoSearchData.RowsBean> notesHot) {
        this.notesHot = notesHot;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context kept here serves binding for resources, Glide and starting the detail
        // activity.
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        final VideoSearchData.RowsBean rowsBean = notesHot.get(position);
        // A null description becomes an empty string, so a recycled card does not keep old text.
        holder.mTvContent.setText(rowsBean.getContent() != null ? rowsBean.getContent() : "");
        // The applaud count is passed to FormatUtils.formatNum as a string, and its result is the
        // text shown.
        holder.mCbLike.setText(FormatUtils.formatNum(String.valueOf(rowsBean.getApplaudNum())));
        //是否点赞
        if (rowsBean.isApplaudType()) {
            holder.mCbLike.setCompoundDrawables(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_lick_yes, null), null, null, null);
        } else {
            holder.mCbLike.setCompoundDrawables(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_lick_no, null), null, null, null);
        }
        // setCompoundDrawables draws a drawable only within the bounds it already has, so each
        // icon's bounds are set to its minimum size before it is attached on the left.
        if (rowsBean.isApplaudType()) {
            Drawable drawale = ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_lick_yes, null);
            drawale.setBounds(0, 0, drawale.getMinimumWidth(), drawale.getMinimumHeight());
            holder.mCbLike.setCompoundDrawables(drawale, null, null, null);
        } else {
            Drawable drawale = ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_lick_no, null);
            drawale.setBounds(0, 0, drawale.getMinimumWidth(), drawale.getMinimumHeight());
            holder.mCbLike.setCompoundDrawables(drawale, null, null, null);
        }
        //进行Glide加载-设置options
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_load_fail)
                .error(R.drawable.img_load_fail);

        // With a null path no request is made. Otherwise the cover cross-fades in over 300 ms,
        // with the fallback image covering loading and failure.
        if (rowsBean.getPath() != null) {
            Glide.with(context)
                    .load(rowsBean.getPath())
                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                    .apply(requestOptions)
                    .into(holder.mIvCover);

        }

        holder.mTvName.setText(rowsBean.getTitle());

        //设置item条目布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each side gets half the default padding, so two adjacent cards sit one full padding
        // apart; a 20 px dimension gives 10 px margins.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.padding_size_default) / 2;
        params.setMargins(margin, margin, margin, margin);
        holder.itemView.setLayoutParams(params);
        //设置条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the bean captured at bind time, so a tap opens the video this
                // card currently shows.
                Intent intent = new Intent(context, VideoPlayerDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyVideoId", rowsBean.getId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero until setData has supplied a list.
        return notesHot != null ? notesHot.size() : 0;
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvCover;
        TextView mTvContent;
        TextView mTvName;
        TextView mCbLike;

        VideoViewHolder(View view) {
            super(view);
            mIvCover = view.findViewById(R.id.item_collect_iv_cover);
            mTvContent = view.findViewById(R.id.item_collect_tv_context);
            mTvName = view.findViewById(R.id.item_collect_tv_name);
            mCbLike = view.findViewById(R.id.item_collect_tv_likeIcon);

        }

    }

}
