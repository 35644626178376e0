/*
 * Shows the popular travel notes as a vertical nested list inside one row of an outer list. The
 * inner adapter is created once, and each bind replaces its data.
 */
package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.NotesHotAdapter;
import com.evvinia.tourist.bean.ITravelNotesBean;
import com.evvinia.tourist.bean.NotesHotListBean;
import com.evvinia.tourist.bean.TravelNotesData;

import java.util.List;

public class NotesListHotViewHolder extends TravelNotesViewHolder {

    private RecyclerView recyclerView;
    private NotesHotAdapter notesHotAdapter;

    public NotesListHotViewHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.recycler_view_notes_hot);
        recyclerView.setLayoutManager(new LinearLayoutManager((view.getContext())));
        // Fixed size lets the list skip re-measuring itself when its contents change.
        recyclerView.setHasFixedSize(true);
        notesHotAdapter = new NotesHotAdapter();
        recyclerView.setAdapter(notesHotAdapter);
    }

    @Override
    public void bindItem(ITravelNotesBean bean) {
        // The bean must be a NotesHotListBean. Its notesHot list goes to the adapter, which is
        // then refreshed in full.
        List<TravelNotesData.RowsBean> notesHot = ((NotesHotListBean) bean).notesHot;
        notesHotAdapter.setData(notesHot);
        notesHotAdapter.notifyDataSetChanged();
    }
}
