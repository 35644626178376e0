/*
 * Shows popular products as a vertical nested list inside one row of the home list. The list and
 * its adapter are built once, and each bind swaps in the bean's products.
 */
package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.HomepageProductHotAdapter;
import com.evvinia.tourist.bean.IVisitableBean;
import com.evvinia.tourist.bean.ProductHotBean;
import com.evvinia.tourist.bean.ProductHotListBean;

import java.util.List;

public class ProductListHotViewHolder extends BetterViewHolder {

    private RecyclerView recyclerView;
    private HomepageProductHotAdapter productAdapter;

    public ProductListHotViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recycler_view_hot);
        // With no orientation given, the layout manager lays the products out vertically, one per
        // line.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        productAdapter = new HomepageProductHotAdapter();
        recyclerView.setAdapter(productAdapter);
    }

    @Override
    public void bindItem(IVisitableBean bean) {
        // The bean must be a ProductHotListBean. Its products go to the existing adapter, which is
        // then refreshed in full.
        List<ProductHotBean> products = ((ProductHotListBean) bean).products;
        productAdapter.setData(products);
        productAdapter.notifyDataSetChanged();
    }
}
