package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.bean.ITravelNotesBean;

/**
 * Row holder of the travel notes list, bound from one ITravelNotesBean.
 */
public abstract class TravelNotesViewHolder<T extends ITravelNotesBean> extends RecyclerView.ViewHolder {

    public TravelNotesViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called on every bind of a recycled holder, so it must reset everything shown.
     */
    public abstract void bindItem(T bean);
}
