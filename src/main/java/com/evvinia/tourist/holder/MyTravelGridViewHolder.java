/*
 * Shows a list of travel items as a nested two-column grid inside one row of an outer list. The
 * inner list and its adapter are built once per holder; each bind swaps in the bean's items.
 */
package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.MyTravelGridAdapter;
import com.evvinia.tourist.bean.IMyTravelBean;
import com.evvinia.tourist.bean.MyTravelBean;
import com.evvinia.tourist.bean.MyTravelItemBean;
import com.evvinia.tourist.customview.SpaceItemDecoration;

import java.util.List;

public class MyTravelGridViewHolder extends MyTravelViewHolder {

    RecyclerView recyclerView;
    MyTravelGridAdapter myTravelAdapter;

    public MyTravelGridViewHolder(View itemView) {
        super(itemView);

        recyclerView = itemView.findViewById(R.id.rv_travel);
        // The span count of 2 gives two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
        myTravelAdapter = new MyTravelGridAdapter();
        recyclerView.setAdapter(myTravelAdapter);
        // Turns off nested scrolling so the inner grid does not take scroll gestures from the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new SpaceItemDecoration(30, 50, 50));
    }

    @Override
    public void bindItem(IMyTravelBean visitable) {
        // Works only when the bound item is a MyTravelBean; any other IMyTravelBean fails the
        // cast.
        MyTravelBean myTravelBean = (MyTravelBean) visitable;
        List<MyTravelItemBean> myTravelItemBeans = myTravelBean.getMyTravelItemBeans();

        // Hands the new list to the existing adapter and then refreshes it, so a recycled holder
        // shows only the newest bean's items.
        myTravelAdapter.setNewData(myTravelItemBeans);
        myTravelAdapter.notifyDataSetChanged();
    }
}
