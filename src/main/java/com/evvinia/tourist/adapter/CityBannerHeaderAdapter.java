package com.evvinia.tourist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.SelectData;
import com.evvinia.tourist.bean.UserLocationData;
import com.evvinia.tourist.customview.MyGridView;
import com.evvinia.tourist.event.CityInfoEvent;
import com.evvinia.tourist.untils.ACacheUtils;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Header of the city list holding the located city and a grid of selectable cities.
 */
public class CityBannerHeaderAdapter extends IndexableHeaderAdapter {
    private static final int TYPE = 1;

    private List<SelectData> selectData;
    private Context context;

    public CityBannerHeaderAdapter(String index, String indexTitle, List<String> datas, List<SelectData> selectData,Context context) {
        super(index, indexTitle, datas);
        this.selectData=selectData;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_city_select_header, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object data) {
        VH vh= (VH) holder;

        // A new grid adapter and click listener are built on every bind.
        CityGridViewAdapter adapter=new CityGridViewAdapter(context,selectData);
        vh.head_home_change_city_gridview.setAdapter(adapter);

        //点击后选择城市
        vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserLocationData data = new UserLocationData();
                data.setCity(selectData.get(position).getName());
                data.setCityCode(selectData.get(position).getId());
                // Saving the chosen city under "user_location" makes it the value this header
                // shows as the located city on the next bind.
                ACacheUtils.get(MyApplication.instance).put("user_location",data);
                // Throws if setOnRusultClickListener was never called.
                onRusultClickListener.OnRusultListener();
                // Subscribers get the chosen city's id and name.
                EventBus.getDefault().post(new
                        CityInfoEvent(selectData.get(position).getId(),selectData.get(position).getName()));

            }
        });

        // Read once at bind time; the click listener below uses this snapshot.
        UserLocationData userLocationData = (UserLocationData) ACacheUtils.get(MyApplication.instance).getAsObject("user_location");
        if (userLocationData!=null&&userLocationData.getCity()!=null){
            vh.item_header_city_dw.setText(userLocationData.getCity());
        }else{
            vh.item_header_city_dw.setText("未获取到当前城市");
        }
        //获取定位到的城市
        vh.item_header_city_dw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder text marks that no city is cached, in which case no event is
                // posted.
                if (vh.item_header_city_dw.getText().equals("未获取到当前城市")){
                    return;
                }
                EventBus.getDefault().post(new CityInfoEvent(userLocationData.getCityCode(),userLocationData.getCity()));
            }
        });


    }

    @Override
    public int getItemViewType() {
        // Single view type for this header; it must not clash with other adapters' header types.
        return TYPE;
    }

    private class VH extends RecyclerView.ViewHolder {
        TextView item_header_city_dw;//定位城市
        GridView head_home_change_city_gridview;
        VH(View itemView) {
            super(itemView);
            // The layout's view is a MyGridView, a GridView subclass.
            head_home_change_city_gridview = (MyGridView) itemView.findViewById(R.id.item_header_city_gridview);//城市list
            item_header_city_dw = (TextView) itemView.findViewById(R.id.item_header_city_dw);//定位城市
        }
    }

    private onRusultClickListener onRusultClickListener;

    public void setOnRusultClickListener(CityBannerHeaderAdapter.onRusultClickListener onRusultClickListener) {
        this.onRusultClickListener = onRusultClickListener;
    }

    /**
     * Callback run after a city is picked from the grid, before the event is posted.
     */
    public interface onRusultClickListener{
        void OnRusultListener();
    }


}
