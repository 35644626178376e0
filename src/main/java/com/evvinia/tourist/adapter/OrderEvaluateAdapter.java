/*
 * Lists orders for evaluation using the unpaid-order row layout. The pay button is relabelled to
 * evaluate, the more button is hidden, and the row shows the scenic picture, total, ticket name,
 * play date, unit price and ticket count. Clicks on the button and on the whole row are registered
 * with BaseQuickAdapter, so the host tells them apart by view id.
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

public class OrderEvaluateAdapter extends BaseQuickAdapter<OrderData, BaseViewHolder> {

    public OrderEvaluateAdapter(Context context, List<OrderData> data){
        super(R.layout.activity_order_unpaid_items,data);
        // Sets the inherited mContext, which the Glide call in convert uses.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderData item) {

        NiceImageView iv_scenic_icon = holder.getView(R.id.iv_scenic_icon);
        // Without a picture URL, no load starts for this row.
        if (item.getPic() != null) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.img_load_fail)
                    .placeholder(R.drawable.img_load_fail);
            Glide.with(mContext).load(item.getPic()
            ).apply(options) // 上面配置的属性
                    .into(iv_scenic_icon);
        }
        // The shared layout's pay button is reused, so it is looked up as a StateButton and given
        // new text.
        StateButton button = (StateButton) holder.getView(R.id.bt_pay_money);
        button.setText("评价");

        // The setText calls chain because each returns the holder. The total is shown after a yen
        // sign and a space. With no item, the price and count rows are blank, while the date label
        // keeps its prefix even when the date itself is missing.
        holder
                .setVisible(R.id.ib_more, false)
                .setText(R.id.tv_total_money, "¥ " + item.getTotalAmount())
                .setText(R.id.tv_scenic_icon, (item.getItem()!=null) && item.getItem().getTicketName() != null?item.getItem().getTicketName():"")
                .setText(R.id.tv_travel_date, item.getUseTime() !=null ? "游玩日期:" + item.getUseTime() : "游玩日期:")
                .setText(R.id.tv_ticket_money, (item.getItem()!=null) ?"门票单价:" + item.getItem().getPrice() : "")
                .setText(R.id.tv_ticket_count, (item.getItem()!=null) ?"购票数量:" + item.getItem().getNum()  : "")
                .addOnClickListener(R.id.bt_pay_money)
                .addOnClickListener(R.id.rl_unpaid);
    }
}
