package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.SearchVideoAdapter;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.ISearchResultBean;
import com.evvinia.tourist.bean.VideoSearchData;
import com.evvinia.tourist.bean.VideoSearchListBean;

import java.util.List;

/**
 * Search result row of hot videos. It extends the raw type, so bindItem takes any
 * ISearchResultBean and the cast decides.
 */
public class VideoSearchListViewHolder extends SearchResultViewHolder {

    private RecyclerView recyclerView;
    private SearchVideoAdapter searchVideoAdapter;

    /**
     * The presenter is handed on to the video adapter; it may be null.
     */
    public VideoSearchListViewHolder(View view, BasePresenter basePresenter) {
        super(view);
        recyclerView = view.findViewById(R.id.recycler_view_notes_hot);
        // Two-column staggered grid of video covers, as in the other video lists.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Off, so the outer result list scrolls instead of this grid.
        recyclerView.setNestedScrollingEnabled(false);
        searchVideoAdapter = new SearchVideoAdapter(basePresenter);
        recyclerView.setAdapter(searchVideoAdapter);
    }

    @Override
    public void bindItem(ISearchResultBean bean) {
        // Throws ClassCastException unless the bean is a VideoSearchListBean.
        List<VideoSearchData.RowsBean> videos = ((VideoSearchListBean) bean).notesHot;
        searchVideoAdapter.setData(videos);
        // Full refresh, since each bind hands over a different list.
        searchVideoAdapter.notifyDataSetChanged();
    }
}
