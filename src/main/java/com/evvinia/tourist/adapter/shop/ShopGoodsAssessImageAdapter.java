/*
 * Shows each review photo URL in the shared upload-banner layout, loads it with Glide and hides
 * that layout's delete control on every bind.
 */
package com.evvinia.tourist.adapter.shop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;

/**
 * 商品评价图片的适配器
 */
public class ShopGoodsAssessImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ShopGoodsAssessImageAdapter() {
        super(R.layout.item_upload_banner);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setGone(R.id.item_uploadBanner_ll_delete, false);
        ImageView ivImage = helper.getView(R.id.item_uploadBanner_iv_image);
        Glide.with(mContext)
                .load(s)
                .into(ivImage);
    }



}
