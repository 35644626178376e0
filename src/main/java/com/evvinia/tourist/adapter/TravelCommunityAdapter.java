/*
 * A generic RecyclerView adapter in which each bean picks its own view type by calling type() with
 * the factory, and the factory builds the matching holder. The view type is used directly as a
 * layout resource id. onCreateViewHolder inflates that layout and passes the view and type back to
 * the factory. Binding hands the bean at that position to the holder's bindItem.
 */
package com.evvinia.tourist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.bean.ITravelCommunityBean;
import com.evvinia.tourist.holder.TravelCommunityViewHolder;
import com.evvinia.tourist.type.ITravelCommunityFactory;

import java.util.List;

public class TravelCommunityAdapter extends RecyclerView.Adapter<TravelCommunityViewHolder> {

    private List<ITravelCommunityBean> iTravelCommunityBeanList;

    private ITravelCommunityFactory iTravelCommunityFactory;


    public TravelCommunityAdapter(ITravelCommunityFactory iTravelCommunityFactory,
                                  List<ITravelCommunityBean> iTravelCommunityBeanList) {
        this.iTravelCommunityFactory = iTravelCommunityFactory;
        this.iTravelCommunityBeanList = iTravelCommunityBeanList;

    }

    @Override
    public TravelCommunityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is inflated as a layout id, so each bean's type() must return a valid layout
        // resource.
        return iTravelCommunityFactory.onCreateViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(TravelCommunityViewHolder holder, int position) {
        ITravelCommunityBean bean = iTravelCommunityBeanList.get(position);
        holder.bindItem(bean);
    }

    @Override
    public int getItemViewType(int position) {
        ITravelCommunityBean bean = iTravelCommunityBeanList.get(position);
        // Double dispatch: the bean asks the factory for its type, so adding a bean kind needs a
        // matching factory method.
        return bean.type(iTravelCommunityFactory);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference; after changing it, the caller must notify the adapter for
        // RecyclerView to see the change.
        return iTravelCommunityBeanList.size();
    }

}
