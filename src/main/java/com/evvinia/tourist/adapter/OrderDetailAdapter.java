/*
 * Lists the people on a ticket order, one row per person with name, mobile number and ID card
 * number, filled in through BaseQuickAdapter's convert callback.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.BuyTicketPersonBean;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<BuyTicketPersonBean, BaseViewHolder> {

    public OrderDetailAdapter(Context context, List<BuyTicketPersonBean> data) {
        super(R.layout.activity_order_detail_item, data);
        // mContext is the field inherited from BaseQuickAdapter; setting it here gives it the
        // caller's context before any row is bound.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BuyTicketPersonBean item) {
        // A null field shows as empty text, so a reused row never keeps the previous person's
        // value.
        holder
                .setText(R.id.name_tv, item.getName() != null ? item.getName() : "")
                .setText(R.id.phone_number_tv, item.getMobile() != null ? item.getMobile() : "")
                .setText(R.id.id_number_tv, item.getIdCard() != null ? item.getIdCard() : "");
    }

}
