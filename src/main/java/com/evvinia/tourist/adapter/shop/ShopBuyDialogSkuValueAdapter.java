/*
 * Shows one SKU group's values as tappable text, painting the value at selectIndex red and the
 * rest black. A tap stores that row's position, redraws the whole list so the old highlight
 * clears, and then reports the position to the listener. ShopBuyDialogSkuAdapter uses that report
 * to update its group bean.
 */
package com.evvinia.tourist.adapter.shop;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;

/**
 * 购买弹窗的SKU的适配器
 */
public class ShopBuyDialogSkuValueAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Starts at 0, so the first value shows as selected before any tap; setSelectIndex starts it
     * from the group bean's stored index instead.
     */
    private int selectIndex = 0;


    public ShopBuyDialogSkuValueAdapter() {
        super(R.layout.item_shop_buy_dialog_sku_value);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.item_shopBuyDialogSkuValue_tv_value, s);
        // The row's layout position is compared with the index; for values S, M and L with index
        // 1, only M is red.
        if (selectIndex == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.item_shopBuyDialogSkuValue_tv_value, ContextCompat.getColor(mContext, R.color.red_6868));
        } else {
            helper.setTextColor(R.id.item_shopBuyDialogSkuValue_tv_value, ContextCompat.getColor(mContext, R.color.tv_font_black));
        }

        helper.setOnClickListener(R.id.item_shopBuyDialogSkuValue_tv_value, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not captured at bind time.
                selectIndex = helper.getLayoutPosition();
                notifyDataSetChanged();
                mOnListener.onSelectSku(selectIndex);
            }
        });
    }




    /**
     * Only stores the value and does not redraw, so it takes effect on the next bind, such as the
     * one that setNewData triggers.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    private OnListener mOnListener;

    public interface OnListener {
        void onSelectSku(int position);
    }

    public void setOnListener(OnListener onListener) {
        mOnListener = onListener;
    }
}
