/*
 * Shows the media attached to a self-tour timeline point, and picks one of two row layouts for
 * each item from its type. The constructor maps a bean to view type 2 when its type is 2 and to 1
 * otherwise, then registers a layout for each. convert sends type 1 rows to photoConvert and type
 * 2 rows to videoConvert. Both load the bean's URL into an image view with Glide and attach a
 * click that opens a detail activity: photo rows pass the URL and video rows pass the video id.
 */
package com.evvinia.tourist.adapter.selftour;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ImgPreviewActivity;
import com.evvinia.tourist.activity.VideoPlayerDetailActivity;
import com.evvinia.tourist.bean.selftour.SelfTourLinePointPhotoBean;
import com.evvinia.tourist.untils.FormatUtils;

/**
 * 自由行添加时间轴照片的适配器
 */
public class SelfTourTimeLinePointPhotoAdapter extends BaseQuickAdapter<SelfTourLinePointPhotoBean, BaseViewHolder> {


    /**
     * Passes no list to the base class, so rows appear only once data is supplied later.
     */
    public SelfTourTimeLinePointPhotoAdapter() {
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<SelfTourLinePointPhotoBean>() {
            @Override
            protected int getItemType(SelfTourLinePointPhotoBean item) {
                // Any type other than exactly 2, such as 0, 1 or 3, falls through to the photo
                // row.
                if (item.getType() != 2) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });

        // These two ids are the same values getItemType returns and convert switches on.
        getMultiTypeDelegate().registerItemType(1, R.layout.item_upload_banner)
                .registerItemType(2, R.layout.item_selftour_release_timeline_photo);
    }


    @Override
    protected void convert(BaseViewHolder helper, SelfTourLinePointPhotoBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                photoConvert(helper, item);
                break;
            case 2:
                videoConvert(helper, item);
                break;
            default:
                break;
        }
    }


    private void photoConvert(BaseViewHolder helper, SelfTourLinePointPhotoBean item) {
        // setGone with false hides the delete control that the shared banner layout carries.
        helper.setGone(R.id.item_uploadBanner_ll_delete, false);

        ImageView ivImage = helper.getView(R.id.item_uploadBanner_iv_image);
        Glide.with(mContext)
                .load(item.getUrl())
                .into(ivImage);

        // The listener is set again on every bind, so it captures the bean now bound to this
        // recycled view and not one bound earlier.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ImgPreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyImgUrl", item.getUrl());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }


    private void videoConvert(BaseViewHolder helper, SelfTourLinePointPhotoBean item) {
        // Shows the duration and title views and hides the delete control, which resets a recycled
        // row the same way each time.
        helper.setGone(R.id.item_selftourReleaseTimeLinePhoto_tv_time, true);
        helper.setGone(R.id.item_selftourReleaseTimeLinePhoto_ll_delete, false);
        helper.setGone(R.id.item_selftourReleaseTimeLinePhoto_tv_title, true);

        ImageView ivImage = helper.getView(R.id.item_selftourReleaseTimeLinePhoto_iv_image);
        Glide.with(mContext)
                .load(item.getUrl())
                .into(ivImage);

        helper.setText(R.id.item_selftourReleaseTimeLinePhoto_tv_title, item.getvName());
        helper.setText(R.id.item_selftourReleaseTimeLinePhoto_tv_time, FormatUtils.stringForTime(item.getvTime()));

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VideoPlayerDetailActivity.class);
                Bundle bundle = new Bundle();
                // The player screen gets only the video id under this key, not the URL loaded
                // above.
                bundle.putString("keyVideoId", item.getvId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }


}
