/*
 * Shows a read-only itinerary as one row per day. Each row has a connector line, a "D" number tag,
 * a "第N天" title and a nested list of that day's points from SelfTourTimeLinePointAdapter. Tapping
 * the day bar toggles the point list. That state lives only in the views' visibility, not in the
 * bean.
 */
package com.evvinia.tourist.adapter.selftour;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLineDayBean;
import com.evvinia.tourist.untils.NumberUtils;

public class SelfTourTimeLineAdapter extends BaseQuickAdapter<SelfTourReleaseTimeLineDayBean, BaseViewHolder> {


    public SelfTourTimeLineAdapter() {
        super(R.layout.item_selftour_timeline);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfTourReleaseTimeLineDayBean item) {
        //设置线
        helper.setGone(R.id.item_selftourTimeLine_line_top, !(helper.getLayoutPosition() == 0));
        //天数
        helper.setText(R.id.item_selftourTimeLine_tv_dayTag, "D" + (helper.getLayoutPosition() + 1));
        //第几天
        helper.setText(R.id.item_selftourTimeLine_tv_title, "第" + NumberUtils.numberToChinese(helper.getLayoutPosition() + 1) + "天");
        //地点列表
        RecyclerView rv_point = helper.getView(R.id.item_selftourTimeLine_rv_point);
        SelfTourTimeLinePointAdapter adapter = new SelfTourTimeLinePointAdapter();
        rv_point.setLayoutManager(new LinearLayoutManager(mContext));
        rv_point.setAdapter(adapter);
        adapter.setNewData(item.getPointList());
        //展开或收起地点列表
        final ImageView iv_open = helper.getView(R.id.item_selftourTimeLine_iv_open);
        final ImageView iv_shut = helper.getView(R.id.item_selftourTimeLine_iv_shut);
        final View line_point = helper.getView(R.id.item_selftourTimeLine_line_point);
        // Only the first day is set to show its points at bind time.
        if (helper.getLayoutPosition() == 0) {
            iv_open.setVisibility(View.GONE);
            iv_shut.setVisibility(View.VISIBLE);
            line_point.setVisibility(View.VISIBLE);
            rv_point.setVisibility(View.VISIBLE);
        }
        helper.setOnClickListener(R.id.item_selftourTimeLine_ll_bar, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // iv_open being gone means the list is showing. The helper open() hides the list
                // and shut() shows it, so each name matches the icon left visible, not the list.
                if (iv_open.getVisibility() == View.GONE) {
                    open();
                } else {
                    shut();
                }
            }

            private void open() {
                iv_open.setVisibility(View.VISIBLE);
                iv_shut.setVisibility(View.GONE);
                line_point.setVisibility(View.GONE);
                rv_point.setVisibility(View.GONE);
            }

            private void shut() {
                iv_open.setVisibility(View.GONE);
                iv_shut.setVisibility(View.VISIBLE);
                line_point.setVisibility(View.VISIBLE);
                rv_point.setVisibility(View.VISIBLE);
            }
        });

    }
}
