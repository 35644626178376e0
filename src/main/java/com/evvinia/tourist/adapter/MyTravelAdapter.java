/*
 * Drives a RecyclerView of mixed travel items whose view type comes from the items themselves.
 * Each IMyTravelBean returns its type through the shared IMyTravelTypeFactory, and the same
 * factory builds the matching MyTravelViewHolder. The view type is passed straight to inflate as a
 * layout resource, so the factory's types must be layout IDs. Binding is delegated to the holder's
 * bindItem.
 */
package com.evvinia.tourist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.bean.IMyTravelBean;
import com.evvinia.tourist.holder.MyTravelViewHolder;
import com.evvinia.tourist.type.IMyTravelTypeFactory;

import java.util.List;

public class MyTravelAdapter extends RecyclerView.Adapter<MyTravelViewHolder> {

    private List<IMyTravelBean> myTravelBeans;
    private IMyTravelTypeFactory iMyTravelTypeFactory;

    public MyTravelAdapter(List<IMyTravelBean> myTravelBeans, IMyTravelTypeFactory iMyTravelTypeFactory) {
        this.myTravelBeans = myTravelBeans;
        this.iMyTravelTypeFactory = iMyTravelTypeFactory;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean receives the factory and returns the value that serves both as the view type
        // and as the layout inflated in onCreateViewHolder.
        return myTravelBeans.get(position).type(iMyTravelTypeFactory);
    }

    /**
     * Swaps in the given list by reference, not a copy. Null or empty input is ignored, so this
     * call cannot clear the list.
     */
    public void setNewData(List<IMyTravelBean> myTravelBeans) {
        if (myTravelBeans != null && !myTravelBeans.isEmpty()) {
            this.myTravelBeans = myTravelBeans;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends into whichever list is current, which is the caller's own list from the constructor
     * or from setNewData.
     */
    public void addNewData(List<IMyTravelBean> myTravelBeans) {
        if (myTravelBeans != null && !myTravelBeans.isEmpty()) {
            this.myTravelBeans.addAll(myTravelBeans);
            notifyDataSetChanged();
        }
    }


    @Override
    public MyTravelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent and attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView does the attaching; the factory then wraps the view according
        // to its type.
        return iMyTravelTypeFactory.onCreateViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(MyTravelViewHolder holder, int position) {
        holder.bindItem(myTravelBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return myTravelBeans.size();
    }


}
