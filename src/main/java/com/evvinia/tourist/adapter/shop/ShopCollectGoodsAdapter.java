/*
 * Lists collected goods with a cover, a name, info text and a checkbox whose state lives in each
 * bean's selected flag. Ticking a box writes that flag and then notifies the optional listener,
 * which can read the flags across the list.
 */
package com.evvinia.tourist.adapter.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.shop.ShopCollectListBean;

/**
 * 商品收藏的适配器
 */
public class ShopCollectGoodsAdapter extends BaseQuickAdapter<ShopCollectListBean, BaseViewHolder> {


    public ShopCollectGoodsAdapter() {
        super(R.layout.item_shop_collect_goods);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopCollectListBean item) {
        ImageView ivCover = helper.getView(R.id.item_shopCollectGoods_iv_cover);
        Glide.with(mContext)
                .load(item.getImg())
                .into(ivCover);
        helper.setText(R.id.item_shopCollectGoods_tv_name, item.getName());
        helper.setText(R.id.item_shopCollectGoods_tv_info, item.getReserve2());
        final CheckBox cbSelect = helper.getView(R.id.item_shopCollectGoods_cb_select);
        // The state is restored from the bean before the listener is set. A click listener, unlike
        // a checked-change listener, does not fire on this programmatic change, so rebinding never
        // rewrites the bean.
        cbSelect.setChecked(item.isSelected());
        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs, the box has already toggled, so isChecked gives the
                // new state.
                item.setSelected(cbSelect.isChecked());
                if (mListener != null) {
                    mListener.onChangeSelect();
                }
            }
        });
    }


    private OnListener mListener;

    public interface OnListener {
        void onChangeSelect();
    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

}
