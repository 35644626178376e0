/*
 * Shows the media attached to one point, one grid cell per entry, and picks a layout by the
 * entry's type. Type 2 gets the video cell with a name and a formatted duration, and every other
 * type gets the image cell. Both cells load getUrl() with Glide and register their delete area as
 * a child click, which the point adapter's item-child listener handles.
 */
package com.evvinia.tourist.adapter.selftour;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.selftour.SelfTourLinePointPhotoBean;
import com.evvinia.tourist.untils.FormatUtils;

public class SelfTourReleaseTimeLinePhotoAdapter extends BaseQuickAdapter<SelfTourLinePointPhotoBean, BaseViewHolder> {

    public SelfTourReleaseTimeLinePhotoAdapter() {
        // No single layout is passed here; the layouts come from the multi-type delegate
        // registered below.
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<SelfTourLinePointPhotoBean>() {
            @Override
            protected int getItemType(SelfTourLinePointPhotoBean entity) {
                // Only 2 maps to its own type; 0, 1 or any other value falls back to 1.
                switch (entity.getType()) {
                    case 2:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_upload_banner)
                .registerItemType(2, R.layout.item_selftour_release_timeline_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfTourLinePointPhotoBean item) {
        // Dispatches on the type chosen by the delegate, which only ever returns 1 or 2.
        switch (helper.getItemViewType()) {
            case 1:
                photoConvert(helper, item);
                break;
            case 2:
                videoConvert(helper, item);
                break;
        }
    }

    private void photoConvert(BaseViewHolder helper, SelfTourLinePointPhotoBean item) {
        // Registering the delete area sends its taps to the listener set through
        // setOnItemChildClickListener instead of handling them here.
        helper.addOnClickListener(R.id.item_uploadBanner_ll_delete);
        ImageView imageView = helper.getView(R.id.item_uploadBanner_iv_image);
        Glide.with(mContext)
                .load(item.getUrl())
                .into(imageView);
    }

    private void videoConvert(BaseViewHolder helper, SelfTourLinePointPhotoBean item) {
        helper.addOnClickListener(R.id.item_selftourReleaseTimeLinePhoto_ll_delete);
        ImageView imageView = helper.getView(R.id.item_selftourReleaseTimeLinePhoto_iv_image);
        Glide.with(mContext)
                .load(item.getUrl())
                .into(imageView);
        helper.setText(R.id.item_selftourReleaseTimeLinePhoto_tv_title, item.getvName());
        helper.setText(R.id.item_selftourReleaseTimeLinePhoto_tv_time, FormatUtils.stringForTime(item.getvTime()));
    }

}
