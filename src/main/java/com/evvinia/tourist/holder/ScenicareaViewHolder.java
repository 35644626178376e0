/*
 * Row holder of the scenic area find list that shows a ScenicAreaListBean's beanList in a vertical
 * nested RecyclerView. The ScenicAreaAdapter is created once per holder, so a recycled holder
 * keeps it and each bindItem hands it the new list.
 */
package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ScenicAreaAdapter;
import com.evvinia.tourist.bean.IScenicAreaFindBean;
import com.evvinia.tourist.bean.ScenicAreaBean;
import com.evvinia.tourist.bean.ScenicAreaListBean;

import java.util.List;

public class ScenicareaViewHolder extends ScenicAreaFindViewHolder {

    private RecyclerView recyclerView;
    private ScenicAreaAdapter scenicAreaAdapter;

    public ScenicareaViewHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.recycler_view_scenicarea);
        // Vertical list of scenic areas, built once per holder; bindItem only swaps the data.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The inner list keeps its size when its adapter's items change, so it need not re-measure
        // on each bind.
        recyclerView.setHasFixedSize(true);
        scenicAreaAdapter = new ScenicAreaAdapter();
        recyclerView.setAdapter(scenicAreaAdapter);
    }

    @Override
    public void bindItem(IScenicAreaFindBean bean) {
        // Throws ClassCastException unless the bean is a ScenicAreaListBean.
        List<ScenicAreaBean> beanList = ((ScenicAreaListBean) bean).beanList;
        scenicAreaAdapter.setData(beanList);
        // Every inner row is rebuilt after each bind.
        scenicAreaAdapter.notifyDataSetChanged();
    }
}
