/*
 * Lists scenic areas as cards with name, opening hours, address, reminder, lowest price and first
 * picture, each opening ShopDetailsActivity for that area. The host supplies beans through
 * setData. onCreateViewHolder keeps the parent's Context, which binding uses for Glide and the
 * click intent. Every text field is set on each bind, with "" for missing values, so recycled
 * cards never keep another area's text.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ShopDetailsActivity;
import com.evvinia.tourist.bean.ScenicAreaBean;
import com.evvinia.tourist.customview.NiceImageView;

import java.util.List;

//景区动态适配器
public class ScenicAreaAdapter extends RecyclerView.Adapter<ScenicAreaAdapter.ScenicAreaViewHolder> {
    /**
     * Null until setData is called; getItemCount treats null as empty.
     */
    private List<ScenicAreaBean> beanList;
    /**
     * Taken in onCreateViewHolder, which always precedes binding that holder.
     */
    private Context context;

    /**
     * Replaces the list without notifying, so the caller refreshes the view afterwards.
     */
    public void setData(List<ScenicAreaBean> beanList) {
        this.beanList = beanList;
    }

    @NonNull
    @Override
    public ScenicAreaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.recyclerview_item_scenicareafind, viewGroup, false);
        ScenicAreaViewHolder holder = new ScenicAreaViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ScenicAreaViewHolder holder, int i) {
        // Final so the click listener captures this card's bean.
        final ScenicAreaBean scenicAreaBean = beanList.get(i);
        holder.areaNameTv.setText(scenicAreaBean.getSceneryName()!=null?scenicAreaBean.getSceneryName():"");
        // Both the notes object and the hours inside it may be missing, and either case clears the
        // field.
        if (scenicAreaBean.getUserNotes()!=null&&scenicAreaBean.getUserNotes().getBusinessHours()!=null)
            holder.openTiemTv.setText(scenicAreaBean.getUserNotes().getBusinessHours());
        else
            holder.openTiemTv.setText("");
        holder.loactionTv.setText(scenicAreaBean.getSceneryAddress()==null?"":scenicAreaBean.getSceneryAddress());
        if (scenicAreaBean.getUserNotes()!=null&&scenicAreaBean.getUserNotes().getReminder()!=null)
            holder.attentionTv.setText(scenicAreaBean.getUserNotes().getReminder());
        else
            holder.attentionTv.setText("");
        // The lowest price is shown as a "from" price, e.g. 50 becomes "￥50起".
        holder.priceTv.setText("￥"+scenicAreaBean.getLowPrice()+"起");

        //图片加载
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_load_fail)
                .error(R.drawable.img_load_fail);
        // Only the first picture is loaded. If there is none, the recycled view is cleared and shows
        // the fallback image.
        if (scenicAreaBean.getPictureListInfo()!=null && !scenicAreaBean.getPictureListInfo().isEmpty()
                && scenicAreaBean.getPictureListInfo().get(0)!=null && scenicAreaBean.getPictureListInfo().get(0).getSceneryImgPath()!=null)
            Glide.with(context).load(scenicAreaBean.getPictureListInfo().get(0).getSceneryImgPath()).apply(requestOptions).into(holder.areaIv);
        else {
            Glide.with(context).clear(holder.areaIv);
            holder.areaIv.setImageResource(R.drawable.img_load_fail);
        }

        // Each bind sets a fresh listener, so a recycled card opens the area it currently shows.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ShopDetailsActivity.class);
                // The detail page receives the id as a String under "product_id", e.g. 1024
                // becomes "1024".
                intent.putExtra("product_id",String.valueOf(scenicAreaBean.getSceneryID()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }

    /**
     * Caches the card's child views once per inflated item so binding skips findViewById.
     */
    public static class ScenicAreaViewHolder extends RecyclerView.ViewHolder {
        NiceImageView areaIv;
        TextView areaNameTv;
        TextView openTiemTv;
        TextView loactionTv;
        TextView attentionTv;
        TextView priceTv;
        RelativeLayout relativeLayout;

        ScenicAreaViewHolder(@NonNull View itemView) {
            super(itemView);
            areaIv= itemView.findViewById(R.id.area_iv);
            areaNameTv =itemView.findViewById(R.id.area_name_tv);
            openTiemTv =itemView.findViewById(R.id.opne_time_tv);
            loactionTv =itemView.findViewById(R.id.loaction_tv);
            attentionTv =itemView.findViewById(R.id.attention_tv);
            priceTv =itemView.findViewById(R.id.price_tv);
            relativeLayout=itemView.findViewById(R.id.relative_layout);
        }
    }
}
