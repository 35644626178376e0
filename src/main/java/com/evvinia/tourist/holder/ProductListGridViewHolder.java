/*
 * Shows products as a nested two-column grid inside one row of the home list. The grid, its
 * spacing and its adapter are set up once in the constructor, and each bind replaces the products.
 */
package com.evvinia.tourist.holder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.HomePageProductGridAdapter;
import com.evvinia.tourist.bean.IVisitableBean;
import com.evvinia.tourist.bean.ProductGridListBean;
import com.evvinia.tourist.bean.ProductHotBean;

import java.util.List;

public class ProductListGridViewHolder extends BetterViewHolder {

    private RecyclerView recyclerView;
    private HomePageProductGridAdapter adapter;

    public ProductListGridViewHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.recycler_view_hot);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        recyclerView.setHasFixedSize(true);
        // Turns off the overscroll glow and stretch on the inner grid.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //取出item项添加相隔
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Uses the layout position, so even positions are the left column and odd
                // positions the right column in this two-column grid.
                int position = parent.getChildLayoutPosition(view);
                // Both branches set the same insets: 30 px left, top and right, and 0 bottom. So
                // every item gets identical spacing whichever column it is in.
                if (position % 2 == 0) {
                    outRect.set(30, 30, 30, 0);
                } else {
                    outRect.set(30, 30, 30, 0);
                }

            }
        });
        adapter = new HomePageProductGridAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindItem(IVisitableBean bean) {
        // The bean must be a ProductGridListBean. Its products replace the adapter data, followed
        // by a full refresh.
        List<ProductHotBean> products = ((ProductGridListBean) bean).products;
        adapter.setData(products);
        adapter.notifyDataSetChanged();
    }
}
