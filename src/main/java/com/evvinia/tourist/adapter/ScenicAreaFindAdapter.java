/*
 * Shows mixed item kinds by letting each bean name its own view type through the type factory.
 * That type doubles as the layout resource inflated in onCreateViewHolder, and the factory builds
 * the matching holder. Each holder then binds its own bean.
 */
package com.evvinia.tourist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.bean.IScenicAreaFindBean;
import com.evvinia.tourist.holder.ScenicAreaFindViewHolder;
import com.evvinia.tourist.type.IScenicAreaFindTypeFactory;

import java.util.List;

public class ScenicAreaFindAdapter extends RecyclerView.Adapter<ScenicAreaFindViewHolder> {

    private IScenicAreaFindTypeFactory mTypeFactory;
    private List<IScenicAreaFindBean> mVisitables;

    public ScenicAreaFindAdapter(IScenicAreaFindTypeFactory typeFactory, List<IScenicAreaFindBean> items) {
        mTypeFactory = typeFactory;
        mVisitables = items;
    }

    @Override
    public int getItemViewType(int position) {
        return mVisitables.get(position).type(mTypeFactory);
    }

    @Override
    public ScenicAreaFindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is passed as a layout id, so factory types must be layout resources.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return mTypeFactory.onCreateViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ScenicAreaFindViewHolder holder, int position) {
        holder.bindItem(mVisitables.get(position));
    }

    @Override
    public int getItemCount() {
        return mVisitables.size();
    }
}
