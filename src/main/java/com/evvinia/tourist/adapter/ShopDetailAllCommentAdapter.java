/*
 * Fills one row per shop comment through BaseAdapter's convert hook. It shows the author's avatar,
 * loaded with Glide using the load-fail drawable as both placeholder and error image. It also
 * shows the nickname, formatted creation time, text, upvote and reply counts, star rating, and the
 * first ticket's name. The comment's image URLs are wrapped into ImageInfo objects and handed to a
 * NineGridView through a NineGridViewClickAdapter.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseAdapter;
import com.evvinia.tourist.base.BaseViewHolder;
import com.evvinia.tourist.bean.ImageInfo;
import com.evvinia.tourist.bean.ScenicCommentData;
import com.evvinia.tourist.customview.NineGridView;
import com.evvinia.tourist.untils.TimeUntils;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailAllCommentAdapter extends BaseAdapter<ScenicCommentData> {
    public ShopDetailAllCommentAdapter(Context context, List<ScenicCommentData> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Delegates unchanged to the base class and adds no behaviour of its own.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(Context context, BaseViewHolder baseViewHolder, ScenicCommentData shopDetailCommentData) {
        NineGridView imgViewGroup = baseViewHolder.getView(R.id.nineGrid);

        Glide.with(context).load(shopDetailCommentData.getUser().getIco()).apply(new RequestOptions().error(R.drawable.img_load_fail).placeholder(R.drawable.img_load_fail)).into((ImageView) baseViewHolder.getView(R.id.img_head));
        baseViewHolder.setText(R.id.name_tv, shopDetailCommentData.getUser().getNickName());
        // The creation time is turned into its decimal string form before TimeUntils.stampToDate
        // formats it.
        baseViewHolder.setText(R.id.time_tv, TimeUntils.stampToDate(String.valueOf(shopDetailCommentData.getCreateTime())));
        baseViewHolder.setText(R.id.content_tv, shopDetailCommentData.getContent());
        baseViewHolder.setText(R.id.tv_good_comment, shopDetailCommentData.getUpvote() + "");
        // Only the first ticket is used, and only when its name is non-null; in every other case
        // tv_product is not set here.
        if (null != shopDetailCommentData.getTickets()&&shopDetailCommentData.getTickets().isEmpty()==false){
            if (null!=shopDetailCommentData.getTickets().get(0).getTicketName()){
                 baseViewHolder.setText(R.id.tv_product,shopDetailCommentData.getTickets().get(0).getTicketName());
            }
        }
        baseViewHolder.setText(R.id.tv_comments,shopDetailCommentData.getCommentCount()+"");
        baseViewHolder.setRating(R.id.ratingBar, shopDetailCommentData.getStar());

        // With no images the grid is hidden, so a recycled row does not show the grid of an
        // earlier comment.
        if (null != shopDetailCommentData.getImages() && shopDetailCommentData.getImages().isEmpty() == false) {

            ArrayList<ImageInfo> imageList = new ArrayList<>();

            for (String imgSrc : shopDetailCommentData.getImages()) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(imgSrc);
                // The same URL serves as both thumbnail and full-size image.
                imageInfo.setBigImageUrl(imgSrc);
                imageList.add(imageInfo);
            }
            // A new grid adapter is built on every bind, so the grid always reflects this
            // comment's list.
            imgViewGroup.setAdapter(new NineGridViewClickAdapter(context, imageList));
            imgViewGroup.setVisibility(View.VISIBLE);
        } else {
            imgViewGroup.setVisibility(View.GONE);
        }

    }
}
