/*
 * Lists the SKU groups in the buy dialog; each row has a title from the bean's key and a
 * horizontal list of that group's values. Every bind builds a fresh ShopBuyDialogSkuValueAdapter
 * and seeds it with the bean's stored index. A tapped position is written back into that bean
 * before the outer listener is called, so the bean carries each group's choice.
 */
package com.evvinia.tourist.adapter.shop;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.shop.ShopSkuInfoBean;

/**
 * 购买弹窗的SKU的适配器
 */
public class ShopBuyDialogSkuAdapter extends BaseQuickAdapter<ShopSkuInfoBean, BaseViewHolder> {


    public ShopBuyDialogSkuAdapter() {
        super(R.layout.item_shop_buy_dialog_sku);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopSkuInfoBean item) {
        helper.setText(R.id.item_shopBuyDialogSku_tv_title, item.getKey());

        ShopBuyDialogSkuValueAdapter adapter = new ShopBuyDialogSkuValueAdapter();
        RecyclerView rvValue = helper.getView(R.id.item_shopBuyDialogSku_rv_value);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvValue.setLayoutManager(manager);
        rvValue.setAdapter(adapter);

        // The outer callback carries no index, so its receiver reads each bean's selectIndex to
        // learn the full choice.
        adapter.setOnListener(new ShopBuyDialogSkuValueAdapter.OnListener() {
            @Override
            public void onSelectSku(int position) {
                item.setSelectIndex(position);
                mOnListener.onSelectSku();
            }
        });

        // The index is set before setNewData because setting data redraws the values, and each
        // value's highlight reads the index during that redraw.
        adapter.setSelectIndex(item.getSelectIndex());
        adapter.setNewData(item.getValue());

    }


    private OnListener mOnListener;

    public interface OnListener {
        void onSelectSku();
    }

    public void setOnListener(OnListener onListener) {
        mOnListener = onListener;
    }

}
