/*
 * Lists popular travel notes in a RecyclerView. Each card shows the author's avatar and nickname,
 * the note text and picture, the applaud, collect and comment counts, the creation date and a row
 * of tags parsed from a JSON labels string. Data arrives through setData, and a null list counts
 * as zero rows. The context is captured from the parent when a holder is created. It is then used
 * for Glide, for the dimension lookup and for starting MicroTravelsDetailActivity when a card's
 * inner layout is tapped, carrying the note's id, picture, author and text.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.MicroTravelsDetailActivity;
import com.evvinia.tourist.bean.TravelNotesData;
import com.evvinia.tourist.customview.JustifyTextView;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.customview.TagTextView;
import com.evvinia.tourist.untils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotesHotAdapter extends RecyclerView.Adapter<NotesHotAdapter.NotesHotViewHolder> {

    /**
     * Null until setData is called; getItemCount reports zero in that case.
     */
    private List<TravelNotesData.RowsBean> notesHot;
    private Context context;

    /**
     * Stores the reference only and sends no change notification.
     */
    public void setData(List<TravelNotesData.RowsBean> notesHot) {
        this.notesHot = notesHot;
    }

    @Override
    public NotesHotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_travelnotes_hot_items, parent, false);
        NotesHotViewHolder notesHotViewHolder = new NotesHotViewHolder(view);
        return notesHotViewHolder;
    }

    @Override
    public void onBindViewHolder(NotesHotViewHolder holder, int position) {
        final TravelNotesData.RowsBean rowsBean = notesHot.get(position);

        holder.name_tv.setText(rowsBean.getUserNickName() != null ? rowsBean.getUserNickName() : "");
        holder.my_content_tv.setText(rowsBean.getContent() != null ? rowsBean.getContent() : "");
        // Counts become text by concatenation, for example 25 shows as "25".
        holder.clicksNum_tv.setText(rowsBean.getApplaudNum() + "");
        holder.collectNum_tv.setText(rowsBean.getCollectNum() + "");
        holder.commentNum_tv.setText(rowsBean.getCommentNum() + "");
        holder.createTime_tv.setText(DateUtils.dataY(rowsBean.getCreateTime()));
        // When labels are null the tag view is reset to no tags, so a recycled row does not
        // show the previous note's tags.
        if (rowsBean.getLabels() != null) {
            String labels = rowsBean.getLabels();
            Gson gson = new Gson();
            // Labels are a JSON string array, for example ["a","b"] gives two tags; a malformed
            // string makes Gson throw here, and a JSON null or empty string gives no tags.
            String[] lablist = gson.fromJson(labels, String[].class);
            // Arrays.asList gives a fixed-size view, so it is copied into a growable ArrayList; a
            // null parse result becomes an empty list.
            List<String> lablistnew = lablist != null ? new ArrayList<String>(Arrays.asList(lablist)) : new ArrayList<String>();
            holder.bq_tv.setTagTextSize(11);//Property:tag_text_size ,Set tag text size
            holder.bq_tv.setTagTextColor("#FFAAAAAA");//Property:tag_text_color ,Set tag text color
            holder.bq_tv.setTagsBackgroundStyle(R.drawable.corners_bg_tag);
            holder.bq_tv.setMultiTagAndContent(lablistnew, "");
        } else {
            holder.bq_tv.setMultiTagAndContent(new ArrayList<String>(), "");
        }

        // A single options object serves both the avatar and the content picture.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_load_fail)
                .error(R.drawable.img_load_fail);
        // Each image loads only when its URL exists; otherwise that view is left as it was.
        if (rowsBean.getUserIco() != null) {
            Glide.with(context).load(rowsBean.getUserIco()
            ).apply(options) // 上面配置的属性
                    .into(holder.header_iv);
        }
        if (rowsBean.getPath() != null) {
            Glide.with(context).load(rowsBean.getPath()
            ).apply(options) // 上面配置的属性
                    .into(holder.content_iv);
        }

        // Layout params are replaced on every bind with full width, content height and a margin of
        // half the default padding on each side. Integer division applies, so a padding of 16 px
        // gives 8 px margins and 15 px gives 7 px. Neighbouring cards therefore sit about one full
        // padding apart.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int px = context.getResources().getDimensionPixelSize(R.dimen.padding_size_default);
        layoutParams.setMargins(px / 2, px / 2, px / 2, px / 2);
        holder.itemView.setLayoutParams(layoutParams);
        // The listener goes on the inner linear layout, not the whole item view, and each extra
        // falls back to an empty string.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MicroTravelsDetailActivity.class);
                intent.putExtra("target_id", rowsBean.getId() != null ? rowsBean.getId() : "");
                intent.putExtra("note_url", rowsBean.getPath() != null ? rowsBean.getPath() : "");
                intent.putExtra("key_note_author_name", rowsBean.getUserNickName() != null ? rowsBean.getUserNickName() : "");
                intent.putExtra("key_note_author_url", rowsBean.getUserIco() != null ? rowsBean.getUserIco() : "");
                intent.putExtra("key_note_title", rowsBean.getTitle() != null ? rowsBean.getTitle() : "");
                intent.putExtra("key_note_content", rowsBean.getContent() != null ? rowsBean.getContent() : "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notesHot != null ? notesHot.size() : 0;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it only caches the card's child
     * views.
     */
    public static class NotesHotViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        NiceImageView header_iv;
        TextView name_tv;
        TextView clicksNum_tv;
        TextView collectNum_tv;
        TextView commentNum_tv;
        JustifyTextView my_content_tv;
        ImageView content_iv;
        TextView createTime_tv;
        TagTextView bq_tv;

        NotesHotViewHolder(View itemView) {
            super(itemView);

            header_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            clicksNum_tv = itemView.findViewById(R.id.clicks_num_tv);
            collectNum_tv = itemView.findViewById(R.id.collect_num_tv);
            commentNum_tv = itemView.findViewById(R.id.comment_num_tv);
            my_content_tv = itemView.findViewById(R.id.my_content_tv);
            content_iv = itemView.findViewById(R.id.content_tv);
            createTime_tv = itemView.findViewById(R.id.time_tv);
            bq_tv = itemView.findViewById(R.id.bq_tv);
            linearLayout = itemView.findViewById(R.id.linear_layout);

        }
    }


}
