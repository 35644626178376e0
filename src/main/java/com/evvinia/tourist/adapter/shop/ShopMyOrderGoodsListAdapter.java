/*
 * Lists the goods inside one order with a cover, a name and a spec line stripped of JSON-style
 * punctuation.
 */
package com.evvinia.tourist.adapter.shop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.shop.ShopOrderListBean;

/**
 * 显示我的订单页商品列表的适配器
 */
public class ShopMyOrderGoodsListAdapter extends BaseQuickAdapter<ShopOrderListBean.RowsBean.TouristGoodsOrderListBean, BaseViewHolder> {

    public ShopMyOrderGoodsListAdapter() {
        super(R.layout.item_shop_my_order_goods_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListBean.RowsBean.TouristGoodsOrderListBean item) {
        ImageView ivCover = helper.getView(R.id.item_shopMyOrderGoodsList_iv_cover);
        // Glide is tied to the image view itself rather than to the adapter's context.
        Glide.with(ivCover)
                .load(item.getImg())
                .into(ivCover);
        helper.setText(R.id.item_shopMyOrderGoodsList_tv_name, item.getName());
        String specsListString = item.getSpecsList();
        // A null or empty spec string skips setText and leaves the info view as it is.
        if (specsListString != null && !specsListString.isEmpty()) {
            // Single quotes, double quotes and braces are removed in turn, so {"color":"red"}
            // becomes color:red.
            specsListString = specsListString.replace("'", "");
            specsListString = specsListString.replace("\"", "");
            specsListString = specsListString.replace("{", "");
            specsListString = specsListString.replace("}", "");
            helper.setText(R.id.item_shopMyOrderGoodsList_tv_info, specsListString);
        }

    }
}
