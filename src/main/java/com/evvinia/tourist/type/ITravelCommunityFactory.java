/*
 * Contract that maps TravelRecordListBean to a view type and maps that view type to a
 * TravelCommunityViewHolder.
 */
package com.evvinia.tourist.type;

import android.view.View;

import com.evvinia.tourist.bean.TravelRecordListBean;
import com.evvinia.tourist.holder.TravelCommunityViewHolder;

/**
 * Description:再次旅行
 */
public interface ITravelCommunityFactory {
    TravelCommunityViewHolder onCreateViewHolder(View itemView, int viewType);

    int type(TravelRecordListBean travelRecordListBean);
}
