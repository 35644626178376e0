/*
 * Shows each OrderData as a row of the unpaid-order item layout, with the pay button hidden and
 * the total, ticket name, visit date, unit price and count filled in. BaseQuickAdapter inflates
 * the layout and calls convert once per bound row. The child clicks registered there reach
 * whatever item-child-click listener the host sets on the adapter.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.OrderData;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.customview.StateButton;

import java.util.List;

public class OrderHistoryAdapter extends BaseQuickAdapter<OrderData, BaseViewHolder> {
    private Context mContext;

    public OrderHistoryAdapter(Context mContext, List<OrderData> list) {
        super(R.layout.activity_order_unpaid_items, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderData orderData) {
        NiceImageView iv_scenic_icon=(NiceImageView)helper.getView(R.id.iv_scenic_icon);
        // The picture loads only when a URL is present. Glide shows the load-fail image both while
        // loading and on error.
        if(orderData.getPic()!=null){
            //图片加载
            RequestOptions requestOptions=new RequestOptions().error(R.drawable.img_load_fail).placeholder(R.drawable.img_load_fail);
            Glide.with(mContext).load(orderData.getPic()).apply(requestOptions).into(iv_scenic_icon);
        }

        StateButton bt_pay_money=(StateButton) helper.getView(R.id.bt_pay_money);
        // INVISIBLE hides the button but keeps its space in the row's layout.
        bt_pay_money.setVisibility(View.INVISIBLE);
        // Only orders with status 1 hide the more button and register its click.
        if (orderData.getOrderStatus() == 1) {
            helper.setVisible(R.id.ib_more, false).addOnClickListener(R.id.ib_more);
        }
        // A missing item blanks the ticket name, price and count, and a missing use time blanks
        // the date, so no null text is built. The total is shown as "¥ " plus the value, e.g. 88.5
        // becomes "¥ 88.5".
        helper.setText(R.id.tv_total_money, "¥ "+orderData.getTotalAmount()+"")
                .setText(R.id.tv_scenic_icon, orderData.getItem()==null?"":(null!=orderData.getItem().getTicketName()?orderData.getItem().getTicketName():""))
                .setText(R.id.tv_travel_date,orderData.getUseTime()==null?"": "游玩日期:" + orderData.getUseTime())
                .setText(R.id.tv_ticket_money,orderData.getItem()==null?"":"门票单价:" + orderData.getItem().getPrice())
                .setText(R.id.tv_ticket_count,orderData.getItem()==null?"":"购票数量:" + orderData.getItem().getNum())
                .addOnClickListener(R.id.bt_pay_money)
                .addOnClickListener(R.id.rl_unpaid);
    }
}
