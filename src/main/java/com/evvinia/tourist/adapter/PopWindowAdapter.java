/*
 * Binds TypeBean names into the popup item layout and registers each name as a child click, so the
 * host's item-child-click listener learns which type was tapped by position.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.TypeBean;

import java.util.List;

public class PopWindowAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {

    public PopWindowAdapter(Context mContext, List<TypeBean> list) {
        super(R.layout.layout_popwindow_item, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean typeBean) {
        helper.setText(R.id.tv_type, typeBean.getName())
                .addOnClickListener(R.id.tv_type);
    }
}
