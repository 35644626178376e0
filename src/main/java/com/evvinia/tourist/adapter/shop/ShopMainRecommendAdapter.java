/*
 * Shows each recommended item as a card with a title, info text taken from reserve2 and a
 * Glide-loaded cover. It binds the same ShopGoodsBean as the main goods list but shows no price.
 */
package com.evvinia.tourist.adapter.shop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.shop.ShopGoodsBean;

/**
 * 主页-为你推荐列表的适配器
 */
public class ShopMainRecommendAdapter extends BaseQuickAdapter<ShopGoodsBean, BaseViewHolder> {

    public ShopMainRecommendAdapter() {
        super(R.layout.item_shop_main_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsBean item) {
        helper.setText(R.id.item_shopMainRecommend_tv_title, item.getName());
        helper.setText(R.id.item_shopMainRecommend_tv_info, item.getReserve2());

        ImageView ivCover = helper.getView(R.id.item_shopMainRecommend_iv_cover);
        Glide.with(mContext)
                .load(item.getImg())
                .into(ivCover);
    }


}
