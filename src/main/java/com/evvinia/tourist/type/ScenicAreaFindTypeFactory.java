/*
 * Maps every ScenicAreaListBean to one layout id and builds a ScenicareaViewHolder for that id, so
 * the list has a single row type.
 */
package com.evvinia.tourist.type;

import android.view.View;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.ScenicAreaListBean;
import com.evvinia.tourist.holder.ScenicAreaFindViewHolder;
import com.evvinia.tourist.holder.ScenicareaViewHolder;

/**
 * Description:景点寻找类型的工厂
 */
public class ScenicAreaFindTypeFactory implements IScenicAreaFindTypeFactory {
    @Override
    public ScenicAreaFindViewHolder onCreateViewHolder(View itemView, int viewType) {
        ScenicAreaFindViewHolder holder = null;
        // With only one case, any viewType other than that layout id leaves holder null, and null
        // is returned.
        switch (viewType) {
            case R.layout.activity_scenicarea_recycleview:
                holder = new ScenicareaViewHolder(itemView);//景点绑定精选官方的ViewHolder
                break;
        }

        return holder;
    }

    @Override
    public int type(ScenicAreaListBean scenicAreaListBean) {
        return R.layout.activity_scenicarea_recycleview;
    }
}
