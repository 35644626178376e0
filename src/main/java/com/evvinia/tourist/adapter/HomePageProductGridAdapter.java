/*
 * Shows hot products in a list, binding title, location, description and cover image for each
 * ProductHotBean, and opening ShopDetailsActivity with the product id on tap. It builds and binds
 * the view holder declared in HomepageProductHotAdapter, so its layout needs the ids that holder
 * looks up. setData only swaps the list reference without refreshing, and getItemCount returns
 * zero while the list is null. The context is taken from the parent when a holder is created and
 * used later by binding.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ShopDetailsActivity;
import com.evvinia.tourist.bean.ProductHotBean;
import com.evvinia.tourist.customview.NiceImageView;

import java.util.List;

public class HomePageProductGridAdapter extends RecyclerView.Adapter<HomepageProductHotAdapter.ProductViewHolder> {
    private List<ProductHotBean> products;
    private Context context;

    /**
     * Stores the list only and does not notify the adapter, so rows on screen change only on the
     * next refresh.
     */
    public void setData(List<ProductHotBean> products) {this.products = products;}

    @Override
    public HomepageProductHotAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for later use by Glide and for starting the detail activity from a tap.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_homepage_product_grid_items, parent, false);
        return new HomepageProductHotAdapter.ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomepageProductHotAdapter.ProductViewHolder holder, int position) {
        ProductHotBean product = products.get(position);
        holder.title.setText(product.title != null ? product.title : "");
        holder.location.setText(product.location != null ? product.location : "");
        holder.description.setText(product.description != null ? product.description : "");
        // One fail image serves both as the placeholder during loading and as the error image.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.img_load_fail).placeholder(R.drawable.img_load_fail);
        Glide.with(context).load(product.cover).apply(options).into(holder.cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, ShopDetailsActivity.class);
                // The product id is sent as a string, so an id of 42 arrives as "42".
                it.putExtra("product_id",String.valueOf(product.productid));
                context.startActivity(it);
            }
        });
    }

    @Override
    public int getItemCount() {return products != null ? products.size() : 0;}

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        NiceImageView cover;
        TextView title, location,description;

        ProductViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(R.id.title);
            description= itemView.findViewById(R.id.tv_description);
            location = itemView.findViewById(R.id.tv_location);
        }
    }
}
