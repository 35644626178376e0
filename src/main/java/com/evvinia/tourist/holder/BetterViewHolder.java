/*
 * Base holder for rows built from IVisitableBean items; each subclass fills its views from one
 * bean in bindItem.
 */
package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.bean.IVisitableBean;

public abstract class BetterViewHolder<T extends IVisitableBean> extends RecyclerView.ViewHolder {

    public BetterViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(T bean);
}
