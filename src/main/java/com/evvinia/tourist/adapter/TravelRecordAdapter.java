/*
 * Shows travel records: comment and applause counts, content, title, author nickname, tags parsed
 * from a JSON labels string, avatar and cover image. Data arrives through setData, and a null list
 * counts as empty. The holder listens for taps on rl_travel_community and forwards them, with the
 * adapter position and a context, to a listener kept in a static field. Because that field is
 * static, one listener is shared by every instance of this adapter.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.TravelRecordBean;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.customview.TagTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TravelRecordAdapter extends RecyclerView.Adapter<TravelRecordAdapter.TravelRecordViewHolder> {

    /**
     * Null until setData is called; getItemCount then reports 0.
     */
    private List<TravelRecordBean> travelRecordBeans;

    /**
     * Stores the list by reference and does not notify, so the caller must call a notify method
     * afterwards.
     */
    public void setData(List<TravelRecordBean> travelRecordBeans) {
        this.travelRecordBeans = travelRecordBeans;
    }

    @Override
    public int getItemCount() {
        return travelRecordBeans != null?travelRecordBeans.size():0;
    }

    /**
     * Overwritten by the parent's context on every onCreateViewHolder; onBindViewHolder uses it
     * for Glide, which works because RecyclerView creates a holder before binding it.
     */
    Context context;
    @Override
    public TravelRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.activity_travel_community_item, parent, false);
        return new TravelRecordViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(TravelRecordViewHolder holder,
                                 int position) {
        TravelRecordBean travelRecordBean = travelRecordBeans.get(position);
        // Appending "" makes the count a String, so the CharSequence setText is called rather than
        // the int overload that expects a resource id.
        holder.tv_comment_count.setText(travelRecordBean.getCommentNum() + "");
        holder.tv_moments.setText(travelRecordBean.getApplaudNum() + "");
        holder.tv_label.setText(travelRecordBean.getContent());
        holder.tv_title.setText(travelRecordBean.getTitle());
        holder.tv_user_name.setText(travelRecordBean.getUserNickName());
        String label;

        // Labels hold a JSON array of strings, for example ["a","b"] gives two tags; a JSON null
        // or empty string gives a null array, which is shown as no tags.
        if (travelRecordBean.getLabels() != null) {
            label = travelRecordBeans.get(position).getLabels();
            Gson gson = new Gson();
            // Gson returns null for JSON null or empty input and throws JsonSyntaxException for
            // malformed input.
            String[] objStrs = gson.fromJson(label, String[].class);
            // Copied into an ArrayList so the tag view gets a list it can modify.
            List<String> names = objStrs != null ? new ArrayList<>(Arrays.asList(objStrs)) : new ArrayList<String>();


            // Tag style is set on every bind in both branches, so no style depends on what a
            // recycled row showed before.
            holder.tagTextView.setTagTextSize(11);
            holder.tagTextView.setTagTextColor("#FFAAAAAA");
            holder.tagTextView.setTagsBackgroundStyle(R.drawable.corners_bg_tag);
            holder.tagTextView.setMultiTagAndContent(names, "");
        } else {
            // With no labels at all, a single placeholder tag reading "this user is lazy and left
            // nothing" is shown.
            List<String> names = new ArrayList<>();
            names.add("该用户很懒什么都没留下");
            holder.tagTextView.setTagTextSize(11);
            holder.tagTextView.setTagTextColor("#FFAAAAAA");
            holder.tagTextView.setTagsBackgroundStyle(R.drawable.corners_bg_tag);
            holder.tagTextView.setMultiTagAndContent(names, "");
        }

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_load_fail)
                .error(R.drawable.img_load_fail);

        Glide.with(context).load(travelRecordBean.getUserIco()).apply(requestOptions).into(holder.iv_user_icon);
        Glide.with(context).load(travelRecordBean.getPath()).apply(requestOptions).into(holder.iv_scenic_icon);

        // Fresh params on each bind force full width and wrapped height, replacing whatever the
        // inflated layout carried.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(params);
    }

    /**
     * Looks up the row's views once at creation, so binding only sets their contents.
     */
    public static class TravelRecordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TagTextView tagTextView;

        TextView tv_title;
        TextView tv_label;
        TextView tv_user_name;
        TextView tv_moments;
        TextView tv_comment_count;

        NiceImageView iv_user_icon;
        ImageView iv_travel_icon;
        RelativeLayout rl_travel_community;
        NiceImageView iv_scenic_icon;
        Context mContext;

        TravelRecordViewHolder(Context context, View itemView) {
            super(itemView);
            this.mContext = context;
            tagTextView = itemView.findViewById(R.id.tag_view);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_label = itemView.findViewById(R.id.tv_label);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_moments = itemView.findViewById(R.id.tv_moments);
            tv_comment_count = itemView.findViewById(R.id.tv_usercoment);


            iv_user_icon = itemView.findViewById(R.id.user_icon);
            iv_travel_icon = itemView.findViewById(R.id.iv_scenic_icon);
            rl_travel_community = itemView.findViewById(R.id.rl_travel_community);
            iv_scenic_icon = itemView.findViewById(R.id.iv_scenic_icon);
            rl_travel_community.setOnClickListener(this);   //给 rl_travel_community 单独设置点击监听
        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition can be RecyclerView.NO_POSITION while the holder's position is
            // pending, and that value is passed on unchanged.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition(), mContext);
            }
        }

    }

    /**
     * Static, so the last setOnItemClickListener call on any instance replaces the listener for
     * all of them.
     */
    static OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        TravelRecordAdapter.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The holder invokes onItemClick when rl_travel_community is tapped.
     */
    public interface OnItemClickListener {
        /**
         * 正常点击事件回调
         * @param v
         * @param position
         * @param context
         */
        void onItemClick(View v, int position, Context context);

        /**
         * 长按事件回调
         * @param v
         * @param position
         * @param context
         */
        void onItemLongClick(View v, int position, Context context);
    }

}
