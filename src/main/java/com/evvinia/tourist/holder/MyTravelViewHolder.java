/*
 * Base holder for travel rows built from IMyTravelBean items; subclasses fill their views in
 * bindItem.
 */
package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.bean.IMyTravelBean;

public abstract class MyTravelViewHolder<T extends IMyTravelBean> extends RecyclerView.ViewHolder {

    public MyTravelViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(T visitable);
}
