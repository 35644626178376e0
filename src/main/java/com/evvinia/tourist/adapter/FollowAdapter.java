/*
 * Binds each followed user to a row: a circular avatar, the user name, the area name followed by
 * the character 市, and an address, with fixed placeholder text when the address is null or empty.
 * Views are found by id through BaseQuickAdapter's holder, and mContext comes from that base
 * class.
 */
package com.evvinia.tourist.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.FollowBean;
import com.evvinia.tourist.customview.NiceImageView;

import java.util.List;

/**
 * 关注列表Adapter
 */
public class FollowAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {

    public FollowAdapter(int layoutResId, List<FollowBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean item) {
        NiceImageView imageView = helper.getView(R.id.iv_icon);
        // The same placeholder image is shown while loading and when the load fails; the second
        // apply adds a circle crop on top of these options.
        RequestOptions requestOptions3 = new RequestOptions()
                .placeholder(R.drawable.icon_headicon_placeholder)
                .error(R.drawable.icon_headicon_placeholder);
        Glide.with(mContext).load(item.getIco())
                .apply(requestOptions3)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);

        helper.setText(R.id.name_tv, item.getUserName());
        // A null area name becomes the text "null市" through string concatenation.
        helper.setText(R.id.abstract_tv, item.getAreaName() +"市");
        String address = item.getAddress() ;
        if (address == null || address.isEmpty()) {
            address = "未知位置";
        }
        helper.setText(R.id.address_tv, address);
    }
}
