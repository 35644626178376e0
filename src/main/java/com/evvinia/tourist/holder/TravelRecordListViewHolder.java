package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.TravelRecordAdapter;
import com.evvinia.tourist.bean.ITravelCommunityBean;
import com.evvinia.tourist.bean.TravelRecordBean;
import com.evvinia.tourist.bean.TravelRecordListBean;

import java.util.List;

/**
 * Extends the raw type, so bindItem accepts any ITravelCommunityBean and the cast below decides.
 */
public class TravelRecordListViewHolder extends TravelCommunityViewHolder {

    private RecyclerView recyclerView;
    private TravelRecordAdapter travelRecordAdapter;

    public TravelRecordListViewHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.recycler_view_travel_record);
        // Vertical list of travel records, built once per holder; bindItem only swaps the data.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The list's size does not depend on its items, so data changes need no relayout.
        recyclerView.setHasFixedSize(true);
        // The outer list does the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        travelRecordAdapter = new TravelRecordAdapter();
        recyclerView.setAdapter(travelRecordAdapter);
    }

    @Override
    public void bindItem(ITravelCommunityBean bean) {
        // Throws ClassCastException unless the bean is a TravelRecordListBean.
        List<TravelRecordBean> records = ((TravelRecordListBean) bean).recordBeanList;
        travelRecordAdapter.setData(records);
        // Full refresh, since each bind hands over a different list.
        travelRecordAdapter.notifyDataSetChanged();
    }
}
