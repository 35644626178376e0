/*
 * Section adapter for the purchase-confirmation list. Item rows show a name, a mobile number and
 * an ID-card number. Header rows use their own layout, and nothing is bound into them.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.ConfirmPurchaseBean;

import java.util.List;

public class ConfirmPurchaseAdapter extends BaseSectionQuickAdapter<ConfirmPurchaseBean, BaseViewHolder> {
    private Context mContext;

    public ConfirmPurchaseAdapter(Context context, List<ConfirmPurchaseBean> beanList){
        // The base class receives the item layout, the header layout and the list, in that order.
        super(R.layout.recyclerview_item_confirmpurchase, R.layout.recyclerview_header_confirmpurchase, beanList);
    }


    /**
     * Header rows keep only the static content of the inflated header layout.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, ConfirmPurchaseBean item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmPurchaseBean item) {
        // Each setText returns the holder, which lets the three bindings chain.
        helper.setText(R.id.name_tv, item.getName())
                .setText(R.id.phone_number_tv, item.getMobile())
                .setText(R.id._number_tv, item.getIdCard());
    }
}
