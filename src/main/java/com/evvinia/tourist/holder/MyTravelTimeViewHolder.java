/*
 * Shows a travel time heading by putting the bean's time text into one text view.
 */
package com.evvinia.tourist.holder;

import android.view.View;
import android.widget.TextView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.IMyTravelBean;
import com.evvinia.tourist.bean.MyTravelTimeBean;

public class MyTravelTimeViewHolder extends MyTravelViewHolder {


    private TextView textView;

    public MyTravelTimeViewHolder(View itemView) {
        super(itemView);

        textView = itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void bindItem(IMyTravelBean visitable) {
        // Casts to MyTravelTimeBean; the outer adapter must route only that bean type to this
        // holder.
        MyTravelTimeBean bean = (MyTravelTimeBean) visitable;

        textView.setText(bean.getTime());
    }
}
