/*
 * Shows each delivery address with consignee, phone, default tag and full address. The edit
 * control is registered as a child click, so the hosting screen handles it through the adapter's
 * child-click listener.
 */
package com.evvinia.tourist.adapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.shop.ShopDeliveryAddressBean;

/**
 * 选择收货地址的适配器
 */
public class ShopDeliveryAddressAdapter extends BaseQuickAdapter<ShopDeliveryAddressBean.RowsBean, BaseViewHolder> {

    public ShopDeliveryAddressAdapter() {
        super(R.layout.item_shop_delivery_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDeliveryAddressBean.RowsBean item) {
        helper.setText(R.id.item_shopDeliveryAddress_tv_name, item.getConsignee());
        helper.setText(R.id.item_shopDeliveryAddress_tv_phone, item.getMobile());
        // The default tag shows only when isDefault is exactly 1; any other value hides it.
        helper.setGone(R.id.item_shopDeliveryAddress_tv_isDefault, item.getIsDefault() == 1);
        // Area and detail address are joined with no separator, and a null part would appear as
        // the text "null".
        helper.setText(R.id.item_shopDeliveryAddress_tv_address, item.getArea() + item.getAddress());
        helper.addOnClickListener(R.id.item_shopDeliveyAddress_fl_edit);
    }

}
