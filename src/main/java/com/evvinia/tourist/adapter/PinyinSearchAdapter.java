/*
 * Shows a city list that narrows by pinyin prefix or name substring and turns a tap into the
 * chosen location. getFilter filters the full list off the UI thread, then publishResults swaps
 * the visible list and tells the no-result listener whether anything matched. A tap saves the city
 * to ACache, posts a CityInfoEvent on EventBus, then calls the click listener. Both listeners are
 * dereferenced without checks, so the host sets them before filtering or tapping.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.SelectData;
import com.evvinia.tourist.bean.UserLocationData;
import com.evvinia.tourist.event.CityInfoEvent;
import com.evvinia.tourist.untils.ACacheUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//搜索
public class PinyinSearchAdapter extends RecyclerView.Adapter<PinyinSearchAdapter.VH> implements Filterable {

    private Context context;
    /**
     * The rows currently shown; it starts as a copy of all data and is refilled by each filter
     * result.
     */
    private List<SelectData> items = new ArrayList<>();
    /**
     * The unfiltered source, kept by reference; every filter pass scans it from the start.
     */
    private List<SelectData> allData;
    private onRusultClickListener onRusultClickListener;
    private OnNoRusultListener onNoRusultListener;

    public PinyinSearchAdapter(Context context, List<SelectData> data) {
        this.context = context;
        this.allData = data;
        items.clear();
        items.addAll(data);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<SelectData> searchData = new ArrayList<>();
                for (SelectData key : allData) {
                    if (key.getPinyin().startsWith(charSequence.toString()) || key.getName().contains(charSequence)) {
                        searchData.add(key);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = searchData.size();
                filterResults.values = searchData;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the UI thread, so items only changes there, right before
                // notifyDataSetChanged.
                items.clear();
                ArrayList<SelectData> searchData = (ArrayList<SelectData>) filterResults.values;
                items.addAll(searchData);
                // The listener gets false for zero matches and true otherwise.
                if (filterResults.count == 0) {
                    onNoRusultListener.OnNoRusultListener(false);
                } else {
                    onNoRusultListener.OnNoRusultListener(true);
                }
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {

        VH holder = new VH(LayoutInflater.from(context).inflate(R.layout.fragment_search_city_item, viewGroup, false));
        // One listener per holder; it reads the position at click time, so it picks from the
        // current filtered items.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserLocationData userLocationData=new UserLocationData();
                userLocationData.setCity(items.get(holder.getAdapterPosition()).getName());
                userLocationData.setCityCode(items.get(holder.getAdapterPosition()).getId());
                // Stores the chosen city name and id under "user_location" before the event is
                // posted.
                ACacheUtils.get(MyApplication.instance).put("user_location",userLocationData);
                //将城市信息通过eventbus发送
                Log.e("===========>","id:"+items.get(holder.getAdapterPosition()).getId()+"name:"+items.get(holder.getAdapterPosition()).getName());
                EventBus.getDefault().post(new CityInfoEvent( items.get(holder.getAdapterPosition()).getId(), items.get(holder.getAdapterPosition()).getName()));
                // Closes the list after the event, so a host that answers with a result (the
                // currency picker) has set it before it finishes. The click listener must be set.
                onRusultClickListener.OnRusultListener();
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        vh.tvName.setText(items.get(position).getName());
    }

    /**
     * Holds the name TextView found once when the row is inflated.
     */
    class VH extends RecyclerView.ViewHolder {
        private TextView tvName;


        public VH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    // 添加点击事件
    public void setOnRusultClickListener(PinyinSearchAdapter.onRusultClickListener onRusultClickListener) {
        this.onRusultClickListener = onRusultClickListener;
    }

    // 添加下拉数据为空事件
    public void setOnNoRusultListener(OnNoRusultListener onNoRusultListener) {
        this.onNoRusultListener = onNoRusultListener;
    }

    /**
     * Told when a city row has been chosen, after the location is cached and the event is posted.
     */
    public interface onRusultClickListener {
        void OnRusultListener();
    }

    /**
     * Told after each filter pass whether the result has any entries.
     */
    public interface OnNoRusultListener {
        void OnNoRusultListener(boolean hasResult);
    }
}
