/*
 * Contract that maps ScenicAreaListBean to a view type and maps that view type to a
 * ScenicAreaFindViewHolder.
 */
package com.evvinia.tourist.type;

import android.view.View;

import com.evvinia.tourist.bean.ScenicAreaListBean;
import com.evvinia.tourist.holder.ScenicAreaFindViewHolder;

/**
 * Description:景点寻找的类型接口
 */
public interface IScenicAreaFindTypeFactory {
    ScenicAreaFindViewHolder onCreateViewHolder(View itemView, int viewType);

    int type(ScenicAreaListBean scenicAreaListBean);
}
