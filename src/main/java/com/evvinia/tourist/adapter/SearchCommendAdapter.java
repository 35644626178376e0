/*
 * Shows plain strings in the city-search item layout, registering each name as a child click so
 * the host's item-child-click listener receives the tapped position.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;

import java.util.List;

public class SearchCommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public SearchCommendAdapter(Context mContext, List<String> list) {
        super(R.layout.fragment_search_city_item, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tv_name, s);
        helper.addOnClickListener(R.id.tv_name);
    }
}
