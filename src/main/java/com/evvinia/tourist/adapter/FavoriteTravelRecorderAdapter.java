/*
 * Shows travel-record rows as cards in a RecyclerView: each row gets a title, body text, author
 * name and avatar, applause and comment counts, a cover image and tags parsed from a JSON label
 * string. The list is held by reference in data; setNewData swaps it and addNewData appends to it,
 * and each then refreshes every row. Tapping a card opens MicroTravelsDetailActivity with the
 * row's id, path, author name, avatar, title and content as string extras, with empty strings in
 * place of null fields. The context given to the constructor is replaced by the parent's context
 * whenever a holder is created.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.MicroTravelsDetailActivity;
import com.evvinia.tourist.bean.TravelRecordData;
import com.evvinia.tourist.customview.CircleImageView;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.customview.TagTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FavoriteTravelRecorderAdapter extends RecyclerView.Adapter<FavoriteTravelRecorderAdapter.FavoriteTravelViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied: addNewData appends to the caller's own list, and getItemCount
     * treats a null list as zero rows.
     */
    List<TravelRecordData.RowsBean> data;

    public FavoriteTravelRecorderAdapter( List<TravelRecordData.RowsBean> data, Context context) {
        this.context = context;
        this.data = data;
    }

    /**
     * A null list is ignored; an empty list clears the rows on screen.
     */
    public void setNewData(List<TravelRecordData.RowsBean> list) {
        if (list != null) {
            data=list;
            notifyDataSetChanged();
        }
    }
    /**
     * Appends in place, so data must be a mutable list, and a null data throws
     * NullPointerException here. A null or empty argument is ignored and triggers no refresh.
     * Because notifyDataSetChanged rebinds every row, appending 10 rows to 20 redraws all 30.
     */
    public void addNewData(List<TravelRecordData.RowsBean> list) {
        if (list != null && !list.isEmpty()) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }
    @Override
    public FavoriteTravelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the constructor's one and is used for inflation, the Glide
        // loads and starting the detail activity.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_favorite_travel_items, parent, false);
        return new FavoriteTravelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoriteTravelViewHolder holder, int position) {
        NiceImageView iv_sciens = holder.iv_sciens;
        CircleImageView circleImageView = holder.circleImageView;
        // Labels arrive as a JSON array of strings, for example ["a","b"]. Text that is not such
        // an array makes Gson throw; the literal "null" or an empty string yields no tags.
        if (data.get(position).getLabels() != null) {
            String travelTags = data.get(position).getLabels();
            Gson gson = new Gson();
            String[] labels = gson.fromJson(travelTags, String[].class);
            // The ArrayList copy gives the tag view a resizable list, since Arrays.asList alone
            // returns a fixed-size view of the array.
            List<String> labelList = labels != null ? new ArrayList<>(Arrays.asList(labels)) : new ArrayList<String>();
            // Tag styling is set only when labels exist; a row with no labels has its tags cleared.
            holder.tagTextView.setTagTextSize(11);
            holder.tagTextView.setTagsBackgroundStyle(R.drawable.corners_bg_tag);
            holder.tagTextView.setTagTextColor("#FFAAAAAA");
            holder.tagTextView.setMultiTagAndContent(labelList, "");
        } else {
            holder.tagTextView.setMultiTagAndContent(new ArrayList<String>(), "");
        }
        holder.title.setText(data.get(position) != null && data.get(position).getTitle() != null ? data.get(position).getTitle() : "");
        holder.tv_content.setText(data.get(position) != null && data.get(position).getContent() != null ? data.get(position).getContent() : "");
        holder.tv_name.setText(data.get(position).getUserNickName());

        // Concatenating with an empty string turns the count into text, so 12 applauds shows as
        // "12"; an int passed straight to setText would be read as a string resource id.
        holder.tv_moments.setText(data.get(position) != null ? data.get(position).getApplaudNum() + "" : "");
        holder.tv_coments.setText(data.get(position) != null ? data.get(position).getCommentNum() + "" : "");

        // Glide crops the avatar to a circle; the cover image on the next line is loaded with no
        // transformation.
        Glide.with(context).load(data.get(position).getUserIco()).apply(new RequestOptions()
                .circleCrop()).into(circleImageView);
        Glide.with(context).load(data.get(position).getPath()).into(iv_sciens);

        // A new listener is set on every bind, replacing the one from the row's earlier binding,
        // and it reads the row at the position captured here when tapped.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, MicroTravelsDetailActivity.class);
                it.putExtra("target_id", data.get(position) != null && data.get(position).getId() != null ? data.get(position).getId() : "");
                it.putExtra("note_url", data.get(position) != null && data.get(position).getPath() != null ? data.get(position).getPath() : "");
                it.putExtra("key_note_author_name", data.get(position) != null && data.get(position).getUserNickName() != null ? data.get(position).getUserNickName() : "");
                it.putExtra("key_note_author_url", data.get(position) != null && data.get(position).getUserIco() != null ? data.get(position).getUserIco() : "");
                it.putExtra("key_note_title", data.get(position) != null && data.get(position).getTitle() != null ? data.get(position).getTitle() : "");
                it.putExtra("key_note_content", data.get(position) != null && data.get(position).getContent() != null ? data.get(position).getContent() : "");
                context.startActivity(it);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be built before any data exists.
        return data == null ? 0 : data.size();
    }

    /**
     * Finds the row's views once when the holder is built, so binding does not search the layout
     * again.
     */
    class FavoriteTravelViewHolder extends RecyclerView.ViewHolder {
        TagTextView tagTextView;
        RelativeLayout relativeLayout;
        TextView title;
        TextView tv_content;
        TextView tv_name;
        TextView tv_moments;
        TextView tv_coments;
        CircleImageView circleImageView;
        NiceImageView iv_sciens;

        public FavoriteTravelViewHolder(View itemView) {
            super(itemView);
            tagTextView = itemView.findViewById(R.id.tag_view);
            relativeLayout = itemView.findViewById(R.id.rl_view);
            title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            circleImageView = itemView.findViewById(R.id.iv_user_icon);
            tv_name = itemView.findViewById(R.id.tv_nick_name);
            iv_sciens = itemView.findViewById(R.id.iv_scenic_icon);
            tv_moments = itemView.findViewById(R.id.tv_moments);
            tv_coments = itemView.findViewById(R.id.tv_coments);
        }
    }
}
