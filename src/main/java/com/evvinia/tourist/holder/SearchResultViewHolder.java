package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.bean.ISearchResultBean;

/**
 * Row holder of the search result list, bound from one ISearchResultBean.
 */
public abstract class SearchResultViewHolder<T extends ISearchResultBean> extends RecyclerView.ViewHolder {

    public SearchResultViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called on every bind of a recycled holder, so it must reset everything shown.
     */
    public abstract void bindItem(T bean);
}
