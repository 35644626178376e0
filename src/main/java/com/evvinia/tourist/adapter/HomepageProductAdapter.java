/*
 * Shows products as cards in a RecyclerView, each with cover, title and location, and opens
 * ShopDetailsActivity with the product id when a card is tapped. setData replaces the list without
 * refreshing, and onCreateViewHolder records the parent's context, which onBindViewHolder uses for
 * images, dimensions and the click. Each bind also gives the card fixed-width layout parameters
 * whose margins depend on whether the position is even or odd.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ShopDetailsActivity;
import com.evvinia.tourist.bean.ProductBean;
import com.evvinia.tourist.customview.NiceImageView;

import java.util.List;

public class HomepageProductAdapter extends RecyclerView.Adapter<HomepageProductAdapter.ProductViewHolder> {
    private List<ProductBean> products;
    private Context context;

    /**
     * Stores the list only and does not notify the adapter, so rows on screen change only on the
     * next refresh.
     */
    public void setData(List<ProductBean> products) {this.products = products;}

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_homepage_product_items, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ProductBean product = products.get(position);
        holder.location.setText(product.location != null ? product.location : "");
        holder.title.setText(product.title != null ? product.title : "");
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
                context.startActivity(it); }
        });
        // The width is in raw pixels, so every card is 600 px wide on any screen density, and it
        // matches its parent's height.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(600,ViewGroup.LayoutParams.MATCH_PARENT);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_size_default);
        // Even positions get the full padding on the left and half on the right, odd positions the
        // reverse; with a padding of 16 px, position 0 gets margins 16, 8, 8, 8 and position 1
        // gets 8, 8, 16, 8 (left, top, right, bottom), so neighbouring cards share one full
        // padding between them.
        if (position % 2 == 0) {
            layoutParams.setMargins(padding, padding / 2, padding / 2, padding / 2);
        } else {
            layoutParams.setMargins(padding / 2, padding / 2, padding, padding / 2);
        }holder.itemView.setLayoutParams(layoutParams);}

    @Override
    public int getItemCount() {return products != null ? products.size() : 0;}

    /**
     * Holds the cover, title and location views, found once when the holder is built.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        NiceImageView cover;
        TextView title, location;

        ProductViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(R.id.title);
            location = itemView.findViewById(R.id.tv_location);
        }
    }
}
