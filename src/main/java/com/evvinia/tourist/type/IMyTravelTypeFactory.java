/*
 * Contract that pairs the two travel bean classes with integer view types, and pairs those view
 * types with MyTravelViewHolder instances.
 */
package com.evvinia.tourist.type;

import android.view.View;

import com.evvinia.tourist.bean.MyTravelBean;
import com.evvinia.tourist.bean.MyTravelTimeBean;
import com.evvinia.tourist.holder.MyTravelViewHolder;

/**
 * Description:我的旅游
 */
public interface IMyTravelTypeFactory {
    MyTravelViewHolder onCreateViewHolder(View itemView, int viewType);

    int type(MyTravelBean myTravelBean);
    int type(MyTravelTimeBean myTravelTimeBean);

}
