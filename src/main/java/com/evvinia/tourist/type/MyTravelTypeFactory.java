/*
 * Gives MyTravelBean and MyTravelTimeBean their own layout ids and maps those ids back to a grid
 * holder or a time holder. Because the layout id serves as the view type, type() and the switch in
 * onCreateViewHolder must name the same layouts.
 */
package com.evvinia.tourist.type;

import android.view.View;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.MyTravelBean;
import com.evvinia.tourist.bean.MyTravelTimeBean;
import com.evvinia.tourist.holder.MyTravelGridViewHolder;
import com.evvinia.tourist.holder.MyTravelTimeViewHolder;
import com.evvinia.tourist.holder.MyTravelViewHolder;

/**
 * Description:我的旅游类型工厂
 */
public class MyTravelTypeFactory implements IMyTravelTypeFactory {
    @Override
    public MyTravelViewHolder onCreateViewHolder(View itemView, int viewType) {
        MyTravelViewHolder holder=null;
        // Any other viewType matches no case and returns null.
        switch (viewType){

            case R.layout.fragment_travel_recyclerview:
                holder=new MyTravelGridViewHolder(itemView);
                break;
            case R.layout.fragment_travel_recyclerview_time:
                holder=new MyTravelTimeViewHolder(itemView);
                break;

        }
        return holder;
}

    @Override
    public int type(MyTravelBean myTravelBean) {
        // MyTravelBean rows get the grid holder through this layout id.
        return R.layout.fragment_travel_recyclerview;

    }

    @Override
    public int type(MyTravelTimeBean myTravelTimeBean) {
        return  R.layout.fragment_travel_recyclerview_time;
    }
}
