package com.evvinia.tourist.loader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages that show pictures loaded with Glide; an item is anything Glide loads (usually a URL).
 */
public class BannerGlideImageLoader<T> extends BannerImageAdapter<T> {

    public BannerGlideImageLoader(List<T> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, T data, int position, int size) {
        // centerCrop fills the page. Placeholder and error share one drawable, so a failed load
        // looks like one still loading.
        Glide.with(holder.itemView)
                .load(data)
                .apply(new RequestOptions().centerCrop()
                        .placeholder(R.drawable.img_load_fail).error(R.drawable.img_load_fail))
                .into(holder.imageView);
    }
}
