/*
 * Shows shop goods as cards with a Glide-loaded cover, a name, info text taken from reserve2 and a
 * price.
 */
package com.evvinia.tourist.adapter.shop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.shop.ShopGoodsBean;
import com.evvinia.tourist.untils.C_BigDecimalUtils;

/**
 * 商品列表的适配器
 */
public class ShopMainGoodsAdapter extends BaseQuickAdapter<ShopGoodsBean, BaseViewHolder> {


    public ShopMainGoodsAdapter() {
        super(R.layout.item_shop_main_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsBean item) {
        ImageView ivCover = helper.getView(R.id.item_shopMainGoods_iv_cover);
        Glide.with(mContext)
                .load(item.getImg())
                .into(ivCover);
        helper.setText(R.id.item_shopMainGoods_tv_name, item.getName());
        helper.setText(R.id.item_shopMainGoods_tv_info, item.getReserve2());
        // The price goes through C_BigDecimalUtils.moneyFormat and is shown after the ￥ sign.
        helper.setText(R.id.item_shopMainGoods_tv_money, "￥" + C_BigDecimalUtils.moneyFormat(item.getPrice()));

    }
}
