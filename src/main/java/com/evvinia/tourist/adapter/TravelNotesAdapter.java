/*
 * Displays travel notes using the same pattern as TravelCommunityAdapter. Each ITravelNotesBean
 * reports its view type through the type factory, and that type is inflated as a layout id. The
 * factory creates the TravelNotesViewHolder, which then binds the bean itself.
 */
package com.evvinia.tourist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.bean.ITravelNotesBean;
import com.evvinia.tourist.holder.TravelNotesViewHolder;
import com.evvinia.tourist.type.ITravelNotesTypeFactory;

import java.util.List;

public class TravelNotesAdapter extends RecyclerView.Adapter<TravelNotesViewHolder> {

    private List<ITravelNotesBean> mVisitables;

    private ITravelNotesTypeFactory mTypeFactory;


    public TravelNotesAdapter(ITravelNotesTypeFactory typeFactory, List<ITravelNotesBean> visitables) {
        mTypeFactory = typeFactory;
        mVisitables = visitables;
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type doubles as the layout resource id inflated in onCreateViewHolder.
        return mVisitables.get(position).type(mTypeFactory);
    }


    @Override
    public TravelNotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The factory must return a holder matching viewType, since onBindViewHolder passes it
        // whatever bean sits at that position.
        return mTypeFactory.onCreateViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(TravelNotesViewHolder holder, int position) {
        ITravelNotesBean visitable = mVisitables.get(position);
        holder.bindItem(visitable);
    }

    @Override
    public int getItemCount() {
        return mVisitables.size();
    }

}
