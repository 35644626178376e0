/*
 * Shows one read-only point of a day as a timeline entry: connector lines, place name, duration
 * with its unit, introduction, and an optional three-column media grid from
 * SelfTourTimeLinePointPhotoAdapter.
 */
package com.evvinia.tourist.adapter.selftour;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLinePointBean;
import com.evvinia.tourist.customview.GridItemDecoration;
import com.evvinia.tourist.untils.SizeUtils;

import org.litepal.LitePalApplication;

public class SelfTourTimeLinePointAdapter extends BaseQuickAdapter<SelfTourReleaseTimeLinePointBean, BaseViewHolder> {


    public SelfTourTimeLinePointAdapter() {
        super(R.layout.item_selftour_timeline_point);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfTourReleaseTimeLinePointBean item) {
        //设置线
        helper.setGone(R.id.item_selfTourTimeLinePoint_line_up, !(helper.getLayoutPosition() == 0));
        helper.setGone(R.id.item_selfTourTimeLinePoint_line_down, !(helper.getLayoutPosition() == (getItemCount() - 1)));
        helper.setText(R.id.item_selfTourTimeLinePoint_tv_addressName, item.getAddressName());
        // Type 2 reads as 天, and every other type, including 1, reads as 小时. For example, length 3
        // with type 1 gives "游玩 3 小时".
        helper.setText(R.id.item_selfTourTimeLinePoint_tv_time, "游玩 " + item.getTimeLength() + (item.getTimeLengthType() == 2 ? " 天" : " 小时"));
        helper.setText(R.id.item_selfTourTimeLinePoint_tv_context, item.getIntroduce());
        //隐藏或显示图片列表
        RecyclerView rv_photos = helper.getView(R.id.item_selfTourTimeLinePoint_rv_photos);
        // A null or empty list hides the grid and skips creating an adapter.
        if (item.getPhotoList() == null || item.getPhotoList().size() == 0) {
            rv_photos.setVisibility(View.GONE);
        } else {
            rv_photos.setVisibility(View.VISIBLE);
            SelfTourTimeLinePointPhotoAdapter adapter = new SelfTourTimeLinePointPhotoAdapter();
            rv_photos.setLayoutManager(new GridLayoutManager(mContext, 3));
            // The decoration is added only once, because the recycled grid keeps it between binds.
            if (rv_photos.getItemDecorationCount() == 0) {
                rv_photos.addItemDecoration(new GridItemDecoration(
                        SizeUtils.dp2px(LitePalApplication.getContext(), 10),
                        SizeUtils.dp2px(LitePalApplication.getContext(), 8)
                ));
            }
            rv_photos.setAdapter(adapter);
            adapter.setNewData(item.getPhotoList());
        }
    }


}
