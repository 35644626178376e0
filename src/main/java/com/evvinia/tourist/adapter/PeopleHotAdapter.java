/*
 * Shows a list of users as avatar and name tiles, each opening a caller-chosen Activity for that
 * user. The host builds the adapter with the target page, hands it beans through setData, and
 * RecyclerView then calls onCreateViewHolder, onBindViewHolder and getItemCount. The Context taken
 * from the parent view at creation is the one used later for Glide, resources and starting the
 * page.
 */
package com.evvinia.tourist.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.PeopleHotBean;
import com.evvinia.tourist.customview.NiceImageView;

import java.util.List;

public class PeopleHotAdapter extends RecyclerView.Adapter<PeopleHotAdapter.PeopleHotViewHolder> {
    /**
     * Null until setData is called; getItemCount treats null as an empty list.
     */
    private List<PeopleHotBean> peopleHot;
    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind of that holder, so
     * binding and clicks can use it.
     */
    private Context context;
    /** the page a tap opens, with the row's id under "hot_people_id" */
    private final Class<? extends Activity> page;

    public PeopleHotAdapter(Class<? extends Activity> page) {
        this.page = page;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller triggers the refresh
     * afterwards.
     */
    public void setData(List<PeopleHotBean> peopleHot) {
        this.peopleHot = peopleHot;
    }

    @NonNull
    @Override
    public PeopleHotViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.fragment_travelnotes_people_hot_items, viewGroup, false);
        PeopleHotViewHolder peopleHotViewHolder = new PeopleHotViewHolder(inflate);
        return peopleHotViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PeopleHotViewHolder peopleHotViewHolder, int i) {
        // Final so the click listener below captures this row's bean.
        final PeopleHotBean people = peopleHot.get(i);
        Glide.with(context).load(people.icon)
                .apply(new RequestOptions()
                        .error(R.drawable.img_load_fail)
                        .placeholder(R.drawable.img_load_fail))
                .into(peopleHotViewHolder.header_iv);
        peopleHotViewHolder.name_tv.setText(people.name);
        // 设置条目外边距
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Half the default padding, by integer division, e.g. a 15px dimension gives 7px on each
        // side.
        int dp5 = context.getResources().getDimensionPixelSize(R.dimen.padding_size_default) / 2;
        params.setMargins(dp5, dp5, dp5, dp5);
        // New params are set on every bind, replacing those given by the inflater.
        peopleHotViewHolder.itemView.setLayoutParams(params);
        // Each bind sets a fresh listener, so a recycled view opens the user of the row it now
        // shows.
        peopleHotViewHolder.hot_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, page);
                intent.putExtra("hot_people_id", people.userid);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return peopleHot != null ? peopleHot.size() : 0;
    }

    /**
     * Caches the three child views once per inflated item so binding skips findViewById.
     */
    public static class PeopleHotViewHolder extends RecyclerView.ViewHolder {
        NiceImageView header_iv;
        TextView name_tv;
        RelativeLayout hot_rl;

        PeopleHotViewHolder(@NonNull View itemView) {
            super(itemView);
            header_iv = itemView.findViewById(R.id.header_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            hot_rl = itemView.findViewById(R.id.rl_hot_people);
        }
    }
}
