/*
 * Shows hot products as cards with title, location, description and cover, and opens
 * ShopDetailsActivity with the product id on tap. Its public ProductViewHolder is also built by
 * HomePageProductGridAdapter, so changing the ids it looks up affects both adapters. setData swaps
 * the list without refreshing, and onCreateViewHolder records the parent's context for binding to
 * use. Each bind resets the card's layout parameters to full width and content height, with
 * margins that alternate by position parity.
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
import com.evvinia.tourist.bean.ProductHotBean;
import com.evvinia.tourist.customview.NiceImageView;

import java.util.List;

public class HomepageProductHotAdapter extends RecyclerView.Adapter<HomepageProductHotAdapter.ProductViewHolder> {
    private List<ProductHotBean> products;
    private Context context;

    /**
     * Stores the list only and does not notify the adapter, so rows on screen change only on the
     * next refresh.
     */
    public void setData(List<ProductHotBean> products) {this.products = products;}

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_homepage_product_hot_items, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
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
                context.startActivity(it); }
        });
        // Full parent width and content height replace the layout's own parameters on every bind.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_size_default);
        // Parity decides which side gets the full padding: with padding 20 px, position 2 gets
        // margins 20, 10, 10, 10 and position 3 gets 10, 10, 20, 10 (left, top, right, bottom). If
        // two cards sit side by side, this leaves one full padding between them and a full padding
        // at each outer edge.
        if (position % 2 == 0) {
            layoutParams.setMargins(padding, padding / 2, padding / 2, padding / 2);
        } else {
            layoutParams.setMargins(padding / 2, padding / 2, padding, padding / 2);
        }holder.itemView.setLayoutParams(layoutParams);}

    @Override
    public int getItemCount() {return products != null ? products.size() : 0;}

    /**
     * Public and static so HomePageProductGridAdapter can build and bind it too; the
     * package-private constructor limits that to this package.
     */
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
