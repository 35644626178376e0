/*
 * Shows travel-note search results in a RecyclerView, one card per SearchNoteData.RowsBean, with
 * the author's nickname, the click, collect and comment counts, a formatted creation date and a
 * cover image loaded by Glide. The list is held by reference: setData swaps it, addData appends to
 * it, and onBindViewHolder reads the row at each position. A tap on a card's linear layout opens
 * MicroTravelsDetailActivity, passing the note's id, image path, author and text as intent extras.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.MicroTravelsDetailActivity;
import com.evvinia.tourist.bean.SearchNoteData;
import com.evvinia.tourist.untils.DateUtils;

import java.util.List;

public class SearchNoteAdapter extends RecyclerView.Adapter<SearchNoteAdapter.SearchNoteViewHolder> {

    /**
     * Static, so one listener is shared by every instance of this adapter. The view holder's
     * onClick reads it and does nothing while it is null.
     */
    static TravelRecordAdapter.OnItemClickListener mOnItemClickListener;
    private List<SearchNoteData.RowsBean> travelRecordBeans;
    /**
     * Replaced by the parent's context in onCreateViewHolder, so once a holder exists, inflation,
     * Glide requests and the detail intent all use that context.
     */
    private Context context;

    public SearchNoteAdapter(Context context, List<SearchNoteData.RowsBean> travelRecordBeans) {
        this.travelRecordBeans = travelRecordBeans;
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and sends no change notification, so the
     * caller must refresh the adapter.
     */
    public void setData(List<SearchNoteData.RowsBean> travelRecordBeans) {
        this.travelRecordBeans = travelRecordBeans;
    }

    public List<SearchNoteData.RowsBean> getData() {
        return this.travelRecordBeans;
    }

    /**
     * Appends in place to the list currently held, which must be non-null and modifiable. Like
     * setData, it notifies nothing.
     */
    public void addData(List<SearchNoteData.RowsBean> list) {
        this.travelRecordBeans.addAll(list);
    }

    @NonNull
    @Override
    public SearchNoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_travelnotes_hot_items, parent, false);
        return new SearchNoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchNoteViewHolder holder, int position) {
        final SearchNoteData.RowsBean rowsBean = travelRecordBeans.get(position);// 获取当前项Bean
        holder.name_tv.setText(rowsBean.getUser().getNickName());
        // Appending an empty string turns the value into text, so setText shows the number instead
        // of reading it as a resource id.
        holder.clicksNum_tv.setText(rowsBean.getClicksNum() + "");
        holder.collectNum_tv.setText(rowsBean.getCollectNum() + "");
        holder.commentNum_tv.setText(rowsBean.getCommentNum() + "");
        holder.createTime_tv.setText(DateUtils.dataY(rowsBean.getCreateTime()));
        //进行Glide加载
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_load_fail)
                .error(R.drawable.img_load_fail);
        Glide.with(context)
                .load(rowsBean.getPath())
                .apply(requestOptions)
                .into(holder.content_iv);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Half the default padding goes on each side, so neighbouring cards end up one full
        // padding apart. A 16 px dimension gives 8 px margins, and 15 px gives 7 px by integer
        // division.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.padding_size_default) / 2;
        params.setMargins(margin, margin, margin, margin);
        holder.itemView.setLayoutParams(params);
        // 详情页
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every extra comes from the bean captured at the last bind, so a tap always opens
                // the note this card currently shows.
                Intent intent = new Intent(context, MicroTravelsDetailActivity.class);
                intent.putExtra("target_id", rowsBean.getId());
                intent.putExtra("note_url", rowsBean.getPath());
                intent.putExtra("key_note_author_name", rowsBean.getUser().getNickName());
                intent.putExtra("key_note_author_url", rowsBean.getUser().getIco());
                intent.putExtra("key_note_title", rowsBean.getTitle());
                intent.putExtra("key_note_content", rowsBean.getContent());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return travelRecordBeans != null ? travelRecordBeans.size() : 0;
    }

    public static class SearchNoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView header_iv;
        TextView name_tv;
        TextView clicksNum_tv;
        TextView collectNum_tv;
        TextView commentNum_tv;
        TextView createTime_tv;
        ImageView content_iv;
        LinearLayout linearLayout;

        SearchNoteViewHolder(View view) {
            super(view);
            header_iv = view.findViewById(R.id.head_iv);
            name_tv = view.findViewById(R.id.name_tv);
            clicksNum_tv = view.findViewById(R.id.clicks_num_tv);
            collectNum_tv = view.findViewById(R.id.collect_num_tv);
            commentNum_tv = view.findViewById(R.id.comment_num_tv);
            content_iv = view.findViewById(R.id.content_tv);
            createTime_tv = view.findViewById(R.id.time_tv);
            linearLayout = view.findViewById(R.id.linear_layout);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is passed on unchanged together with the application instance,
            // including NO_POSITION for an item that is no longer in the adapter.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition(), MyApplication.instance);
            }
        }

    }
}
