/*
 * Drives a mixed-type result list. Each ISearchResultBean asks the type factory for its view type,
 * which is a layout id. That layout is inflated, the factory builds the matching holder, and the
 * holder binds the item itself.
 */
package com.evvinia.tourist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.bean.ISearchResultBean;
import com.evvinia.tourist.holder.SearchResultViewHolder;
import com.evvinia.tourist.type.ISearchResultTypeFactory;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {
    private ISearchResultTypeFactory mTypeFactory;
    private List<ISearchResultBean> mVisitables;

    public SearchResultAdapter(ISearchResultTypeFactory mTypeFactory, List<ISearchResultBean> mVisitables) {
        this.mTypeFactory = mTypeFactory;
        this.mVisitables = mVisitables;
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        //由条目通过TypeFactory获取对应的type（即布局id）
        return mVisitables.get(position).type(mTypeFactory);
    }

    @NonNull
    @Override
    public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is used directly as the layout resource to inflate.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return mTypeFactory.onCreateViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultViewHolder holder, int position) {
        holder.bindItem(mVisitables.get(position));
    }

    @Override
    public int getItemCount() {
        return mVisitables.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id follows its place in the list rather than its
        // content.
        return position;
    }
}
