/*
 * Lists scenic-spot search results, binding each SearchScenicData.RowsBean's name, opening hours,
 * address, ticket notes, lowest price and first picture. The list is held by reference through
 * setData and addData. The Context is taken from the parent when a holder is created. A tap on a
 * row opens ShopDetailsActivity for that spot's id.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ShopDetailsActivity;
import com.evvinia.tourist.bean.SearchScenicData;

import java.util.List;

public class SearchScenicAdapter extends RecyclerView.Adapter<SearchScenicAdapter.ScenicAreaViewHolder> {
    private List<SearchScenicData.RowsBean> beanList;
    private Context context;

    public SearchScenicAdapter(Context context, List<SearchScenicData.RowsBean> beanList) {
        this.beanList = beanList;
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and sends no notification, so the caller must refresh the
     * view.
     */
    public void setData(List<SearchScenicData.RowsBean> beanList) {
        this.beanList = beanList;
    }

    public List<SearchScenicData.RowsBean> getData() {
        return this.beanList;
    }

    /**
     * Appends in place to the current list, which must already be set and modifiable.
     */
    public void addData(List<SearchScenicData.RowsBean> list) {
        this.beanList.addAll(list);
    }


    @NonNull
    @Override
    public ScenicAreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwrites the constructor's context with the parent's; Glide and the click intent then
        // use this one.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_scenicareafind, parent, false);
        return new ScenicAreaViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ScenicAreaViewHolder holder, int position) {
        final SearchScenicData.RowsBean scenicAreaBean = beanList.get(position);
        // Each text falls back to an empty string when its value, or the nested user-notes object,
        // is null, so a recycled row never keeps the previous spot's text.
        holder.areaNameTv.setText(scenicAreaBean.getSceneryName() != null ? scenicAreaBean.getSceneryName() : "");
        holder.openTiemTv.setText(scenicAreaBean.getUserNotes() != null && scenicAreaBean.getUserNotes().getBusinessHours() != null ? scenicAreaBean.getUserNotes().getBusinessHours() : "");
        holder.loactionTv.setText(scenicAreaBean.getSceneryAddress() == null ? "" : scenicAreaBean.getSceneryAddress());
        holder.attentionTv.setText(scenicAreaBean.getUserNotes() != null && scenicAreaBean.getUserNotes().getReminder() != null ? scenicAreaBean.getUserNotes().getReminder() : "");
        // The lowest price is shown with ￥ before it and 起 after it; a low price of 50 reads ￥50起.
        holder.priceTv.setText("￥" + scenicAreaBean.getLowPrice() + "起");
        //进行Glide加载
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_load_fail)
                .error(R.drawable.img_load_fail);
        // Only the first picture is loaded, and only when the list, that entry and its path are
        // all non-null. Otherwise the recycled view is cleared and shows the fallback image.
        if (scenicAreaBean.getPictureListInfo() != null && !scenicAreaBean.getPictureListInfo().isEmpty() && scenicAreaBean.getPictureListInfo().get(0) != null && ((SearchScenicData.RowsBean.PictureListInfoBean) scenicAreaBean.getPictureListInfo().get(0)).getSceneryImgPath() != null) {
            Glide.with(context)
                    .load(((SearchScenicData.RowsBean.PictureListInfoBean) scenicAreaBean.getPictureListInfo().get(0)).getSceneryImgPath())
                    .apply(requestOptions)
                    .into(holder.areaIv);
        } else {
            Glide.with(context).clear(holder.areaIv);
            holder.areaIv.setImageResource(R.drawable.img_load_fail);
        }

        // The listener is set anew on every bind and captures this position's bean, so a tap on a
        // recycled row opens the spot it now shows.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                // The scenery id is sent as a string under product_id; an id of 12 arrives as
                // "12".
                intent.putExtra("product_id", String.valueOf(scenicAreaBean.getSceneryID()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return beanList != null ? beanList.size() : 0;
    }

    /**
     * Holds the row's views, looked up once when the layout is inflated.
     */
    static class ScenicAreaViewHolder extends RecyclerView.ViewHolder {
        ImageView areaIv;//景区图标
        TextView areaNameTv;//景区名称
        TextView openTiemTv;//开放时间
        TextView loactionTv;//位置
        TextView attentionTv;//购票须知
        TextView priceTv;//门票价格
        RelativeLayout relativeLayout;

        ScenicAreaViewHolder(View view) {
            super(view);
            areaIv = view.findViewById(R.id.area_iv);
            areaNameTv = view.findViewById(R.id.area_name_tv);
            openTiemTv = view.findViewById(R.id.opne_time_tv);
            loactionTv = view.findViewById(R.id.loaction_tv);
            attentionTv = view.findViewById(R.id.attention_tv);
            priceTv = view.findViewById(R.id.price_tv);
            relativeLayout = view.findViewById(R.id.relative_layout);
        }
    }

}
