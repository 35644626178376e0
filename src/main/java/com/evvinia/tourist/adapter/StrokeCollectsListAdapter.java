/*
 * Shows each collected line as a row in item_stroke_collects_list, with its cover loaded from the
 * item's path by Glide and its title.
 */
package com.evvinia.tourist.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.LineCollectBean;

public class StrokeCollectsListAdapter extends BaseQuickAdapter<LineCollectBean.RowsBean,BaseViewHolder> {
    public StrokeCollectsListAdapter() {
        super(R.layout.item_stroke_collects_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LineCollectBean.RowsBean item) {
        ImageView cover=helper.getView(R.id.item_storkCollectsList_iv_cover);
        // The cover load is skipped when the path is null or empty.
        if (item.getPath()!=null&&!item.getPath().isEmpty())
        Glide.with(mContext).load(item.getPath()).into(cover);
        helper.setText(R.id.item_storkCollectsList_tv_title,item.getTitle());
    }
}
