/*
 * Row holder that shows a ProductListBean's products as a vertical nested list. The inner
 * RecyclerView and its HomepageProductAdapter are created once in the constructor, and bindItem
 * only swaps the data and redraws.
 */
package com.evvinia.tourist.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.HomepageProductAdapter;
import com.evvinia.tourist.bean.IVisitableBean;
import com.evvinia.tourist.bean.ProductBean;
import com.evvinia.tourist.bean.ProductListBean;

import java.util.List;

public class ProductListViewHolder extends BetterViewHolder {

    private RecyclerView recyclerView;
    private HomepageProductAdapter productAdapter;

    public ProductListViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recycler_view_product);
        // Vertical product list, built once per holder and refilled on each bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // A fixed size lets the inner list skip re-measuring itself when only its contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        productAdapter = new HomepageProductAdapter();
        recyclerView.setAdapter(productAdapter);
    }

    @Override
    public void bindItem(IVisitableBean bean) {
        // Throws ClassCastException unless the bean is a ProductListBean.
        List<ProductBean> products = ((ProductListBean) bean).products;
        productAdapter.setData(products);
        // A full refresh is requested after each bind, so every inner row is rebuilt from the new
        // list.
        productAdapter.notifyDataSetChanged();
    }
}
