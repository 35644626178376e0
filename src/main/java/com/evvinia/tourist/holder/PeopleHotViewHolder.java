/*
 * Shows popular people as a horizontal strip inside a search-result row. The adapter is given the
 * activity to open for a person, and each bind replaces its list.
 */
package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ScenicHomepageActivity;
import com.evvinia.tourist.adapter.PeopleHotAdapter;
import com.evvinia.tourist.bean.HotPeopleListBean;
import com.evvinia.tourist.bean.ISearchResultBean;
import com.evvinia.tourist.bean.PeopleHotBean;

import java.util.List;

public class PeopleHotViewHolder extends SearchResultViewHolder {
    private RecyclerView recyclerView;
    private PeopleHotAdapter peopleHotAdapter;

    public PeopleHotViewHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.recycler_view_people_hot);
        // Horizontal and not reversed, so items run from left to right in a single row.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        // The adapter receives ScenicHomepageActivity as the screen to open for a person from this
        // strip.
        peopleHotAdapter = new PeopleHotAdapter(ScenicHomepageActivity.class);
        recyclerView.setAdapter(peopleHotAdapter);
    }

    @Override
    public void bindItem(ISearchResultBean bean) {
        // The bean must be a HotPeopleListBean. Its peopleHot list is handed over and the adapter
        // is refreshed in full.
        List<PeopleHotBean> peopleHot = ((HotPeopleListBean) bean).peopleHot;
        peopleHotAdapter.setData(peopleHot);
        peopleHotAdapter.notifyDataSetChanged();
    }
}
