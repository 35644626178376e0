package com.evvinia.tourist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.BottomMenuBean;
import com.evvinia.tourist.listener.MenuItemOnClickListener;

import java.util.List;

/**
 * Adapter for a bottom pop-up menu; each row's background depends on its position so the list
 * reads as one grouped block.
 */
public class BottomMenuAdapter extends BaseAdapter {

    private LayoutInflater listContainer;
    private List<BottomMenuBean> menuItems;
    private Context context;

    public BottomMenuAdapter(Context context, List<BottomMenuBean> menuItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position < menuItems.size() && position >= 0) {
            return menuItems.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Recycled views are reused as they are, so every attribute below is set again on each
            // call.
            convertView = listContainer.inflate(R.layout.fragment_bottom_menu_items, null);
        }
        BottomMenuBean bottomMenuBean = menuItems.get(position);
        TextView textView = (TextView) convertView.findViewById(R.id.menu_item);
        textView.setText(bottomMenuBean.getText());
        // A single item gets the all-round background; otherwise the first, middle and last rows
        // get top, mid and bottom shapes. With 3 items, positions 0, 1 and 2 map to top, mid and
        // bottom.
        if (menuItems.size() == 1) {
            textView.setBackgroundResource(R.drawable.bottom_menu_btn_selector);
        } else if (position == 0) {
            textView.setBackgroundResource(R.drawable.bottom_menu_top_btn_selector);
        } else if (position < menuItems.size() - 1) {
            textView.setBackgroundResource(R.drawable.bottom_menu_mid_btn_selector);
        } else {
            textView.setBackgroundResource(R.drawable.bottom_menu_bottom_btn_selector);
        }
        // Any style other than COMMON gets the stress text color.
        if (bottomMenuBean.getStyle() == BottomMenuBean.MenuItemStyle.COMMON) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.bottom_menu_btn_text_commom_color));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.bottom_menu_btn_text_stress_color));
        }
        MenuItemOnClickListener listener = bottomMenuBean.getMenuItemOnClickListener();
        // With no listener, a recycled view keeps whatever click listener it had from an earlier
        // row.
        if (listener != null) {
            textView.setOnClickListener(listener);
        }
        return convertView;

    }
}
