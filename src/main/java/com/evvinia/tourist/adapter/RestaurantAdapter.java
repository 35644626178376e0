/*
 * Binds a list of ScenicData to the favorite-restaurant item layout through BaseQuickAdapter,
 * which inflates one row per entry from the given list.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.ScenicData;

import java.util.List;

public class RestaurantAdapter extends BaseQuickAdapter<ScenicData,BaseViewHolder> {

    public RestaurantAdapter(Context mContext, List<ScenicData> list) {
        super(R.layout.fragment_favorite_restaturant_items , list);
        this.mContext =mContext;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScenicData scenicData) {

    }
}
