/*
 * Shows popular people as a horizontal strip inside a travel-notes row. It works like the
 * search-result version, except that it opens a different activity for a person.
 */
package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.UserAllTravelNotesActivity;
import com.evvinia.tourist.adapter.PeopleHotAdapter;
import com.evvinia.tourist.bean.ITravelNotesBean;
import com.evvinia.tourist.bean.PeopleHotBean;
import com.evvinia.tourist.bean.PeopleHotListBean;

import java.util.List;

public class PeopleListHotViewHolder extends TravelNotesViewHolder {

    private RecyclerView recyclerView;
    private PeopleHotAdapter peopleHotAdapter;

    public PeopleListHotViewHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.recycler_view_people_hot);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        // The adapter receives UserAllTravelNotesActivity as the screen to open for a person from
        // this strip.
        peopleHotAdapter = new PeopleHotAdapter(UserAllTravelNotesActivity.class);
        recyclerView.setAdapter(peopleHotAdapter);
    }

    @Override
    public void bindItem(ITravelNotesBean bean) {
        // The bean must be a PeopleHotListBean. Its peopleHot list replaces the adapter data,
        // followed by a full refresh.
        List<PeopleHotBean> peopleHot = ((PeopleHotListBean) bean).peopleHot;
        peopleHotAdapter.setData(peopleHot);
        peopleHotAdapter.notifyDataSetChanged();
    }
}
