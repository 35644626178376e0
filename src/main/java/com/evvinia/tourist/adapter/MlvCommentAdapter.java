/*
 * Feeds a ListView of scenic-spot comments. Each row shows the commenter's avatar and name, the
 * comment text and time, a star count, upvote and reply counts, the first ticket's name and a
 * nine-grid of pictures. getView inflates a row only once and caches its child views in a
 * ViewHolder stored as the row's tag. On every call, fresh or recycled, it rewrites each field
 * from the entry at that position. The adapter keeps the caller's list by reference, and
 * setNewData appends to that same list, so pages accumulate rather than replace.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.ImageInfo;
import com.evvinia.tourist.bean.ScenicCommentData;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.customview.NineGridView;
import com.evvinia.tourist.untils.TimeUntils;

import java.util.ArrayList;
import java.util.List;

public class MlvCommentAdapter extends BaseAdapter {

    private LayoutInflater mInflater = null;
    /**
     * Shared with the caller, not copied. A null entry is allowed: its row falls back to empty
     * text, zero stars and an empty picture grid.
     */
    List<ScenicCommentData> data;
    private Context context;


    public MlvCommentAdapter(Context context, List<ScenicCommentData> listData) {
        mInflater= LayoutInflater.from(context);
        this.data = listData;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reads the list passed to the constructor, so a null list there makes this throw.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        // Only a fresh row is inflated and searched for its views. A recycled convertView already
        // carries its ViewHolder as its tag, which is why the tag is set after the lookups.
        if(convertView == null){
            holder = new ViewHolder();
            //绑定view
            view = mInflater.inflate(R.layout.activity_comment_items,null);

            holder.img_head                 = view.findViewById(R.id.img_head);
            holder.name_tv                  = view.findViewById(R.id.name_tv);
            holder.time_tv                  = view.findViewById(R.id.time_tv);
            holder.content_tv               = view.findViewById(R.id.content_tv);
            holder.ratingBar                = view.findViewById(R.id.ratingBar);
            holder.nineGridView             = view.findViewById(R.id.nineGrid);
            holder.comment_tv               = view.findViewById(R.id.tv_comments);
            holder.good_tv                  = view.findViewById(R.id.tv_good_comment);
            holder.product_tv               = view.findViewById(R.id.tv_product);

            view.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // Built on every bind. The same drawable serves as the placeholder while loading and as
        // the error image.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.img_load_fail)
                .placeholder(R.drawable.img_load_fail);
        // A null comment or user loads null into Glide, which shows the error drawable instead of
        // leaving a recycled row's old avatar.
        Glide.with(context).load(data.get(position) != null && data.get(position).getUser() != null ? data.get(position).getUser().getIco() : null
        ).apply(options) // 上面配置的属性
                .into(holder.img_head);   // 加载到哪里？ holder中获取
        holder.name_tv.setText((data.get(position) !=null && data.get(position).getUser() != null && data.get(position).getUser().getUserName()!= null)? data.get(position).getUser().getUserName():"");
        holder.content_tv.setText((data.get(position) !=null && data.get(position).getContent() != null)? data.get(position).getContent():"");
        // createTime is turned into a string before being handed to TimeUntils.stampToDate; a null
        // comment leaves the time blank.
        holder.time_tv.setText((data.get(position) !=null)? TimeUntils.stampToDate(String.valueOf(data.get(position).getCreateTime())):"");
        // setNumStars changes how many stars the bar draws, taken from getStar; a null comment
        // gives zero stars.
        holder.ratingBar.setNumStars((data.get(position) !=null)? data.get(position).getStar():0);
        // Counts become text by concatenation with an empty string, for example 12 shows as "12".
        holder.good_tv.setText((data.get(position) !=null)?data.get(position).getUpvote()+"":"");
        holder.comment_tv.setText((data.get(position) !=null)?data.get(position).getCommentCount()+"":"");
        // Only the first ticket's name is shown. The chain stops at a null list, an empty list, a
        // null first element or a null name, each giving empty text, and the element is cast to
        // ScenicCommentData.TicketsBean before its name is read.
        holder.product_tv.setText((data.get(position) !=null) && data.get(position).getTickets() != null && !data.get(position).getTickets().isEmpty() && data.get(position).getTickets().get(0) != null && ((ScenicCommentData.TicketsBean) data.get(position).getTickets().get(0)).getTicketName() != null ? ((ScenicCommentData.TicketsBean) data.get(position).getTickets().get(0)).getTicketName():"");
        // When there are no images the grid gets an empty adapter, so a recycled row never shows
        // the earlier comment's pictures.
        if(data.get(position) !=null && data.get(position).getImages() != null) {
            // Each image URL is set as both the thumbnail and the big image URL, so both sizes
            // load the same address.
            List<ImageInfo> imgList      = new ArrayList<>();
            for (String imgItem : data.get(position).getImages()) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(imgItem);
                imageInfo.setBigImageUrl(imgItem);
                imgList.add(imageInfo);
            }
            // A new grid adapter is created on each bind and replaces the grid's previous contents
            // wholesale.
            NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(context, imgList);
            holder.nineGridView.setAdapter(nineGridViewClickAdapter);
        } else {
            holder.nineGridView.setAdapter(new NineGridViewClickAdapter(context, new ArrayList<ImageInfo>()));
        }
        return view;
    }

    /**
     * Appends rather than replaces. Null or empty input does nothing, so an empty page neither
     * clears rows nor triggers a redraw.
     */
    public void setNewData(List<ScenicCommentData> list) {
        if (list != null && !list.isEmpty()) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }


    /**
     * Caches one row's child views so that recycled rows skip findViewById.
     */
    class  ViewHolder{
        NiceImageView           img_head;
        TextView                name_tv;
        TextView                time_tv;
        TextView                content_tv;
        RatingBar               ratingBar;
        NineGridView            nineGridView;
        TextView                good_tv;
        TextView                comment_tv;
        TextView                product_tv;
    }

}
