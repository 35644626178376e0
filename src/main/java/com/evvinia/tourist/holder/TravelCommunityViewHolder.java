package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.bean.ITravelCommunityBean;

/**
 * Row holder of the travel community list, bound from one ITravelCommunityBean.
 */
public abstract class TravelCommunityViewHolder<T extends ITravelCommunityBean> extends RecyclerView.ViewHolder {

    public TravelCommunityViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called on every bind of a recycled holder, so it must reset everything it shows.
     */
    public abstract void bindItem(T bean);
}
