/*
 * Renders goods categories as checkable tags, with one selected at a time and the first selected
 * at the start. A tap records the row position and redraws every tag so only that one stays
 * checked. It then passes the category's id, not its position, to the select listener.
 */
package com.evvinia.tourist.adapter.shop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.shop.ShopMainBean;

/**
 * 商品分类的适配器
 */
public class ShopGoodsTypesAdapter extends BaseQuickAdapter<ShopMainBean.RowsBean.TypeListBean, BaseViewHolder> {


    private int mSelectIndex = 0;

    public ShopGoodsTypesAdapter() {
        super(R.layout.item_shop_goods_types);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMainBean.RowsBean.TypeListBean item) {
        helper.setText(R.id.item_shopGoodsType_tv_tags, item.getName());
        helper.setChecked(R.id.item_shopGoodsType_tv_tags, helper.getLayoutPosition() == mSelectIndex);
        helper.setOnClickListener(R.id.item_shopGoodsType_tv_tags, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps change nothing, because the selection and the redraw
                // happen only inside this check.
                if (mSelectListener != null) {
                    mSelectIndex = helper.getLayoutPosition();
                    notifyDataSetChanged();
                    mSelectListener.onGoodsTypeSelect(item.getId());
                }
            }
        });

    }

    private OnGoodsTypeSelectListener mSelectListener;

    public interface OnGoodsTypeSelectListener {
        void onGoodsTypeSelect(String goodsType);
    }

    /**
     * Returns the adapter so it can be chained after construction.
     */
    public ShopGoodsTypesAdapter setSelectListener(OnGoodsTypeSelectListener selectListener) {
        mSelectListener = selectListener;
        return this;
    }


    /**
     * Gives the position of the checked tag, which is 0 until a tag is tapped.
     */
    public int getSelectIndex() {
        return mSelectIndex;
    }
}
