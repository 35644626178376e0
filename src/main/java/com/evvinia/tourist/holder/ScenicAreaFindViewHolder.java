package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.bean.IScenicAreaFindBean;

/**
 * Row holder of the scenic area find list, bound from one IScenicAreaFindBean.
 */
public abstract class ScenicAreaFindViewHolder<T extends IScenicAreaFindBean> extends RecyclerView.ViewHolder {

    public ScenicAreaFindViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called on every bind of a recycled holder, so it must reset everything shown.
     */
    public abstract void bindItem(T bean);
}
