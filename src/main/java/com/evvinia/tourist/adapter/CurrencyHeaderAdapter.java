/*
 * Header for an indexable list on the currency selection screen. The constructor turns each
 * gridData string into a SelectData, and each bind shows them in a grid. Tapping an entry sets
 * result code 2, with the entry's name under the "name" extra, on the hosting
 * CurrencySelectActivity and finishes it. The context therefore has to be a
 * CurrencySelectActivity.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.CurrencySelectActivity;
import com.evvinia.tourist.bean.SelectData;
import com.evvinia.tourist.customview.MyGridView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class CurrencyHeaderAdapter extends IndexableHeaderAdapter {
    /**
     * The view type this header reports through getItemViewType.
     */
    private static final int TYPE = 1;
    private Context context;
    private String[] gridData;
    List<SelectData> list;

    public CurrencyHeaderAdapter(String index, String indexName, List datas,Context context,String[] gridData) {
        super(index, indexName, datas);
        this.context = context;
        this.gridData = gridData;
        // Built once, in gridData order; every bind reuses this same list.
        list=new ArrayList<>();
        SelectData selectData;
        for(int i=0;i<gridData.length;i++){
            selectData=new SelectData(gridData[i],"i");
            list.add(selectData);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_currency_select_header, parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        final VH vh = (VH) holder;

        // A new grid adapter over the shared list is created on each bind.
        CityGridViewAdapter adapter = new CityGridViewAdapter(context,list);
        vh.head_home_change_city_gridview.setAdapter(adapter);
        vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                // The grid position indexes list directly, which matches gridData order.
                intent.putExtra("name",list.get(position).getName());
                ((CurrencySelectActivity) context).setResult(2,intent);
                ((CurrencySelectActivity) context).finish();
            }
        });
        vh.item_header_city_dw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    private class VH extends RecyclerView.ViewHolder {
        GridView head_home_change_city_gridview;
        TextView item_header_city_dw;

        VH(View itemView) {
            super(itemView);
            // The view is cast to MyGridView but held through the GridView type.
            head_home_change_city_gridview = (MyGridView) itemView.findViewById(R.id.item_header_city_gridview);
            item_header_city_dw=itemView.findViewById(R.id.item_header_city_dw);
        }
    }
}
