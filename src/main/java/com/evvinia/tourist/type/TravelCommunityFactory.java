/*
 * Maps each TravelRecordListBean to one layout id and builds a TravelRecordListViewHolder for that
 * id, so the id is the view type both methods share.
 */
package com.evvinia.tourist.type;

import android.view.View;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.TravelRecordListBean;
import com.evvinia.tourist.holder.TravelCommunityViewHolder;
import com.evvinia.tourist.holder.TravelRecordListViewHolder;

/**
 * Description:再次旅行
 */
public class TravelCommunityFactory implements ITravelCommunityFactory {
    @Override
    public TravelCommunityViewHolder onCreateViewHolder(View itemView, int viewType) {

        TravelCommunityViewHolder holder = null;
        // A viewType other than that layout id leaves holder null, and null is returned.
        switch (viewType) {
            case R.layout.activity_travel_community_recycler:
                holder = new TravelRecordListViewHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public int type(TravelRecordListBean travelRecordListBean) {
        return R.layout.activity_travel_community_recycler;
    }
}
