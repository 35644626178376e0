/*
 * Binds one goods line of an order detail: a cover loaded with Glide, the name, spec text,
 * formatted price and quantity.
 */
package com.evvinia.tourist.adapter.shop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.shop.ShopOrderDetailBean;
import com.evvinia.tourist.untils.C_BigDecimalUtils;

public class ShopOrderGoodsAdapter extends BaseQuickAdapter<ShopOrderDetailBean.TouristGoodsOrderListBean, BaseViewHolder>
{
    public ShopOrderGoodsAdapter()
    {
        super(R.layout.item_shop_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderDetailBean.TouristGoodsOrderListBean item)
    {
        ImageView cover = helper.getView(R.id.item_shopOrderGoods_iv_cover);
        Glide.with(mContext).load(item.getImg()).into(cover);
        helper.setText(R.id.item_shopOrderGoods_tv_name, item.getName());
        // Strips quotes and braces as the other shop adapters do; replace is called directly, so
        // getSpecsList must not be null here.
        helper.setText(R.id.item_shopOrderGoods_tv_info, item.getSpecsList().replace("'", "").replace("\"", "").replace("{", "").replace("}", ""));
        // Shows the line's total price from getTotalPrice, not a unit price.
        helper.setText(R.id.item_shopOrderGoods_tv_money, C_BigDecimalUtils.moneyFormat(item.getTotalPrice(), true));
        // The quantity is shown with an x prefix, so 3 becomes x3.
        helper.setText(R.id.item_shopOrderGoods_tv_num, "x" + item.getNum());
    }
}
