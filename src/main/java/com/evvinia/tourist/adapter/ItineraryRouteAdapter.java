/*
 * Binds each video thumbnail entry of a tour-line day to a list row by loading its cover image
 * from getVideoImag() into the row's image view with Glide, with rounded corners.
 */
package com.evvinia.tourist.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.CommodityDetailBean;
import com.evvinia.tourist.untils.SizeUtils;

/**
 *@description:视频缩略图adapter
 */
public class ItineraryRouteAdapter extends BaseQuickAdapter<CommodityDetailBean.TouristLineDayListBean.TouristLineDayVedioListBean, BaseViewHolder> {
    public ItineraryRouteAdapter() {
        super(R.layout.item_itinerary_route);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailBean.TouristLineDayListBean.TouristLineDayVedioListBean item) {

        ImageView imageView = helper.getView(R.id.item_itineraryRoute_iv_cover);

        // RoundedCorners takes a radius in pixels, so the value 3 goes through SizeUtils.dp2px
        // before use.
        RoundedCorners roundedCorners = new RoundedCorners(SizeUtils.dp2px(mContext,3));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_load_fail)
                .error(R.drawable.img_load_fail);

        // Glide loads asynchronously and ties the request to imageView, so when a recycled row
        // binds a new item, the earlier load for that view is replaced.
        Glide.with(mContext).load(item.getVideoImag()).apply(RequestOptions.bitmapTransform(roundedCorners)).into(imageView);

    }
}
