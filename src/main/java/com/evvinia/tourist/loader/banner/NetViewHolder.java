/*
 * Binds one home banner page by loading the item's getFileUrlTwo picture with Glide into the page
 * view, which BannerAdapter builds as an ImageView.
 */
package com.evvinia.tourist.loader.banner;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.HomePageMainBean;
import com.evvinia.tourist.untils.SizeUtils;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * One page of the home banner: the video's cover picture with rounded corners. The page view is
 * the ImageView itself.
 */
public class NetViewHolder extends BaseViewHolder<HomePageMainBean.RowsBean.HomePageMainItemBean> {

    public NetViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(HomePageMainBean.RowsBean.HomePageMainItemBean data, int position, int pageSize) {
        // The cast relies on BannerAdapter creating each page as a bare ImageView.
        ImageView imageView = (ImageView) itemView;
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped picture
        // and sit on the page's edges; img_load_fail shows while loading and on failure.
        Glide.with(imageView)
                .load(data.getFileUrlTwo())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(imageView.getContext(), 8)))
                        .placeholder(R.drawable.img_load_fail).error(R.drawable.img_load_fail))
                .into(imageView);
    }
}
