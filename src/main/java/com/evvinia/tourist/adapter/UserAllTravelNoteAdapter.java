/*
 * Binds one travel-note row per bean. It loads the note's image with Glide, rebuilds the tag strip
 * from a JSON label string, and gives the row an equal half-padding margin on all sides. It then
 * fills in the content, the click, collect and comment counters, and the creation date. Every bind
 * resets all of this row state, so a recycled holder never keeps another note's data.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseAdapter;
import com.evvinia.tourist.base.BaseViewHolder;
import com.evvinia.tourist.bean.UserAllTravelNotesBean;
import com.evvinia.tourist.customview.TagTextView;
import com.evvinia.tourist.untils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 展示全部游记
 */
public class UserAllTravelNoteAdapter extends BaseAdapter<UserAllTravelNotesBean> {

    /**
     * Kept from the constructor. The convert parameter named context shadows this field, so the
     * margin lookup reaches the field through this.context.
     */
    Context context;

    public UserAllTravelNoteAdapter(Context mContext, List<UserAllTravelNotesBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        context = mContext;
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, UserAllTravelNotesBean item) {
        // The same fail drawable serves as both placeholder and error image, so a slow load and a
        // failed load look identical.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.img_load_fail)
                .placeholder(R.drawable.img_load_fail);
        Glide.with(context)
                .load(item.getPath())
                .apply(options)
                .into((ImageView) holder.getView(R.id.content_tv));

        TagTextView tagTextView = (TagTextView) holder.getView(R.id.bq_tv);
        // Labels arrive as a JSON string array; when null the tag view is cleared so a recycled
        // holder shows no tags.
        if (item.getLabels()!=null) {
            String labels = item.getLabels();
            // If the JSON is the literal null or empty, fromJson returns null and no tags are shown.
            String[] imgs = new Gson().fromJson(labels, String[].class);
            // The array is copied into a new ArrayList because Arrays.asList returns a fixed-size
            // view over the array.
            List<String> listTag = imgs != null ? new ArrayList(Arrays.asList(imgs)) : new ArrayList<String>();
            tagTextView.setTagTextSize(11);
            tagTextView.setTagsBackgroundStyle(R.drawable.corners_bg_tag);
            tagTextView.setTagTextColor("#FFAAAAAA");
            tagTextView.setMultiTagAndContent(listTag, "");
        } else {
            tagTextView.setMultiTagAndContent(new ArrayList<String>(), "");
        }


                LinearLayout.LayoutParams layoutLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The margin is half the default padding on every side. For example, a 16px
                // dimension gives 8px margins, so two stacked rows sit 16px apart.
                int offset = this.context.getResources().getDimensionPixelSize(R.dimen.padding_size_default) / 2;
                layoutLp.setMargins(offset, offset , offset , offset);
                holder.itemView.setLayoutParams(layoutLp);

        holder.setText(R.id.my_content_tv, item.getContent());
        // Each count is concatenated with an empty string so that setText receives text rather
        // than a number.
        holder.setText(R.id.clicks_num_tv, item.getClicksNum()+"");
        holder.setText(R.id.collect_num_tv, item.getCollectNum()+"");
        holder.setText(R.id.comment_num_tv, item.getCommentNum()+"");
        holder.setText(R.id.time_tv, DateUtils.dataY(item.getCreateTime()));
    }
}
