/*
 * Supplies the cells of a grid-style AdapterView from a list of SelectData. Each cell is one
 * TextView built in code the first time and then reused, and only its text changes from one
 * position to the next.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.SelectData;
import com.evvinia.tourist.untils.SizeUtils;

import java.util.List;

/**
 * Grid of quick picks (cities or currencies) in a select list's header: each cell shows the name
 * in a rounded grey box.
 */
public class CityGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<SelectData> list;

    public CityGridViewAdapter(Context context, List<SelectData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public SelectData getItem(int position) {
        // There is no null check here: with a null list getCount returns 0, so the grid asks for
        // no position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells come from this method, so the cast holds. Null means there is no cell to
        // reuse, so the whole cell is styled once below.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            // The grid is an AbsListView and expects AbsListView.LayoutParams. The height is 32
            // dp, turned into pixels by SizeUtils.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(context, 32)));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(ContextCompat.getColor(context, R.color.tv_font_black));
            // Each cell gets its own drawable, so the cells do not share drawable state.
            GradientDrawable background = new GradientDrawable();
            background.setColor(ContextCompat.getColor(context, R.color.grey_100));
            background.setCornerRadius(SizeUtils.dp2px(context, 4));
            textView.setBackground(background);
        }
        // This runs for new and recycled cells alike, so a reused cell always shows the name at
        // its current position.
        textView.setText(getItem(position).getName());
        return textView;
    }
}
