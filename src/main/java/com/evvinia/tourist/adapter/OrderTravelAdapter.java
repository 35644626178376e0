/*
 * Binds OrderData rows into the travel-order item layout, where the action button always reads as
 * paid. For each row convert loads the picture, then fills the amount and ticket fields. It
 * registers the more button and the row container as child clicks, which BaseQuickAdapter forwards
 * to the host's item-child-click listener.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.OrderData;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.customview.StateButton;

import java.util.List;

public class OrderTravelAdapter extends BaseQuickAdapter<OrderData, BaseViewHolder> {

    public OrderTravelAdapter(Context mContext, List<OrderData> list) {
        super(R.layout.activity_order_travel_items, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderData orderData) {
        //首先找到小部件
        NiceImageView iv_scenic_icon=(NiceImageView)helper.getView(R.id.iv_scenic_icon);
        // Without a URL Glide is not called for this row. When it is called, the load-fail image
        // serves as both placeholder and error image.
        if(orderData.getPic()!=null){
            //图片加载
            RequestOptions requestOptions=new RequestOptions().error(R.drawable.img_load_fail).placeholder(R.drawable.img_load_fail);
            Glide.with(mContext).load(orderData.getPic()).apply(requestOptions).into(iv_scenic_icon);
        }
        StateButton bt_pay_money=(StateButton) helper.getView(R.id.bt_pay_money);
        bt_pay_money.setText("已付款");

        // Unlike the name and date, the price and count labels stay when the item is missing, so
        // the row shows "门票单价:" with nothing after it.
        helper.setText(R.id.tv_total_money, "¥ "+orderData.getTotalAmount()+"")
                .setText(R.id.tv_scenic_icon, orderData.getItem()!=null?(null!=orderData.getItem().getTicketName()?orderData.getItem().getTicketName():""):"")
                .setText(R.id.tv_travel_date,orderData.getUseTime()!=null? "游玩日期:" + orderData.getUseTime():"")
                .setText(R.id.tv_ticket_money, orderData.getItem()!=null?"门票单价:" + orderData.getItem().getPrice():"门票单价:")
                .setText(R.id.tv_ticket_count,orderData.getItem()!=null?"购票数量:" + orderData.getItem().getNum():"购票数量:")
                .addOnClickListener(R.id.ib_more)
                .addOnClickListener(R.id.rl_pay);
    }
}
