/*
 * Lists unpaid orders in the unpaid-item layout, labelling the action button for payment and
 * hiding the more button on every row. Both the row container and the pay button are registered as
 * child clicks, so the host's item-child-click listener can tell a tap on the row from a tap on
 * pay.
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

public class PayMoneyAdapter extends BaseQuickAdapter<OrderData, BaseViewHolder> {

    public PayMoneyAdapter(Context mContext, List<OrderData> list) {
        super(R.layout.activity_order_unpaid_items, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderData orderData) {
        NiceImageView iv_scenic_icon=(NiceImageView)helper.getView(R.id.iv_scenic_icon);
        if(orderData.getPic()!=null){
            //图片加载
            RequestOptions requestOptions=new RequestOptions().error(R.drawable.img_load_fail).placeholder(R.drawable.img_load_fail);
            Glide.with(mContext).load(orderData.getPic()).apply(requestOptions).into(iv_scenic_icon);
        }
        // The label is set on every bind because the same layout is used elsewhere with the button
        // hidden.
        StateButton bt_pay_money=(StateButton) helper.getView(R.id.bt_pay_money);
        bt_pay_money.setText("付款");
        // The hide is unconditional here, unlike the order-history rows, which hide it only for
        // one status.
        helper.setVisible(R.id.ib_more, false)
                .setText(R.id.tv_total_money, "¥ "+orderData.getTotalAmount()+"")
                .setText(R.id.tv_scenic_icon, orderData.getItem()!=null?(null!=orderData.getItem().getTicketName()?orderData.getItem().getTicketName():""):"")
                .setText(R.id.tv_travel_date, "游玩日期:" + orderData.getUseTime())
                .setText(R.id.tv_ticket_money, orderData.getItem()!=null?"门票单价:" + orderData.getItem().getPrice():"门票单价:")
                .setText(R.id.tv_ticket_count,orderData.getItem()!=null?"购票数量:" + orderData.getItem().getNum():"购票数量:")
                .addOnClickListener(R.id.rl_unpaid)
                .addOnClickListener(R.id.bt_pay_money);
    }
}
