/*
 * Lists show sessions, each labelled with its number and its start and end times as formatted by
 * DateUtils. The row container is registered as a child click for the host's listener.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.ScreenData;
import com.evvinia.tourist.untils.DateUtils;

import java.util.List;

public class ScreeningAdapter extends BaseQuickAdapter<ScreenData, BaseViewHolder> {

    private Context context;
    public ScreeningAdapter(Context mContext, List<ScreenData> list) {
        super(R.layout.dialog_screen_item, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenData screenData) {
        // The session number is the adapter position plus one, e.g. position 0 reads "第1场".
        helper.setText(R.id.tv_screen, "第" + (helper.getAdapterPosition() + 1) + "场" + ":演出时间: " + DateUtils.timeHourMinute(screenData.getStartTime()) + " - " + DateUtils.timeHourMinute(screenData.getEndTime()))
                .addOnClickListener(R.id.ll_screen);
    }
}
